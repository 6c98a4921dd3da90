/*
 * Node-realizer serializer for the TableNode element. The project has no realizer class of its own for
 * table nodes: such an element is read into a generic node realizer with the common node data, and no
 * realizer is written as TableNode.
 */
package app.graphml.input.handlers;

public class TableNodeSerializer extends LoopFlags {

	public String getElementName() {
		return "TableNode";
	}

	public String getNamespaceUri() {
		return "http://www.yworks.com/xml/graphml";
	}

	public Class getRealizerClass() {
		return null;
	}
}
