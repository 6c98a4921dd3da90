/*
 * Reads a float-typed data element and stores it with setFloat; normalize merges split text so
 * that the first child holds the whole number.
 */
package graphml.io;

import org.w3c.dom.Node;

import graphml.io.core.GraphMLException;
import graphml.io.core.ParseContext;
import graphml.io.core.ValueType;

/** Value type used for float-values */
public class FloatValueType extends ValueType {

	protected Object parseValue(ParseContext globalContext, Node node) throws GraphMLException {
		node.normalize();

		Node valueNode = node.getFirstChild();
		// Float.valueOf ignores surrounding whitespace, so " 1.5 " gives 1.5f; other non-numeric
		// text throws NumberFormatException, while a missing or non-text first child raises
		// GraphMLException.
		if ((valueNode != null) && (valueNode.getNodeType() == Node.TEXT_NODE))
			return Float.valueOf(valueNode.getNodeValue());
		else
			throw new GraphMLException(
					"Invalid child content for value type float");
	}

	protected void setValue(ParseContext globalContext,
			Object obj, Object value) {
		getDataAcceptor().setFloat(obj,
				((Float) value).floatValue());
	}
}
