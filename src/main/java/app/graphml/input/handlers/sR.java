/*
 * Writer lookup: hands out reference ids for shared resources, one per distinct value, so that
 * each resource is written once in the Resources section.
 */
package app.graphml.input.handlers;

import app.graphml.output.SerializationHandler;

public interface sR {
	ResourceReference getReference(Object value, SerializationHandler serializer);
}
