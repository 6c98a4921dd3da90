/*
 * Notified once for each graph a callback value type builds from a data element.
 */
package graphml.io.core;

public interface DeserializationCallback {
    void onDeserialized(DeserializedGraph graph) throws GraphMLException;
}
