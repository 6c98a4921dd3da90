/*
 * Layout configuration recognised from an element: a y:LayoutConfig element. Its attributes are
 * kept as the configuration's settings.
 */
package app.graphml.input.handlers;

import java.util.LinkedHashMap;
import java.util.Map;

import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;

public class Config {

	private final Map settings = new LinkedHashMap();

	public boolean matches(Element element) {
		if (!"LayoutConfig".equals(element.getLocalName()) || !"http://www.yworks.com/xml/graphml".equals(element.getNamespaceURI())) {
			return false;
		}
		NamedNodeMap attributes = element.getAttributes();
		for (int i = 0; i < attributes.getLength(); i++) {
			settings.put(attributes.item(i).getNodeName(), attributes.item(i).getNodeValue());
		}
		return true;
	}
}
