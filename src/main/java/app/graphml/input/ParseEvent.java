/*
 * Offers one parsed element for conversion: the parser hands it to its parse-event listeners
 * before its deserializers, and a listener that recognises the element sets the result, which
 * marks the event handled.
 */
package app.graphml.input;

import org.w3c.dom.Element;

public class ParseEvent {
    private final Element element;
    private Object result;
    private boolean handled;

    public ParseEvent(Element element) {
        this.element = element;
    }

    public Element getElement() {
        return element;
    }

    public boolean isHandled() {
        return handled;
    }

    public void setResult(Object result) {
        this.result = result;
        this.handled = true;
    }

    public Object getResult() {
        return result;
    }
}
