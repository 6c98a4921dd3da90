/*
 * Node-realizer serializer for the ImageNode element. The project has no realizer class of its own for
 * image nodes: such an element is read into a generic node realizer with the common node data, and no
 * realizer is written as ImageNode.
 */
package app.graphml.input.handlers;

public class ImageNodeSerializer extends LoopFlags {

	public String getElementName() {
		return "ImageNode";
	}

	public String getNamespaceUri() {
		return "http://www.yworks.com/xml/graphml";
	}

	public Class getRealizerClass() {
		return null;
	}
}
