/*
 * State of one DragTool.finish, built from what the tool's start recorded and from the release
 * event. computeLocation moves the anchor by the drag (release point minus press point), then
 * lets every snap strategy in the list move it further. The snap distance is 10 view pixels,
 * given in world units.
 */
package app.editor;

import app.geom.MouseCoords;
import graphlib.base.ListCursor;
import graphlib.base.NodeList2;
import java.awt.geom.Point2D;
import z.geom.MovablePoint;

class DragContext {
    SnapOwner owner;
    SnapOwner initialOwner;
    EdgeDragState state;
    MovablePoint position;
    SnapEngine engine;
    byte markerStyle;

    private final DragTool tool;
    private final CanvasEvent event;

    DragContext(DragTool tool, CanvasEvent e) {
        this.tool = tool;
        this.event = e;
        state = (EdgeDragState) e.getModel();
        position = DragTool.getPosition(tool);
        engine = DragTool.getEngine(tool);
        initialOwner = DragTool.getOrigin(tool);
        owner = DragTool.getTarget(tool);
    }

    void restoreOwner() {
        owner = initialOwner;
    }

    MouseCoords computeLocation(NodeList2 snappers) {
        MouseCoords anchor = DragTool.getAnchor(tool);
        Point2D.Double location = new Point2D.Double(
                anchor.x + event.getPointX() - DragTool.getStartX(tool),
                anchor.y + event.getPointY() - DragTool.getStartY(tool));
        MouseCoords mouse = new MouseCoords(event.getPointX(), event.getPointY());
        for (ListCursor cursor = snappers.cursor(); cursor.ok(); cursor.next()) {
            ((PointSnapStrategy) cursor.current()).snapPoint(mouse, location, (byte) 0);
        }
        return new MouseCoords(location.x, location.y);
    }

    /**
     * The dragged point as it was when the drag started.
     */
    MovablePoint getStartPosition() {
        return new MovablePoint(DragTool.getAnchor(tool), position.getReference());
    }

    double getZoom() {
        return event.getCanvas().view.getZoom();
    }

    double getSnapDistance() {
        return 10.0 / getZoom();
    }
}
