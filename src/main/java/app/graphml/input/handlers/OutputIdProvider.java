/*
 * Hands out reference ids for shared resources: equal values get the same id, a new value gets
 * the next number. The references are kept in the order they were handed out, so that
 * NodeRealizerHandler writes each resource once.
 */
package app.graphml.input.handlers;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

import app.graphml.output.SerializationHandler;

public class OutputIdProvider implements sR {

	private final Map references = new LinkedHashMap();

	public OutputIdProvider(Object unused) {
	}

	public ResourceReference getReference(Object value, SerializationHandler serializer) {
		Reference reference = (Reference) references.get(value);
		if (reference == null) {
			reference = new Reference(String.valueOf(references.size() + 1), value, serializer);
			references.put(value, reference);
		}
		return reference;
	}

	/** The references handed out so far, in order. */
	Collection getReferences() {
		return references.values();
	}

	/** A resource value with its id and the serializer that writes it. */
	static final class Reference implements ResourceReference {
		final String id;
		final Object value;
		final SerializationHandler serializer;

		Reference(String id, Object value, SerializationHandler serializer) {
			this.id = id;
			this.value = value;
			this.serializer = serializer;
		}

		public String getId() {
			return id;
		}
	}
}
