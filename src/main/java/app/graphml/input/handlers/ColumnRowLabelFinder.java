/*
 * Sets result[0] to true on meeting a ColumnNodeLabelModel or RowNodeLabelModel element and
 * rejects that node. The one-element array is the caller's out parameter.
 */
package app.graphml.input.handlers;

import org.w3c.dom.Node;

class ColumnRowLabelFinder implements NodeFilter {
    private final boolean[] result;

    ColumnRowLabelFinder(boolean[] result) {
        this.result = result;
    }

    @Override
    public boolean accept(Node node) {
        String name = node.getLocalName();
        if ("ColumnNodeLabelModel".equals(name) || "RowNodeLabelModel".equals(name)) {
            result[0] = true;
            return false;
        }
        return true;
    }
}
