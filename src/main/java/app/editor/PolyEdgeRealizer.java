/*
 * Poly-line edge realizer: straight segments between the bends, or, with smoothed bends, curves
 * that round each bend off between the midpoints of its segments. It can be built from any other
 * edge view and a style.
 */
package app.editor;

import java.awt.geom.GeneralPath;

public class PolyEdgeRealizer extends EdgeView implements Realizer {
    private boolean smoothedBends;

    public PolyEdgeRealizer() {
    }

    /**
     * Copies the view's bends, labels and selection and takes the given style; a poly-line view
     * also passes on its smoothing.
     */
    public PolyEdgeRealizer(EdgeView view, Object style) {
        super(view);
        this.style = style;
        if (view instanceof PolyEdgeRealizer) {
            smoothedBends = ((PolyEdgeRealizer) view).smoothedBends;
        }
    }

    public EdgeView createCopy() {
        return new PolyEdgeRealizer(this, getStyle());
    }

    public boolean isSmoothedBends() {
        return smoothedBends;
    }

    public void setSmoothedBends(boolean smoothed) {
        smoothedBends = smoothed;
    }

    protected GeneralPath getPath() {
        if (!smoothedBends || getTargetView() == null || bends.isEmpty()) {
            return super.getPath();
        }
        return getSmoothedPath();
    }
}
