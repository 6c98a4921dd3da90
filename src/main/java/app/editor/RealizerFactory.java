/*
 * Creates realizers for node views, edge views, empty places and node pairs; subclasses in this
 * package decide which.
 */
package app.editor;

public abstract class RealizerFactory {
    /**
     * The tag argument is unused; it only keeps the constructor apart from public ones.
     */
    protected RealizerFactory(RegistryAccess tag) {
    }

    abstract Realizer createNodeRealizer(GraphNode view);

    abstract Realizer createEdgeRealizer(EdgeView view);

    abstract Realizer createEmptyRealizer();

    abstract Realizer createEdgeRealizerPair(GraphNode a, GraphNode b);
}
