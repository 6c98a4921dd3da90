/*
 * Base of edge creators for a graph, its root nodes and an algorithm number. The constructor
 * starts the list of creators and lets the subclass fill it through addCreator.
 */
package app.editor;

import java.util.ArrayList;
import java.util.List;

import graphlib.base.NodeList2;

public abstract class EdgeCreatorBase {
    protected List creators;
    final NodeAccessor graph;
    final NodeList2 roots;
    final int algorithm;

    public EdgeCreatorBase(NodeAccessor graph, NodeList2 roots, int algorithm) {
        this.graph = graph;
        this.roots = roots;
        this.algorithm = algorithm;
        creators = new ArrayList();
        addCreator();
    }

    abstract void addCreator();
}
