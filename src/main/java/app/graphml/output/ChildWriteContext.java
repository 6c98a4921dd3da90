/*
 * Write context that shares its parent's graph, writer, lookups, handlers and element stack but
 * keeps properties of its own: getProperty gives its own value for a key it has set and the
 * parent's otherwise. Items serialized through it see its properties.
 */
package app.graphml.output;

import java.util.HashMap;

public class ChildWriteContext extends WriteContext {
    private final WriteContext parent;

    public ChildWriteContext(WriteContext parent) {
        this.parent = parent;
        graph = parent.graph;
        writer = parent.writer;
        lookups = parent.lookups;
        elementStack = parent.elementStack;
        handlers = parent.handlers;
        codecs = parent.codecs;
        properties = new HashMap();
    }

    public Object getProperty(String key) {
        return properties.containsKey(key) ? properties.get(key) : parent.getProperty(key);
    }
}
