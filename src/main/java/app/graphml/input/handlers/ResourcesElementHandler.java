/*
 * Accepts data elements whose yfiles.type attribute is resources. It then passes each Resource
 * child of a Resources element to the sj found in the parse context, keyed by its id attribute.
 * When the context has no sj, parseData does nothing. applyDefault is empty, so absent data leaves
 * nothing behind.
 */
package app.graphml.input.handlers;

import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import graphml.io.core.InputHandler;
import graphml.io.core.ParseContext;
import graphml.io.core.Precedence;

class ResourcesElementHandler implements InputHandler   {
    public boolean accepts(final Element element)   {
      String yFilesType = null;
      NamedNodeMap attributes = element.getAttributes();

      // the last matching attribute wins
      for (int ii = 0; ii < attributes.getLength(); ii++) {
        Node node = attributes.item(ii);
        // Lower-casing makes the attribute name match without regard to case, so YFiles.Type
        // counts too; the value is compared exactly as given.
        String attrName = node.getNodeName().toLowerCase();
        if ("yfiles.type".equals(attrName)) {
          yFilesType = node.getNodeValue();
        }
      }

      // A missing attribute leaves yFilesType null and rejects the element; only the exact value
      // resources is accepted.
      return (yFilesType != null) && "resources".equals(yFilesType);
    }

    public Precedence getPrecedence()   {
      return Precedence.DEFAULT;
    }

    public void parseData(final ParseContext context, final Node data)   {
      sj registry = (sj) context.lookup(sj.class);

      if (registry != null) {
        Node resources = null;

        for (int a = 0; a < data.getChildNodes().getLength(); a++) {
          Node node = data.getChildNodes().item(a);
          if ((node.getNodeType() == Node.ELEMENT_NODE) &&
              ("Resources".equals(node.getLocalName())) &&
              ("http://www.yworks.com/xml/graphml".equals(node.getNamespaceURI()))) {
            resources = node;
            // Only the first Resources element in the namespace is read; any later ones are
            // skipped.
            break;
          }
        }

        if (resources != null) {
          NodeList resourceNodes = resources.getChildNodes();

          for (int a = 0; a < resourceNodes.getLength(); a++) {
            Node node = resourceNodes.item(a);
            if ((node.getNodeType() == Node.ELEMENT_NODE) &&
                ("Resource".equals(node.getLocalName())) &&
                ("http://www.yworks.com/xml/graphml".equals(node.getNamespaceURI()))) {
              // The Resource element node itself is passed together with the text of its id
              // attribute.
              String id = node.getAttributes().getNamedItem("id").getNodeValue();
              registry.addResource(id, node);
            }
          }
        }
      }
    }

    public void applyDefault(final ParseContext context)   {
    }
  }
