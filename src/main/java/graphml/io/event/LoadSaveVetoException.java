/*
 * Thrown by a load/save listener to stop a load or save.
 */
package graphml.io.event;

public class LoadSaveVetoException extends Exception {
    public LoadSaveVetoException(String message) {
        super(message);
    }
}
