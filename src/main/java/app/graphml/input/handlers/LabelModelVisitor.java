/*
 * Dispatches on each DOM node's local name: a LabelModel element is traversed with a
 * LabelModelHandler and a ModelParameter element with a LabelModelParameterFilter. Both get this
 * visitor, so they reach the shared names and nodes arrays through the static getters.
 */
package app.graphml.input.handlers;

import org.w3c.dom.Node;

class LabelModelVisitor implements NodeFilter {
    private final LabelModelParser parser;
    private final String[] names;
    private final Node[] nodes;

    LabelModelVisitor(LabelModelParser parser, String[] names, Node[] nodes) {
        this.parser = parser;
        this.names = names;
        this.nodes = nodes;
    }

    @Override
    public boolean accept(Node node) {
        String name = node.getLocalName();
        if ("LabelModel".equals(name)) {
            NodeTraversal.traverse(node, new LabelModelHandler(this));
            if (LoopFlags.flag == 0) return true;
        }
        if ("ModelParameter".equals(name)) {
            NodeTraversal.traverse(node, new LabelModelParameterFilter(this));
        }
        // Every path returns true.
        return true;
    }

    static String[] getNames(LabelModelVisitor v) {
        return v.names;
    }

    static Node[] getNodes(LabelModelVisitor v) {
        return v.nodes;
    }
}
