/*
 * Parser lookup value registered under C; it keeps the registry that installed it.
 */
package app.graphml.input.handlers;

public class StyleAttributeHandler implements C {

	private final GraphMLSerializerRegistry registry;

	public StyleAttributeHandler(GraphMLSerializerRegistry registry) {
		this.registry = registry;
	}
}
