/*
 * Request to serialize one item with a given writer and context; the handler that writes it marks
 * the event handled so that no further handler is asked.
 */
package app.graphml.output;

public class SerializationEvent {
    private final Object item;
    private final XmlWriter writer;
    private final WriteContext context;
    private boolean handled;

    public SerializationEvent(Object item, XmlWriter writer, WriteContext context) {
        this.item = item;
        this.writer = writer;
        this.context = context;
    }

    public Object getItem() {
        return item;
    }

    public XmlWriter getWriter() {
        return writer;
    }

    public WriteContext getContext() {
        return context;
    }

    public void setHandled(boolean handled) {
        this.handled = handled;
    }

    public boolean isHandled() {
        return handled;
    }
}
