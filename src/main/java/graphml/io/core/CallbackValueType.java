/*
 * Value type for data elements that hold a nested graph element: parseValue builds a new graph
 * from it with the running parser, hands it to the callback and returns it.
 */
package graphml.io.core;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

import graphlib.base.Graph;

public class CallbackValueType extends ValueType {
    private final DeserializationCallback callback;

    public CallbackValueType(DeserializationCallback callback) {
        this.callback = callback;
    }

    protected Object parseValue(ParseContext context, Node node) throws GraphMLException {
        Element graphElement = GraphMLParser.child(node, "graph");
        if (graphElement == null) {
            throw new GraphMLException("No graph element in data for key " + ((Element) node).getAttribute("key"));
        }
        Graph graph = new Graph();
        context.parser.readGraph(context, graphElement, graph);
        DeserializedGraph result = new DeserializedGraph(graph);
        callback.onDeserialized(result);
        return result;
    }
}
