/*
 * Parser lookup value that the serializer registry registers under m.
 */
package app.graphml.input.handlers;

public class ModelAttributeHandler implements m {

	public ModelAttributeHandler(GraphMLSerializerRegistry registry) {
	}
}
