/*
 * Arguments of one candidate search for a dragged edge end: the owner found so far, the engine
 * doing the search, the dragged position and the context of the drag.
 */
package z.layout;

import app.editor.SnapEngine;
import app.editor.SnapOwner;
import z.geom.MovablePoint;

public class SnapRequest {
    private SnapOwner owner;
    private SnapEngine engine;
    private MovablePoint position;
    private Object context;

    public void setOwner(SnapOwner owner) {
        this.owner = owner;
    }

    public void setEngine(SnapEngine engine) {
        this.engine = engine;
    }

    public void setPosition(MovablePoint position) {
        this.position = position;
    }

    public void setContext(Object context) {
        this.context = context;
    }

    /**
     * The dragged position; its reference tells which end node the candidates belong to.
     */
    public MovablePoint getPosition() {
        return position;
    }
}
