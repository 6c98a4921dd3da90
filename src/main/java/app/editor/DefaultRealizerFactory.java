/*
 * Gives each graph node a NodeRealizerImpl built from its info and wraps an edge realizer in a
 * PolyEdgeRealizer with its style; requests for empty or paired realizers return null.
 */
package app.editor;

class DefaultRealizerFactory extends RealizerFactory {

    Realizer createNodeRealizer(GraphNode graphNode) {
        return new NodeRealizerImpl(graphNode, graphNode.getInfo());
    }

    Realizer createEdgeRealizer(EdgeView edgeView) {
        return new PolyEdgeRealizer(edgeView, edgeView.getStyle());
    }

    Realizer createEmptyRealizer() {
        return null;
    }

    Realizer createEdgeRealizerPair(
        GraphNode graphNode,
        GraphNode graphNode2)
    {
        return null;
    }

    DefaultRealizerFactory() {
        super(null);
    }
}
