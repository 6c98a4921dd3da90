/*
 * Reads a boolean data element from its first text child after normalize, and stores it through
 * setBool.
 */
package graphml.io;

import org.w3c.dom.Node;

import graphml.io.core.GraphMLException;
import graphml.io.core.ParseContext;
import graphml.io.core.ValueType;

/** Value type used for boolean-values */
public class BooleanValueType extends ValueType {

	protected Object parseValue(ParseContext globalContext,
			Node node) throws GraphMLException {
		node.normalize();

		Node valueNode = node.getFirstChild();
		// Boolean.valueOf never throws: "true" in any letter case gives true, while any other
		// text, including "1" or "yes", gives false; only a missing or non-text first child raises
		// GraphMLException.
		if ((valueNode != null) && (valueNode.getNodeType() == Node.TEXT_NODE))
			return Boolean.valueOf(valueNode.getNodeValue());
		else
			throw new GraphMLException(
					"Invalid child content for value type bool");
	}

	protected void setValue(ParseContext globalContext,
			Object obj, Object value) {
		getDataAcceptor()
				.setBool(obj,
						((Boolean) value).booleanValue());
	}
}
