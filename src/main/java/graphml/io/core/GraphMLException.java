/*
 * Checked failure while reading GraphML: bad content, a failing XML parser or a failing callback.
 */
package graphml.io.core;

public class GraphMLException extends Exception {
    public GraphMLException(String message) {
        super(message);
    }

    public GraphMLException(String message, Throwable cause) {
        super(message, cause);
    }
}
