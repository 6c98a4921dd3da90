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

    public Object s(final Node xmlNode, final ParseContext capsule) {
        SvgContent content = null;
        // A null node or any non-text node yields null.
        if (xmlNode != null && xmlNode.getNodeType() == Node.TEXT_NODE) {
            String value = xmlNode.getNodeValue();
            content = new SvgContent(new StringReader(value));
        }
        return content;
    }

    public void readElement(final graphml.io.core.DeserializationEvent xdeCursor) throws graphml.io.core.GraphMLException {
        Node xmlNode = xdeCursor.getXmlNode();
        if (xmlNode != null && xmlNode.getNodeType() == Node.TEXT_NODE) {
            // The cursor gets a result only for a text node; otherwise nothing is set.
            xdeCursor.setResult(s(xmlNode, xdeCursor.getContext()));
        }
    }

    public void s(final Object object, final XmlWriter handler, final app.graphml.output.WriteContext s) {
        long queryCode = 80801557845856L;
        // The object must be a String, and "a\r\nb" is written as "a\nb", while a lone CR is kept.
        final String value = ((String) object).replaceAll("\r\n", "\n");
        handler.writeText(value);
    }

    public void handleSerialization(final SerializationEvent mappable) throws app.graphml.output.WriteException {
        final Object object = mappable.getItem();
        if (object instanceof String) {
            s(object, mappable.getWriter(), mappable.getContext());
            // Marks the mappable as handled only after a String has been written. Other objects
            // are left untouched.
            mappable.setHandled(true);
        }
    }

    /**
     * The Spacer argument is ignored, so passing null, as SvgNodeSerializer does, is accepted.
     */
    SvgContentReader(Spacer spacer) {
        this();
    }

}
