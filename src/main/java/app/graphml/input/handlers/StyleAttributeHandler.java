/*
 * Parser lookup value that the serializer registry registers under C.
 */
package app.graphml.input.handlers;

public class StyleAttributeHandler implements StyleAttributeLookup {

	public StyleAttributeHandler(GraphMLSerializerRegistry registry) {
	}
}
