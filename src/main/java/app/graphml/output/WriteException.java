/*
 * Unchecked failure while writing GraphML; also wraps the I/O failures of the writer.
 */
package app.graphml.output;

public class WriteException extends RuntimeException {
    public WriteException(String message) {
        super(message);
    }

    public WriteException(String message, Throwable cause) {
        super(message, cause);
    }
}
