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
import z.util.Log;
import graphml.io.core.GraphMLException;
import app.graphml.output.WriteException;
import app.graphml.output.XmlWriter;
import app.graphml.output.WriteContext;
import app.graphml.input.handlers.ResourceReference;
import app.graphml.input.handlers.sR;
import app.graphml.input.handlers.sj;
import app.graphml.input.handlers.LoopFlags;
import app.graphml.input.handlers.ContextFlags;
import app.editor.GraphNode;

public class SvgNodeSerializer extends LoopFlags {
    /**
     * One shared reader instance turns text into SvgContent for both the resolver and the
     * reference handler.
     */
    private static final SvgContentReader contentReader = new SvgContentReader(null);
    public String getElementName() {
        return "SVGNode";
    }
    public String getNamespaceUri() {
        return "http://www.yworks.com/xml/graphml";
    }
    static Class svgNodeClass;
    /**
     * Loads the class by name on first use and returns the cached object afterwards.
     */
    public Class getRealizerClass() {
        return svgNodeClass = (svgNodeClass == null) ? loadClass("app.svg.model.j") : svgNodeClass;
    }
    public void writeChildren(final GraphNode realizer, final XmlWriter writer, final WriteContext context) throws WriteException {
        // Inherited node data is written before SVGModel is passed to writer. writer.writeEndElement follows
        // in every case, even without content.
        super.writeChildren(realizer, writer, context);
        final SvgContent content = ((j) realizer).getContent();
        writer.writeStartElement("SVGModel","http://www.yworks.com/xml/graphml");
        if (content != null) {
            writeSvgContent(content, writer, context);
        }
        writer.writeEndElement();
    }
    static Class referenceResolverClass;
    private void writeSvgContent(final SvgContent content, final XmlWriter writer, final WriteContext context) {
        // Does nothing when context or content is null. The reader takes svgBoundsPolicy from the
        // SVGModel element's attributes.
        if (context != null && content != null) {
            writer.writeAttribute("svgBoundsPolicy", String.valueOf(content.getBoundsPolicy()));
            final sR resolver = (sR) context.lookup(referenceResolverClass = (referenceResolverClass == null) ? loadClass("app.graphml.input.handlers.sR") : referenceResolverClass);
            final ResourceReference ref;
            final StringWriter text = new StringWriter();
            String serialized = null;
            // If write throws, serialized stays null, so only the URL branch below can produce
            // output.
            try {
                content.write(text);
                serialized = text.toString();
            } catch (IOException ex) {
            }
            if (resolver != null && serialized != null) {
                ref = resolver.getReference(serialized, contentReader);
            } else {
                ref = null;
            }
            writer.writeStartElement("SVGContent","http://www.yworks.com/xml/graphml");
            // Precedence is a reference id, then the inline text with CRLF turned into LF, then an
            // href. With none of them, only the SVGContent calls and writeEndElement are made.
            if (ref != null) {
                writer.writeAttribute("refid", ref.getId());
            } else if (serialized != null) {
                // normalize line breaks to "\n"
                writer.writeText(serialized.replaceAll("\r\n", "\n"));
            } else {
                final URL url = content.getUrl();
                if (url != null) {
                    writer.writeAttribute("href", url.toString());
                }
            }
            writer.writeEndElement();
        }
    }
    public void readAttributes(final GraphNode realizer, final Node xmlNode, final graphml.io.core.ParseContext context) throws GraphMLException {
        final j svgNode = (j) realizer;
        super.readAttributes(svgNode, xmlNode, context);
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
                    this.readSvgContent(svgNode, child, context);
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
    private void readSvgContent(final j svgNode, final Node svgModelElement, final graphml.io.core.ParseContext context) throws GraphMLException {
        // With no context the element is skipped entirely, even when it holds inline text.
        if (context == null) {
            return;
        }
        final sj resources = (sj) context.lookup(referenceHandlerClass = (referenceHandlerClass == null) ? loadClass("app.graphml.input.handlers.sj") : referenceHandlerClass);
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
                if (refidNode != null && resources != null) {
                    // try to resolve SVG content via reference
                    content = (SvgContent) resources.resolveResource(refidNode.getNodeValue(), contentReader, null, context);
                } else {
                    // stream content is directly contained in first text
                    // child
                    final Node childNode = svgContentNode.getFirstChild();
                    // Only a text node in first position counts. A CDATA section, comment or
                    // element there yields no content.
                    if (childNode != null && childNode.getNodeType() == Node.TEXT_NODE) {
                        content = new SvgContent(new StringReader(childNode.getNodeValue()));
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
                        } catch (MalformedURLException e) {
                            // A malformed href fails deserialization unless the
                            // ignore-resource-errors property is set. In that case the message
                            // is logged as a warning and the loop continues.
                            if (!ContextFlags.isEnabled(context, "y.io.graphml.input.DeserializationProperties.IGNORE_RESOURCE_ERRORS")) {
                                throw new GraphMLException("Cannot load SVG from: " + hrefNode.getNodeValue(), e);
                            } else {
                                Log.warn("Cannot load SVG from: " + hrefNode.getNodeValue());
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
