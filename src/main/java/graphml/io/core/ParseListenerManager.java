/*
 * Adds and removes parse listeners.
 */
package graphml.io.core;

public interface ParseListenerManager {
    void addListener(ParseListener l);

    void removeListener(ParseListener l);
}
