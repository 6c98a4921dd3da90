/*
 * Node-realizer serializer for the UMLClassNode element. The project has no realizer class of its own for
 * UML class nodes: such an element is read into a generic node realizer with the common node data, and no
 * realizer is written as UMLClassNode.
 */
package app.graphml.input.handlers;

public class UmlNodeSerializer extends LoopFlags {

	public String getElementName() {
		return "UMLClassNode";
	}

	public String getNamespaceUri() {
		return "http://www.yworks.com/xml/graphml";
	}

	public Class getRealizerClass() {
		return null;
	}
}
