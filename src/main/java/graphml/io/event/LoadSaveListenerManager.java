/*
 * Adds and removes load/save listeners.
 */
package graphml.io.event;

public interface LoadSaveListenerManager {
    void addListener(LoadSaveListener l);

    void removeListener(LoadSaveListener l);
}
