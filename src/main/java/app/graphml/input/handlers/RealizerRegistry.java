/*
 * Gives the node-realizer serializer used where no serializer list is at hand: the serializer of
 * generic node realizers, shared by all callers.
 */
package app.graphml.input.handlers;

public final class RealizerRegistry {

	private static final GraphmlSerializer SERIALIZER = new GenericNodeRealizerSerializer();

	public static GraphmlSerializer getSerializer() {
		return SERIALIZER;
	}
}
