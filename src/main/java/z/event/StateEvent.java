/*
 * State change event: type 3 announces activation, type 4 deactivation.
 */
package z.event;

import java.util.EventObject;

public class StateEvent extends EventObject {
    private final int type;

    public StateEvent(Object source, int type) {
        super(source);
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
