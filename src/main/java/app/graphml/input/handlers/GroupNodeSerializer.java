/*
 * Node-realizer serializer for the GroupNode element. The project has no realizer class of its own for
 * group nodes: such an element is read into a generic node realizer with the common node data, and no
 * realizer is written as GroupNode.
 */
package app.graphml.input.handlers;

public class GroupNodeSerializer extends LoopFlags {

	public String getElementName() {
		return "GroupNode";
	}

	public String getNamespaceUri() {
		return "http://www.yworks.com/xml/graphml";
	}

	public Class getRealizerClass() {
		return null;
	}
}
