/*
 * Listener for graph change events.
 */
package z.event;

public interface GraphListener {
    void handleEvent(GraphEvent event);
}
