/*
 * Parser lookup value that the serializer registry registers under m.
 */
package app.graphml.input.handlers;

public class ModelAttributeHandler implements ModelAttributeLookup {

	public ModelAttributeHandler(GraphMLSerializerRegistry registry) {
	}
}
