/*
 * Controller of a graph view in magnifier mode: it shows its graph in the view, puts a magnifying
 * lens over it and forwards the view's mouse wheel to mouseWheelMoved, which moves the lens to the
 * wheel position and changes its magnification (one notch up enlarges by 1.25, never below 1).
 * It is also the view manager whose current view is that view.
 */
package app.editor;

import app.geom.MouseCoords;
import java.awt.event.MouseWheelEvent;

public class ViewController {
    public ViewModel view;
    private final NodeAccessor graph;
    private final MagnifierOverlay magnifier;

    public ViewController(ViewModel view, NodeAccessor graph) {
        this.view = view;
        this.graph = graph;
        view.setGraph(graph);
        magnifier = new MagnifierOverlay(this, new ViewModel());
        view.addDrawable(magnifier);
        view.addMouseWheelListener(new MouseWheelForwarder(this));
    }

    public NodeAccessor getGraph() {
        return graph;
    }

    public ViewComponent getCurrentView() {
        return view;
    }

    public static Overlay getMagnifier(ViewController c) {
        return c.magnifier;
    }

    public void mouseWheelMoved(MouseWheelEvent e) {
        magnifier.setCenter(new MouseCoords(view.toViewX(e.getX()), view.toViewY(e.getY())));
        magnifier.setScale(Math.max(1.0, magnifier.getScale() * Math.pow(1.25, -e.getWheelRotation())));
        view.repaint();
    }
}
