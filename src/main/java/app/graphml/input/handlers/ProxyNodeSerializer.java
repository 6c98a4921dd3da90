/*
 * Node-realizer serializer for proxy nodes: the element name is getNodeName() and the realizer
 * class getNodeClass(), so that subclasses change both by overriding these two. The project has
 * no realizer class of its own for a plain ProxyNode: it is read into a generic node realizer.
 */
package app.graphml.input.handlers;

public class ProxyNodeSerializer extends LoopFlags {

	public String getNodeName() {
		return "ProxyNode";
	}

	public Class getNodeClass() {
		return null;
	}

	public String getElementName() {
		return getNodeName();
	}

	public String getNamespaceUri() {
		return "http://www.yworks.com/xml/graphml";
	}

	public Class getRealizerClass() {
		return getNodeClass();
	}
}
