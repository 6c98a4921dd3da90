/*
 * Node-realizer serializer for the ShapeNode element. The project has no realizer class of its own for
 * shape nodes: such an element is read into a generic node realizer with the common node data, and no
 * realizer is written as ShapeNode.
 */
package app.graphml.input.handlers;

public class ShapeNodeSerializer extends LoopFlags {

	public String getElementName() {
		return "ShapeNode";
	}

	public String getNamespaceUri() {
		return "http://www.yworks.com/xml/graphml";
	}

	public Class getRealizerClass() {
		return null;
	}
}
