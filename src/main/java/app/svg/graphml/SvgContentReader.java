/*
 * Converts SvgContent between GraphML text and objects for reference handling. Reading accepts
 * only a text DOM node and parses its value through a StringReader. Writing accepts only a String,
 * turns CRLF into LF and passes the result to the handler.
 */
package app.svg.graphml;

import java.io.StringReader;

import org.w3c.dom.Node;

import app.svg.model.SvgContent;
import graphml.io.C.a;
import graphml.io.C.v;
import z.w.s.p.K;
import z.w.s.p.U;
import z.w.s.p.m;

class SvgContentReader implements a, K {
    private SvgContentReader() {
    }

    public Object s(final Node xmlNode, final v capsule) {
        SvgContent content = null;
        // A null node or any non-text node yields null.
        if (xmlNode != null && xmlNode.getNodeType() == Node.TEXT_NODE) {
            String value = xmlNode.getNodeValue();
            content = new SvgContent(new StringReader(value));
        }
        return content;
    }

    public void s(final graphml.io.C.C xdeCursor) throws graphml.io.C.B {
        Node xmlNode = xdeCursor.s_7();
        if (xmlNode != null && xmlNode.getNodeType() == Node.TEXT_NODE) {
            // The cursor gets a result only for a text node; otherwise nothing is set.
            xdeCursor.s(s(xmlNode, xdeCursor.s_6()));
        }
    }

    public void s(final Object object, final U handler, final z.w.s.p.v s) {
        long queryCode = 80801557845856L;
        // The object must be a String, and "a\r\nb" is written as "a\nb", while a lone CR is kept.
        final String value = ((String) object).replaceAll("\r\n", "\n");
        handler.z(value);
    }

    public void s(final m mappable) throws z.w.s.p.F {
        final Object object = mappable.s();
        if (object instanceof String) {
            s(object, mappable.s_7(), mappable.s_6());
            // Marks the mappable as handled only after a String has been written. Other objects
            // are left untouched.
            mappable.s(true);
        }
    }

    /**
     * The Spacer argument is ignored, so passing null, as SvgNodeSerializer does, is accepted.
     */
    SvgContentReader(Spacer spacer) {
        this();
    }

}
