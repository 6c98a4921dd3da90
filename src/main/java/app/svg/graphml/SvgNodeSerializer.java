/*
 * Writes a node's SvgContent into GraphML as SVGModel and SVGContent elements and reads it back.
 * On writing, the content is serialized to text and offered to a reference resolver; the output is
 * a refid, the inline text or an href. Reading walks the same elements, takes the first available
 * source in the same order and applies svgBoundsPolicy last. Helper classes are loaded by name
 * once and cached in static fields.
 */
package app.svg.graphml;

import java.io.IOException;
import java.io.StringReader;
import java.io.StringWriter;
import java.net.MalformedURLException;
import java.net.URL;

import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import app.svg.model.SvgContent;
import app.svg.model.j;
import z.j.R;
import graphml.io.C.B;
import z.w.s.p.F;
import z.w.s.p.U;
import z.w.s.p.v;
import app.graphml.input.handlers.L;
import app.graphml.input.handlers.sR;
import app.graphml.input.handlers.sj;
import app.graphml.input.handlers.sk;
import app.graphml.input.handlers.st;
import app.editor.Mp;

public class SvgNodeSerializer extends sk {
    /**
     * One shared reader instance turns text into SvgContent for both the resolver and the
     * reference handler.
     */
    private static final SvgContentReader contentReader = new SvgContentReader(null);
    public String p() {
        long queryCode = 103954910797710L;
        return "SVGNode";
    }
    public String z() {
        long queryCode = 91224731544826L;
        return "http://www.yworks.com/xml/graphml";
    }
    static Class svgNodeClass;
    /**
     * Loads the class by name on first use and returns the cached object afterwards.
     */
    public Class s_4() {
        long queryCode = 32833597671429L;
        return svgNodeClass = (svgNodeClass == null) ? loadClass("s.s.p.j") : svgNodeClass;
    }
    public void s(final Mp serializable, final U handler, final v s) throws F {
        long queryCode = 132601329527740L;
        // Inherited node data is written before SVGModel is passed to handler. handler.z_4 follows
        // in every case, even without content.
        super.s(serializable, handler, s);
        final SvgContent content = ((j) serializable).getContent();
        handler.s("SVGModel","http://www.yworks.com/xml/graphml");
        if (content != null) {
            s(content, handler, s);
        }
        handler.z_4();
    }
    static Class referenceResolverClass;
    private void s(final SvgContent content, final U handler, final v s) {
        long queryCode = 117516244358633L;
        // Does nothing when s or content is null. The reader takes svgBoundsPolicy from the
        // SVGModel element's attributes.
        if (s != null && content != null) {
            handler.z("svgBoundsPolicy", String.valueOf(content.getBoundsPolicy()));
            final sR resolver = (sR) s.s(referenceResolverClass = (referenceResolverClass == null) ? loadClass("z.w.s.s.sR") : referenceResolverClass);
            final L ref;
            final StringWriter writer = new StringWriter();
            String serialized = null;
            // If write throws, serialized stays null, so only the URL branch below can produce
            // output.
            try {
                content.write(writer);
                serialized = writer.toString();
            } catch (IOException ex) {
            }
            if (resolver != null && serialized != null) {
                ref = resolver.s(serialized, contentReader);
            } else {
                ref = null;
            }
            handler.s("SVGContent","http://www.yworks.com/xml/graphml");
            // Precedence is a reference id, then the inline text with CRLF turned into LF, then an
            // href. With none of them, only the SVGContent calls and z_4 are made.
            if (ref != null) {
                handler.z("refid", ref.z());
            } else if (serialized != null) {
                // normalize line breaks to "\n"
                handler.z(serialized.replaceAll("\r\n", "\n"));
            } else {
                final URL url = content.getUrl();
                if (url != null) {
                    handler.z("href", url.toString());
                }
            }
            handler.z_4();
        }
    }
    public void s(final Mp object, final Node xmlNode, final graphml.io.C.v capsule) throws B {
        long queryCode = 88820912432412L;
        final j svgNode = (j) object;
        super.s(svgNode, xmlNode, capsule);
        final NodeList childNodes = xmlNode.getChildNodes();
        // Every matching SVGModel child is processed in document order, so with several children
        // the last one's content and policy win.
        if (childNodes != null) {
            for (int i = 0; i < childNodes.getLength(); ++i) {
                final Node child = childNodes.item(i);
                if (child.getNodeType() == Node.ELEMENT_NODE
                        && "SVGModel".equals(child.getLocalName())
                        && "http://www.yworks.com/xml/graphml".equals(child.getNamespaceURI())
                ) {
                    this.s(svgNode, child, capsule);
                    // The policy is read only after the content step, because setContent replaces
                    // the content object and a policy set earlier would be lost with it.
                    final NamedNodeMap attributeNodes = child.getAttributes();
                    final Node policyNode = attributeNodes.getNamedItem("svgBoundsPolicy");
                    if (policyNode != null) {
                        // Integer.parseInt throws NumberFormatException for a non-numeric
                        // attribute value.
                        svgNode.getContent().setBoundsPolicy(Integer.parseInt(policyNode.getNodeValue()));
                    }
                }
            }
        }
    }
    static Class referenceHandlerClass;
    private void s(final j svgNode, final Node svgModelElement, final graphml.io.C.v capsule) throws B {
        long queryCode = 87565847692527L;
        // With no capsule the element is skipped entirely, even when it holds inline text.
        if (capsule == null) {
            return;
        }
        final sj h = (sj) capsule.s(referenceHandlerClass = (referenceHandlerClass == null) ? loadClass("z.w.s.s.sj") : referenceHandlerClass);
        // process each SVGContent child element
        final NodeList nl = svgModelElement.getChildNodes();
        for (int i = 0; i < nl.getLength(); ++i) {
            final Node svgContentNode = nl.item(i);
            if (svgContentNode.getNodeType() == Node.ELEMENT_NODE
                    && "SVGContent".equals(svgContentNode.getLocalName())
                    && "http://www.yworks.com/xml/graphml".equals(svgContentNode.getNamespaceURI())) {
                SvgContent content = null;
                final NamedNodeMap attributeNodes = svgContentNode.getAttributes();
                final Node refidNode = attributeNodes.getNamedItem("refid");
                // A refid is followed only when a reference handler was found. Otherwise the first
                // child is tried as inline text. The href is consulted only when neither step
                // produced content.
                if (refidNode != null && h != null) {
                    // try to resolve SVG content via reference
                    content = (SvgContent) h.s(refidNode.getNodeValue(), contentReader, null, capsule);
                } else {
                    // stream content is directly contained in first text
                    // child
                    final Node childNode = svgContentNode.getFirstChild();
                    // Only a text node in first position counts. A CDATA section, comment or
                    // element there yields no content.
                    if (childNode != null && childNode.getNodeType() == Node.TEXT_NODE) {
                        final String s = childNode.getNodeValue();
                        content = new SvgContent(new StringReader(s));
                    }
                }
                if (content != null) {
                    // A clone is stored, so the node never holds the very object that the handler
                    // or the reader returned.
                    svgNode.setContent((SvgContent) content.clone());
                } else {
                    final Node hrefNode = attributeNodes.getNamedItem("href");
                    if (hrefNode != null) {
                        try {
                            svgNode.setUrl(new URL(hrefNode.getNodeValue()));
                        } catch (MalformedURLException se) {
                            // A malformed href fails deserialization with B unless the
                            // ignore-resource-errors property is set. In that case the message
                            // goes to R.p and the loop continues.
                            if (!st.s(capsule, "y.io.graphml.input.DeserializationProperties.IGNORE_RESOURCE_ERRORS")) {
                                throw new B("Cannot load SVG from: " + hrefNode.getNodeValue(), se);
                            } else {
                                R.p("Cannot load SVG from: " + hrefNode.getNodeValue());
                            }
                        }
                    }
                }
            }
        }
    }
/**
 * Retrieve the class object which corresponds to the class name provided.
 * 
 * @param className Name of class to be loaded.
 * @return Class corresponding to the class name.
 */
    static Class loadClass(String className) {
        // Wraps ClassNotFoundException in a NoClassDefFoundError with the original as its cause,
        // so callers need no checked handling.
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException cnfe) {
            throw (NoClassDefFoundError)(new NoClassDefFoundError()).initCause(cnfe);
        }
    }
}
