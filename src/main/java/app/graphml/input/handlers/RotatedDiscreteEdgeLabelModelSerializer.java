/*
 * Builds a RotatedDiscreteEdgeLabelModel or a parameter of it from an element in the yWorks
 * GraphML namespace and stores the result on the deserialization event. Missing or unparsable
 * attributes fall back to fixed defaults rather than failing the parse.
 */
package app.graphml.input.handlers;

import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

import z.labels.RotatedDiscreteEdgeLabelModel;
import z.labels.RotatedDiscreteEdgeLabelModelParameter;
import graphml.io.core.DeserializationEvent;
import graphml.io.core.Deserializer;
import graphml.io.core.GraphMLException;
import graphml.io.core.ParseContext;

public class RotatedDiscreteEdgeLabelModelSerializer implements Deserializer {
	
	public RotatedDiscreteEdgeLabelModelSerializer() {
	}

	public void readElement(DeserializationEvent event) throws GraphMLException {
		
		Node element = event.getXmlNode();
		// The method returns without setting a result for non-element nodes or other namespaces,
		// and also for unrecognized local names, so other deserializers can handle them.
		if ((element.getNodeType() != Node.ELEMENT_NODE) || !"http://www.yworks.com/xml/graphml".equals(element.getNamespaceURI())) {
			return;
		}
		String str = element.getLocalName();
		if ("RotatedDiscreteEdgeLabelModel".equals(str)) {
			event.setResult(createModel(element, event.getContext()));
		} else if ("RotatedDiscreteEdgeLabelModelParameter".equals(str)) {
			event.setResult(createParameter(element, event.getContext()));
		}

	}

	protected Object createParameter(Node node, ParseContext context) {
		// 128 is the value parsePosition gives for "center", so a missing attribute and an
		// unparsable one give the same position.
		int position = 128;
		Node positionAttribute = node.getAttributes().getNamedItem("position");
		if (positionAttribute != null) {
			position = RotatedDiscreteEdgeLabelModelSerializer.parsePosition(positionAttribute.getNodeValue());
		}
		return new RotatedDiscreteEdgeLabelModelParameter(position);
	}

	// Accepts a position name or its numeric value; anything else maps to the center position.
	private static int parsePosition(String value) {
		// Names are compared in lower case, but the numeric fallback parses the original text:
		// "THead" gives 4, "12" gives 12, and "left" gives 128.
		String name = value.toLowerCase();
		try {
			if ("shead".equals(name)) {
				return 1;
			} else if ("head".equals(name)) {
				return 2;
			} else if ("thead".equals(name)) {
				return 4;
			} else if ("stail".equals(name)) {
				return 8;
			} else if ("tail".equals(name)) {
				return 16;
			} else if ("ttail".equals(name)) {
				return 32;
			} else if ("scenter".equals(name)) {
				return 64;
			} else if ("center".equals(name)) {
				return 128;
			} else if ("tcenter".equals(name)) {
				return 256;
			} else {
				return Integer.parseInt(value);
			}
		} catch (NumberFormatException e) {
			return 128;
		}
	}

	protected Object createModel(Node node, ParseContext context) {
		NamedNodeMap attributes = node.getAttributes();
		Node attribute = attributes.getNamedItem("candidateMask");
		// 63 is used both when the attribute is absent and when it is not a valid integer.
		int candidateMask = 63;
		if (attribute != null) {
			try {
				candidateMask = Integer.parseInt(attribute.getNodeValue());
			} catch (NumberFormatException e) {
				candidateMask = 63;
			}
		}
		RotatedDiscreteEdgeLabelModel result = new RotatedDiscreteEdgeLabelModel(candidateMask);
		attribute = attributes.getNamedItem("autoRotationEnabled");
		boolean enabled = false;
		if (attribute != null) {
			// Boolean.valueOf is true only for "true" in any case, so any other text disables the
			// flag.
			enabled = Boolean.valueOf(attribute.getNodeValue()).booleanValue();
		}
		result.setAutoRotationEnabled(enabled);
		attribute = attributes.getNamedItem("autoFlippingEnabled");
		enabled = false;
		if (attribute != null) {
			enabled = Boolean.valueOf(attribute.getNodeValue()).booleanValue();
		}
		result.setAutoFlippingEnabled(enabled);
		attribute = attributes.getNamedItem("angle");
		// The angle defaults to 0.0 and the distance to 2.0, both for a missing attribute and for
		// text that is not a number.
		double value = 0.0;
		if (attribute != null) {
			try {
				value = Double.parseDouble(attribute.getNodeValue());
			} catch (NumberFormatException e) {
				value = 0.0;
			}
		}
		result.setAngle(value);
		attribute = attributes.getNamedItem("distance");
		value = 2.0;
		if (attribute != null) {
			try {
				value = Double.parseDouble(attribute.getNodeValue());
			} catch (NumberFormatException e) {
				value = 2.0;
			}
		}
		result.setDistance(value);
		// Reset, because enabled still holds the autoFlippingEnabled value.
		enabled = false;
		attribute = attributes.getNamedItem("positionRelativeToSegment");
		if (attribute != null) {
			enabled = Boolean.valueOf(attribute.getNodeValue()).booleanValue();
		}
		result.setPositionRelativeToSegment(enabled);
		return result;
	}

}
