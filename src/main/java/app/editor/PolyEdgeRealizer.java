/*
 * Poly-line edge realizer: straight segments between the bends, or, with smoothed bends, curves
 * that round each bend off between the midpoints of its segments. It can be built from any other
 * edge view and a style.
 */
package app.editor;

import java.awt.geom.GeneralPath;
import java.awt.geom.Point2D;

import app.geom.MouseCoords;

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
        GraphNode t = getTargetView();
        if (!smoothedBends || t == null || bends.isEmpty()) {
            return super.getPath();
        }
        GeneralPath path = new GeneralPath();
        MouseCoords start = getPort().getLocation();
        MouseCoords end = pathEnd(t);
        path.moveTo((float) start.x, (float) start.y);
        for (int i = 0; i < bends.size(); i++) {
            Point2D b = (Point2D) bends.get(i);
            Point2D next = i + 1 < bends.size() ? (Point2D) bends.get(i + 1) : new Point2D.Double(end.x, end.y);
            path.quadTo((float) b.getX(), (float) b.getY(),
                    (float) ((b.getX() + next.getX()) / 2), (float) ((b.getY() + next.getY()) / 2));
        }
        path.lineTo((float) end.x, (float) end.y);
        return path;
    }
}
