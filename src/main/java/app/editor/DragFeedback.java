/*
 * Visual feedback while an edge end is dragged: from begin to end the view shows markers at the
 * press point and at the dragged end's position.
 */
package app.editor;

import app.geom.MouseCoords;

public class DragFeedback {
    private ViewModel view;
    private SnapTarget marker;

    public void setView(ViewModel view) {
        this.view = view;
    }

    public void begin(MouseCoords start, EdgeDragState state) {
        marker = new SnapTarget();
        marker.addPoint(start);
        marker.addPoint(state.getPosition().getLocation());
        view.addDrawable(marker);
    }

    public void end() {
        view.removeDrawable(marker);
        marker = null;
    }
}
