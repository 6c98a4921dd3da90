/*
 * Output handler for per-node graphics, tagging its key with yfiles.type nodegraphics. readValue
 * asks the graph, cast to NodeAccessor, for the node's GraphNode. writeValue serializes that
 * GraphNode through a child context that exposes it under the CURRENT_NODE_REALIZER property.
 */
package app.graphml.input.handlers;

import java.util.Collection;

import app.editor.GraphNode;
import app.editor.NodeAccessor;
import graphlib.base.Node2;
import app.graphml.output.ChildWriteContext;
import app.graphml.output.OutputHandler;
import app.graphml.output.WriteContext;
import app.graphml.output.WriteException;
import app.graphml.output.XmlAttribute;

public class NodeGraphicsSerializer extends OutputHandler {

    public Collection getAttributes() {
        Collection collection = super.getAttributes();
        collection.add(new XmlAttribute("yfiles.type", null, "nodegraphics"));
        return collection;
    }

    protected void writeValue(WriteContext context, Object value) throws WriteException {
        if (value instanceof GraphNode) {
            // The property is set on this wrapper rather than on context itself, and serialization
            // then runs through the wrapper.
            ChildWriteContext decorator = new ChildWriteContext(context);
            decorator.setProperty("y.io.graphml.output.SerializationProperties.CURRENT_NODE_REALIZER", value);
            decorator.serialize(value);
        }
    }

    protected Object readValue(WriteContext context, Object node) {
        NodeAccessor provider = (NodeAccessor) context.getGraph();
        return provider.getNodeView((Node2) node);
    }
}
