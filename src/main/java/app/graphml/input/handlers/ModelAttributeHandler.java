/*
 * Parser lookup value registered under m; it keeps the registry that installed it.
 */
package app.graphml.input.handlers;

public class ModelAttributeHandler implements m {

	private final GraphMLSerializerRegistry registry;

	public ModelAttributeHandler(GraphMLSerializerRegistry registry) {
		this.registry = registry;
	}
}
