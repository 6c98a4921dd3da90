/*
 * Converts node-scaled port location parameters to and from GraphML. On output, handleSerialization
 * accepts only items whose exact class is NodeScaledPortLocation with a parameter of exact class
 * PortLocationModel, wraps them in a NodeScaledPortLocationModel element in the graphml namespace
 * and has writeModel add the optional policy name and the two ratios. On input, readElement
 * scans a Geometry element's children for the first such element and hands its attributes to
 * parseModel, which requires both ratios, builds the model through the overridable createModel and
 * applies the policy if present. policyName and parsePolicy map the byte constants 1 to 5 to names
 * and back and must stay in step.
 */
package app.editor;

import graphml.io.core.DeserializationEvent;
import graphml.io.core.Deserializer;
import graphml.io.core.ParseContext;
import graphml.io.core.GraphMLException;
import app.graphml.output.WriteContext;
import app.graphml.output.WriteException;
import app.graphml.output.SerializationEvent;
import app.graphml.output.SerializationHandler;
import app.graphml.output.XmlWriter;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

/**
 * Writes and parses <code>NodeScaledPortLocationModel</code> elements.
 */
public class NodeScaledPortLocationModelSerializer implements SerializationHandler,
		Deserializer {

	/**
	 * Shared by handleSerialization and isNodeScaledElement, so the element name written and the one recognised
	 * on input stay identical.
	 */
	private static final String elementName = "NodeScaledPortLocationModel";

	/**
	 * Creates an xml representation for the NodeScaledPortLocationModel.
	 * 
	 * @param event the serialization event
	 * @throws WriteException if the port location model cannot be written.
	 */
	public void handleSerialization(SerializationEvent event) throws WriteException {
		Object value = event.getItem();
		// Items that fail the check leave the event unhandled and nothing is written.
		if (isNodeScaledModel(value)) {
			XmlWriter writer = event.getWriter();
			writer.writeStartElement(elementName,
					"http://www.yworks.com/xml/graphml");
			writeModel((NodeScaledPortLocation) value,
					writer, event.getContext());
			writer.writeEndElement();
			event.setHandled(true);
		}
	}

	/**
	 * Helper method to write the port location model content.
	 * 
	 * @param model the model parameter to write
	 * @param xmlWriter the writer to write to
	 * @throws WriteException if the port location model cannot be serialized
	 */
	public void writeModel(PortLocationParameter model,
			XmlWriter xmlWriter,
			WriteContext context) throws WriteException {
		// Works from the converted location's model and ratios rather than from the passed
		// parameter directly.
		NodeScaledPortLocation pml = PortLocationModel.toNodeScaledLocation(model);

		String policyValue = policyName(pml.model.getPolicy());
		// An unknown policy constant yields null and the attribute is omitted; parseModel then
		// simply skips setPolicy.
		if (policyValue != null) {
			xmlWriter.writeAttribute("portLocationPolicy", policyValue);
		}

		xmlWriter.writeAttribute("ratioX", pml.ratioX);
		xmlWriter.writeAttribute("ratioY", pml.ratioY);
	}

	/**
	 * Checks if the specified model is a {@link NodeScaledPortLocation}
	 * instance with a {@link PortLocationModel} parameter.
	 * 
	 * @param model the object to check
	 * @return whether the object can be written by this class
	 */
	private boolean isNodeScaledModel(Object model) {
		// Exact class comparisons rather than instanceof, so subclasses of either type are not
		// written by this handler.
		if (model == null || NodeScaledPortLocation.class != model.getClass()) {
			return false;
		}

		NodeFactory parameter = ((NodeScaledPortLocation) model).getParameter();
		return parameter != null && PortLocationModel.class == parameter.getClass();
	}

	/**
	 * Returns the string representation of the specified policy type.
	 * 
	 * @param policyType the policy constant
	 * @return the policy name, or <code>null</code> for an unknown constant
	 */
	private static String policyName(byte policyType) {
		// Must mirror parsePolicy: 1 maps to POLICY_DISCRETE and back, and so on up to 5 for
		// POLICY_FREE.
		switch (policyType) {
		case 1:
			return "POLICY_DISCRETE";
		case 2:
			return "POLICY_BOUNDARY";
		case 3:
			return "POLICY_BOUNDARY_CENTER";
		case 4:
			return "POLICY_BOUNDARY_INSIDE";
		case 5:
			return "POLICY_FREE";
		default:
			return null;
		}
	}

	/**
	 * Parses the first <code>NodeScaledPortLocationModel</code> child of a
	 * <code>Geometry</code> element.
	 * 
	 * @param event the deserialization event
	 * @throws GraphMLException if the children cannot be parsed
	 */
	public void readElement(DeserializationEvent event) throws GraphMLException {
		Node geometry = event.getXmlNode();

		// Nodes that are not a graphml Geometry element leave the event without a result.
		if (isGeometryElement(geometry)) {
			Node child = geometry.getFirstChild();
			while (child != null) {
				if (isNodeScaledElement(child)) {
					event.setResult(parseModel(child.getAttributes(),
							event.getContext()));
					// Only the first matching child is parsed; any later ones are ignored.
					return;
				}
				child = child.getNextSibling();
			}
		}
	}

	/**
	 * Creates the model parameter described by the given attributes.
	 * 
	 * @param attributes the attributes of the element
	 * @throws GraphMLException if the port location model cannot be parsed
	 */
	public PortLocationParameter parseModel(NamedNodeMap attributes,
			ParseContext context) throws GraphMLException {
		// Both ratios are mandatory; a present but non-numeric value makes Double.parseDouble
		// throw NumberFormatException rather than GraphMLException.
		double ratioX = 0.0;
		Node x = attributes.getNamedItem("ratioX");
		if (x != null) {
			ratioX = Double.parseDouble(x.getNodeValue());
		} else {
			throw new GraphMLException(
					"Missing attribute ratioX for element NodeScaledPortLocationModel.");
		}

		double ratioY = 0.0;
		Node y = attributes.getNamedItem("ratioY");
		if (y != null) {
			ratioY = Double.parseDouble(y.getNodeValue());
		} else {
			throw new GraphMLException(
					"Missing attribute ratioY for element NodeScaledPortLocationModel.");
		}
		// Created only after both ratios were read, so a missing ratio never reaches createModel.
		PortLocationModel parameter = createModel(attributes,
				context);
		x = attributes.getNamedItem("portLocationPolicy");
		if (x != null) {
			// Upper-casing makes the match case-insensitive, e.g. "policy_free" becomes
			// POLICY_FREE and yields 5.
			String policyName = x.getNodeValue().toUpperCase();
			try {
				parameter.setPolicy(parsePolicy(policyName));
			} catch (IllegalArgumentException e) {
				// The unchecked exception from parsePolicy is turned into the checked parse
				// exception this method declares.
				throw new GraphMLException(
						"Unsupported portLocationPolicy value: "
								+ policyName);
			}
		}
		return new NodeScaledPortLocation(parameter, ratioX,
				ratioY);
	}

	/**
	 * Creates a {@link PortLocationModel} from the given attributes.
	 * 
	 * @param attributes the attributes of the element
	 * @return a new port location model
	 * @throws GraphMLException if the model cannot be created
	 */
	protected PortLocationModel createModel(NamedNodeMap attributes,
			ParseContext context) throws GraphMLException {
		// Overridable hook; the attributes and context are not used here.
		return new PortLocationModel();
	}

	/**
	 * Checks whether the given node is a
	 * <code>&lt;NodeScaledPortLocationModel&gt;</code> element.
	 * 
	 * @param node the node to check
	 * @return whether the node is such an element
	 */
	protected boolean isNodeScaledElement(Node node) {
		return isGraphmlElement(node) && elementName.equals(node.getLocalName());
	}

	/**
	 * Checks whether the given node is a <code>&lt;Geometry&gt;</code> element.
	 * 
	 * @param node the node to check
	 * @return whether the node is such an element
	 */
	public static boolean isGeometryElement(Node node) {
		return isGraphmlElement(node)
				&& "Geometry".equals(node.getLocalName());
	}

	/**
	 * Checks whether the given node is a graphml element.
	 * 
	 * @param node the node to check
	 * @return whether the node is an element in the graphml namespace
	 */
	private static boolean isGraphmlElement(Node node) {
		// Element type and namespace must both match; the local name is compared by the callers.
		return node.getNodeType() == Node.ELEMENT_NODE
				&& "http://www.yworks.com/xml/graphml".equals(node
						.getNamespaceURI());
	}

	/**
	 * Parses a port location model policy name by returning the corresponding
	 * policy constant.
	 * 
	 * @param policyName the policy name
	 * @return the policy constant
	 * @throws IllegalArgumentException if the name is not supported
	 */
	private static byte parsePolicy(String policyName) {
		if ("POLICY_DISCRETE".equals(policyName)) {
			return 1;
		}
		if ("POLICY_BOUNDARY".equals(policyName)) {
			return 2;
		}
		if ("POLICY_BOUNDARY_CENTER".equals(policyName)) {
			return 3;
		}
		if ("POLICY_BOUNDARY_INSIDE".equals(policyName)) {
			return 4;
		}
		if ("POLICY_FREE".equals(policyName)) {
			return 5;
		}
		throw new IllegalArgumentException(
				"Unsupported portLocationPolicy value: "
						+ policyName);
	}
}
