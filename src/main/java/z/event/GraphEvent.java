/*
 * Graph change event: type 0 asks listeners to update after a change (the source may be a
 * Selectable), types 3 and 4 ask them to drop cached state.
 */
package z.event;

import java.util.EventObject;

public class GraphEvent extends EventObject {
    private final int type;

    public GraphEvent(Object source, int type) {
        super(source);
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
