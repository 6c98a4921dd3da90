/*
 * Listener on a parser's parse events; it may convert the offered element by setting a result.
 */
package app.graphml.input;

public interface ParseEventListener {
    void handle(ParseEvent event);
}
