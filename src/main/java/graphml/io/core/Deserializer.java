/*
 * Turns the XML nodes it recognises into objects by setting the result of the event.
 */
package graphml.io.core;

public interface Deserializer {
    void readElement(DeserializationEvent event) throws GraphMLException;
}
