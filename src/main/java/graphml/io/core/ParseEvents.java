/*
 * Registry of the parse-event listeners of a GraphML parser.
 */
package graphml.io.core;

import app.graphml.input.ParseEventListener;

public interface ParseEvents {
    void addListener(ParseEventListener listener);
}
