/*
 * Spline edge realizer: the path runs as one smooth curve that uses the bends as control points.
 * The GraphML spline edge reader creates it by its class name.
 */
package z.z;

import java.awt.geom.GeneralPath;
import java.awt.geom.PathIterator;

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
     * Turns the poly-line of the plain path into quadratic pieces, each bend a control point and
     * each piece ending halfway to the next point.
     */
    protected GeneralPath getPath() {
        GeneralPath line = super.getPath();
        java.util.ArrayList pts = new java.util.ArrayList();
        for (PathIterator it = line.getPathIterator(null); !it.isDone(); it.next()) {
            float[] c = new float[6];
            it.currentSegment(c);
            pts.add(c);
        }
        if (pts.size() < 3) {
            return line;
        }
        GeneralPath path = new GeneralPath();
        float[] first = (float[]) pts.get(0);
        path.moveTo(first[0], first[1]);
        for (int i = 1; i < pts.size() - 1; i++) {
            float[] b = (float[]) pts.get(i);
            float[] n = (float[]) pts.get(i + 1);
            path.quadTo(b[0], b[1], (b[0] + n[0]) / 2, (b[1] + n[1]) / 2);
        }
        float[] last = (float[]) pts.get(pts.size() - 1);
        path.lineTo(last[0], last[1]);
        return path;
    }
}
