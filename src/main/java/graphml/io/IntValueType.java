/*
 * Reads an int-typed data element and stores it through the data acceptor; parseValue merges split
 * text into one first child before Integer.valueOf reads it.
 */
package graphml.io;

import org.w3c.dom.Node;

import graphml.io.core.GraphMLException;
import graphml.io.core.ParseContext;
import graphml.io.core.ValueType;

/** Value type used for int-values */
public class IntValueType extends ValueType {

	protected Object parseValue(ParseContext globalContext, Node node) throws GraphMLException {
		node.normalize();

		Node valueNode = node.getFirstChild();
		// An empty element, or one whose first child is not text, raises GraphMLException; text
		// that is not a plain integer, such as " 42" with a space, throws NumberFormatException
		// instead.
		if ((valueNode != null) && (valueNode.getNodeType() == Node.TEXT_NODE))
			return Integer.valueOf(valueNode.getNodeValue());
		else
			throw new GraphMLException(
					"Invalid child content for value type int");
	}

	protected void setValue(ParseContext globalContext,
			Object obj, Object value) {
		getDataAcceptor().setInt(obj,
				((Integer) value).intValue());
	}
}
