/*
 * Spline edge realizer: the path runs as one smooth curve that uses the bends as control points.
 * The GraphML spline edge reader creates it by its class name.
 */
package z.z;

import java.awt.geom.GeneralPath;

import app.editor.EdgeView;

public class wv extends EdgeView {
    public wv() {
    }

    private wv(wv source) {
        super(source);
    }

    public EdgeView createCopy() {
        return new wv(this);
    }

    /**
     * Each bend is a control point of the curve, each piece ending halfway to the next point.
     */
    protected GeneralPath getPath() {
        return getTargetView() == null || getBends().isEmpty() ? super.getPath() : getSmoothedPath();
    }
}
