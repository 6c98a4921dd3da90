/*
 * Output handler for per-edge graphics data. readValue fetches the edge's EdgeGraphics from the
 * graph, which must be a NodeAccessor, and writeValue passes it to the context's serializer.
 */
package app.graphml.input.handlers;

import java.util.Collection;

import app.editor.EdgeView;
import app.editor.NodeAccessor;
import graphlib.base.Edge;
import app.graphml.output.OutputHandler;
import graphml.io.ElementScope;
import app.graphml.output.WriteContext;
import app.graphml.output.WriteException;
import app.graphml.output.XmlAttribute;

public class EdgeGraphicsSerializer extends OutputHandler {

    public EdgeGraphicsSerializer() {
        setScope(ElementScope.EDGE);
    }

    public Collection getAttributes() {
        Collection collection = super.getAttributes();
        collection.add(new XmlAttribute("yfiles.type", null, "edgegraphics"));
        return collection;
    }

    protected void writeValue(WriteContext context, Object value) throws WriteException {
        // Any other value, including null, writes nothing.
        if (value instanceof EdgeView) {
            context.serialize(value);
        }
    }

    protected Object readValue(WriteContext context, Object edge) {
        // The cast throws ClassCastException if the graph is not a NodeAccessor.
        NodeAccessor provider = (NodeAccessor) context.getGraph();
        return provider.getEdgeView((Edge) edge);
    }
}
