/*
 * Registry of the serialization handlers of a GraphML writer.
 */
package app.graphml.output;

public interface WriteEvents {
    void addListener(SerializationHandler handler);
}
