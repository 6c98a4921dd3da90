/*
 * Port location given by ratios of the node size, measured from the node centre, together with the
 * model it belongs to.
 */
package app.editor;

public class NodeScaledPortLocation implements PortLocationParameter {
    public PortLocationModel model;
    public double ratioX;
    public double ratioY;

    public NodeScaledPortLocation(PortLocationModel model, double ratioX, double ratioY) {
        this.model = model;
        this.ratioX = ratioX;
        this.ratioY = ratioY;
    }

    public NodeFactory getParameter() {
        return model;
    }
}
