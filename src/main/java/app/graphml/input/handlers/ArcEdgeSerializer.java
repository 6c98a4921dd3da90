/*
 * Edge-realizer serializer for the ArcEdge element. The project has no realizer class of its own for
 * arc edges: such an element is read into a plain edge realizer with the common edge data, and no
 * realizer is written as ArcEdge.
 */
package app.graphml.input.handlers;

public class ArcEdgeSerializer extends AbstractRealizerSerializer {

	public String getElementName() {
		return "ArcEdge";
	}

	public String getNamespace() {
		return "http://www.yworks.com/xml/graphml";
	}

	public Class getRealizerClass() {
		return null;
	}
}
