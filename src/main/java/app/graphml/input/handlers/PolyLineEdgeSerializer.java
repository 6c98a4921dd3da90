/*
 * Maps the PolyLineEdge element to a realizer class loaded by name and adds a smoothed-bends flag
 * on top of the inherited attribute handling. Reading and writing both run the base class first
 * and then handle a BendStyle child with a smoothed attribute.
 */
package app.graphml.input.handlers;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import graphml.io.core.ParseContext;
import graphml.io.core.GraphMLException;
import app.graphml.output.WriteContext;
import app.graphml.output.WriteException;
import app.graphml.output.XmlWriter;
import app.editor.EdgeView;
import app.editor.PolyEdgeRealizer;

public class PolyLineEdgeSerializer extends AbstractRealizerSerializer {

  public String getElementName() {
    return "PolyLineEdge";
  }

  public String getNamespace() {
    return "http://www.yworks.com/xml/graphml";
  }

  static Class realizerClass;
  public Class getRealizerClass() {
    // Loaded on the first call and cached in the static field for later calls.
    return realizerClass == null ? (realizerClass =
        classForName("app.editor.PolyEdgeRealizer")) : realizerClass;
  }

  public void readRealizerAttributes(final EdgeView realizer, final Node dataElement, final ParseContext context) throws GraphMLException {
    super.readRealizerAttributes(realizer, dataElement, context);
    // The cast requires the realizer to be a PolyEdgeRealizer; any other type throws ClassCastException.
    final PolyEdgeRealizer pler = (PolyEdgeRealizer) realizer;
    final NodeList nl = dataElement.getChildNodes();
    if (nl != null) {
      for (int i = 0; i < nl.getLength(); i++) {
        final Node n = nl.item(i);
        if (n.getNodeType() == Node.ELEMENT_NODE) {
          // Every BendStyle child is applied in turn, so the last one with a smoothed attribute
          // wins; without that attribute the current setting stays.
          if ("BendStyle".equals(n.getLocalName())) {
            final Node node = n.getAttributes().getNamedItem("smoothed");
            if (node != null) {
              // Boolean.valueOf gives true only for "true" in any case; other text such as "yes"
              // sets false.
              pler.setSmoothedBends(Boolean.valueOf(node.getNodeValue()).booleanValue());
            }
          }

        }
      }
    }

  }

  public void writeRealizerAttributes(final EdgeView realizer, final XmlWriter w, final WriteContext context) throws WriteException {
    super.writeRealizerAttributes(realizer, w, context);
    final PolyEdgeRealizer pler = (PolyEdgeRealizer) realizer;
    // BendStyle is always written, so the output carries the flag even when it is false.
    w.writeStartElement("BendStyle", "http://www.yworks.com/xml/graphml").writeAttribute("smoothed", pler.isSmoothedBends()).writeEndElement();
  }
  /**
   * Loads the class of the given name; a missing class is rethrown
   * as <code>NoClassDefFoundError</code>.
   */
  static Class classForName(final String name) {
    try {
      return Class.forName(name);
    } catch (final ClassNotFoundException e) {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }

}
