/*
 * Edge-realizer serializer for the BezierEdge element. The project has no realizer class of its own for
 * Bezier edges: such an element is read into a plain edge realizer with the common edge data, and no
 * realizer is written as BezierEdge.
 */
package app.graphml.input.handlers;

public class BezierEdgeSerializer extends AbstractRealizerSerializer {

	public String getElementName() {
		return "BezierEdge";
	}

	public String getNamespace() {
		return "http://www.yworks.com/xml/graphml";
	}

	public Class getRealizerClass() {
		return null;
	}
}
