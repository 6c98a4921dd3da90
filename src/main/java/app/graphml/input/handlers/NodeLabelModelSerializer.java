/*
 * Serializer of smart node label models and their parameters: both are written by
 * SmartNodeLabelModelSerializer.
 */
package app.graphml.input.handlers;

import app.graphml.output.SerializationEvent;
import app.graphml.output.SerializationHandler;
import app.graphml.output.WriteException;

public class NodeLabelModelSerializer implements SerializationHandler {

	private final SmartNodeLabelModelSerializer smart = new SmartNodeLabelModelSerializer();

	public void handleSerialization(SerializationEvent event) throws WriteException {
		smart.handleSerialization(event);
	}
}
