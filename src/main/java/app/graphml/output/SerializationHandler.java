/*
 * Writes the items it recognises from serialization events and marks those events handled.
 */
package app.graphml.output;

public interface SerializationHandler {
    void handleSerialization(SerializationEvent event) throws WriteException;
}
