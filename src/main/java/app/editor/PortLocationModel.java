/*
 * Port location model with a placement policy: 1 DISCRETE, 2 BOUNDARY, 3 BOUNDARY_CENTER,
 * 4 BOUNDARY_INSIDE, 5 FREE (the default).
 */
package app.editor;

public class PortLocationModel implements NodeFactory {
    private byte policy = 5;

    public byte getPolicy() {
        return policy;
    }

    public void setPolicy(byte policy) {
        this.policy = policy;
    }

    /**
     * The node-scaled form of a parameter; node-scaled locations are the only kind there is.
     */
    public static NodeScaledPortLocation toNodeScaledLocation(PortLocationParameter p) {
        return (NodeScaledPortLocation) p;
    }
}
