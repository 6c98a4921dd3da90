/*
 * Writes the data of one GraphML key. The writer writes the key element with getAttributes()
 * (a new mutable collection on each call, so subclasses add to it) and, in DEFAULT mode, a
 * default element holding the default value. Then, for each item in the handler's scope (NODE
 * unless set), it reads the value with readValue and writes a data element around writeValue,
 * unless the value equals the default value and writeDefault is false. prepare runs first and
 * leaves the handler inactive (no key, no data) when no item of a node, edge or graph scope has a
 * value to write; handlers whose values come about while writing override it. In CUSTOM mode the
 * handler writes its own XML inside the data element and no default element is written.
 */
package app.graphml.output;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Objects;

import graphlib.base.ChildIterator;
import graphlib.base.EdgeCursor;
import graphlib.base.Graph;
import graphml.io.ElementScope;

public abstract class OutputHandler {
    private Object defaultValue;
    private boolean writeDefault = true;
    private ElementScope scope = ElementScope.NODE;
    boolean active = true;

    public OutputHandler() {
    }

    public Collection getAttributes() {
        return new ArrayList();
    }

    public WriteMode getMode() {
        return WriteMode.DEFAULT;
    }

    public void prepare(WriteContext context) {
        Graph graph = context.getGraph();
        active = scope == ElementScope.GRAPH ? writes(context, graph) : scope != ElementScope.NODE && scope != ElementScope.EDGE;
        for (ChildIterator it = graph.nodes(); scope == ElementScope.NODE && it.ok() && !active; it.next()) {
            active = writes(context, it.node());
        }
        for (EdgeCursor it = graph.edges(); scope == ElementScope.EDGE && it.ok() && !active; it.next()) {
            active = writes(context, it.edge());
        }
    }

    private boolean writes(WriteContext context, Object item) {
        return shouldWrite(readValue(context, item));
    }

    boolean shouldWrite(Object value) {
        return writeDefault || !Objects.equals(value, defaultValue);
    }

    Object getDefaultValue() {
        return defaultValue;
    }

    ElementScope getScope() {
        return scope;
    }

    public void setDefaultValue(Object value) {
        this.defaultValue = value;
    }

    public void setWriteDefault(boolean writeDefault) {
        this.writeDefault = writeDefault;
    }

    public void setScope(ElementScope scope) {
        this.scope = scope;
    }

    protected abstract void writeValue(WriteContext context, Object value) throws WriteException;

    protected abstract Object readValue(WriteContext context, Object item) throws WriteException;
}
