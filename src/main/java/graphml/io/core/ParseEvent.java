/*
 * Start or end of one GraphML element (graphml, graph, node, edge, port, key, data) met while
 * parsing, as handed to parse listeners.
 */
package graphml.io.core;

import org.w3c.dom.Element;

public class ParseEvent {
    private final Element element;

    public ParseEvent(Element element) {
        this.element = element;
    }

    public Element getElement() {
        return element;
    }
}
