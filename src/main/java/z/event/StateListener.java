/*
 * Listener for state change events.
 */
package z.event;

public interface StateListener {
    void stateChanged(StateEvent event);
}
