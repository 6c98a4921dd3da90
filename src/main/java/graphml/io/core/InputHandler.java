/*
 * Handles the data elements of the keys it accepts: parseData reads one data element for the
 * item the parse context is at, applyDefault runs when that item has no such data element.
 */
package graphml.io.core;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

public interface InputHandler {
    boolean accepts(Element keyDefinition) throws GraphMLException;

    Precedence getPrecedence();

    void parseData(ParseContext context, Node data) throws GraphMLException;

    void applyDefault(ParseContext context) throws GraphMLException;
}
