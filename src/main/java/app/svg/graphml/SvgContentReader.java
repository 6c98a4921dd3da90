/*
 * Converts SvgContent between GraphML text and objects for reference handling. Reading accepts
 * only a text DOM node and parses its value through a StringReader. Writing accepts only a String,
 * turns CRLF into LF and passes the result to the handler.
 */
package app.svg.graphml;

import java.io.StringReader;

import org.w3c.dom.Node;

import app.svg.model.SvgContent;
import graphml.io.core.Deserializer;
import graphml.io.core.ParseContext;
import app.graphml.output.SerializationHandler;
import app.graphml.output.XmlWriter;
import app.graphml.output.SerializationEvent;

class SvgContentReader implements Deserializer, SerializationHandler {
    private SvgContentReader() {
    }

    public Object readContent(final Node xmlNode, final ParseContext context) {
        SvgContent content = null;
        // A null node or any non-text node yields null.
        if (xmlNode != null && xmlNode.getNodeType() == Node.TEXT_NODE) {
            content = new SvgContent(new StringReader(xmlNode.getNodeValue()));
        }
        return content;
    }

    public void readElement(final graphml.io.core.DeserializationEvent event) throws graphml.io.core.GraphMLException {
        Node xmlNode = event.getXmlNode();
        if (xmlNode != null && xmlNode.getNodeType() == Node.TEXT_NODE) {
            // The event gets a result only for a text node; otherwise nothing is set.
            event.setResult(readContent(xmlNode, event.getContext()));
        }
    }

    public void writeContent(final Object object, final XmlWriter writer, final app.graphml.output.WriteContext context) {
        // The object must be a String, and "a\r\nb" is written as "a\nb", while a lone CR is kept.
        writer.writeText(((String) object).replaceAll("\r\n", "\n"));
    }

    public void handleSerialization(final SerializationEvent event) throws app.graphml.output.WriteException {
        final Object object = event.getItem();
        if (object instanceof String) {
            writeContent(object, event.getWriter(), event.getContext());
            // Marks the event as handled only after a String has been written. Other objects
            // are left untouched.
            event.setHandled(true);
        }
    }

    /**
     * The Spacer argument is ignored, so passing null, as SvgNodeSerializer does, is accepted.
     */
    SvgContentReader(Spacer spacer) {
        this();
    }

}
