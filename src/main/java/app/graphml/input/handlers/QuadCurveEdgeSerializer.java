/*
 * Edge-realizer serializer for the QuadCurveEdge element. The project has no realizer class of its own for
 * quadratic curve edges: such an element is read into a plain edge realizer with the common edge data, and no
 * realizer is written as QuadCurveEdge.
 */
package app.graphml.input.handlers;

public class QuadCurveEdgeSerializer extends AbstractRealizerSerializer {

	public String getElementName() {
		return "QuadCurveEdge";
	}

	public String getNamespace() {
		return "http://www.yworks.com/xml/graphml";
	}

	public Class getRealizerClass() {
		return null;
	}
}
