/*
 * Proxy auto-bounds node realizer: a plain node realizer the GraphML proxy node reader creates by
 * its class name; copies keep its geometry, selection and labels.
 */
package z.z.z;

import app.editor.GraphNode;

public class e extends GraphNode {
    public e() {
    }

    private e(GraphNode source) {
        super(source);
    }

    public GraphNode createCopy(GraphNode source) {
        return new e(source);
    }
}
