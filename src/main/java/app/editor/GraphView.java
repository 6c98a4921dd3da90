/*
 * Edit view with a fixed anchor point, through which guide lines are drawn.
 */
package app.editor;

import app.geom.MouseCoords;

public class GraphView {
    private final MouseCoords anchor;

    public GraphView(MouseCoords anchor) {
        this.anchor = anchor;
    }

    public MouseCoords getAnchor() {
        return anchor;
    }
}
