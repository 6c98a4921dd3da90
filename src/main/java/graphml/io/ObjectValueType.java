/*
 * Value type for arbitrary objects: parseValue hands the whole data node to
 * GraphMLParser.deserialize, and storing the result is left to the inherited ValueType behavior.
 */
package graphml.io;

import org.w3c.dom.Node;

import graphml.io.core.GraphMLException;
import graphml.io.core.GraphMLParser;
import graphml.io.core.ParseContext;
import graphml.io.core.ValueType;

/** Value type used by default for (almost) any object except the
 * supported default value types.
 */
public class ObjectValueType extends ValueType {

	protected Object parseValue(ParseContext globalContext, Node node) throws GraphMLException {
		return GraphMLParser.deserialize(node);
	}
}
