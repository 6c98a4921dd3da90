/*
 * Parse listener that sets a new Config as the event's result when the event is still unhandled
 * and the Config's matches test accepts the element. Handled events and non-matching elements are
 * left untouched.
 */
package app.graphml.input.handlers;

import org.w3c.dom.Element;

import app.graphml.input.ParseEvent;
import app.graphml.input.ParseEventListener;

class LayoutElementHandler implements ParseEventListener {
    private final GraphMLSerializerRegistry registry;

    LayoutElementHandler(GraphMLSerializerRegistry registry) {
        this.registry = registry;
    }

    public void handle(ParseEvent event) {
        Element element = event.getElement();
        Config config = new Config();
        if (event.isHandled() || !config.matches(element)) {
            return;
        }
        event.setResult(config);
    }
}
