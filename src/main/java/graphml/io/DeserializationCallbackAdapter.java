/*
 * Deserialization callback that passes each deserialized graph directly to the owning handler's
 * handleDeserialized; any GraphMLException thrown there propagates to the caller.
 */
package graphml.io;

import graphml.io.core.DeserializationCallback;
import graphml.io.core.DeserializedGraph;
import graphml.io.core.GraphMLException;

class DeserializationCallbackAdapter implements DeserializationCallback {
    private final GraphMLIOHandler outer;

    DeserializationCallbackAdapter(GraphMLIOHandler outer) throws GraphMLException {
        this.outer = outer;
    }

    public void onDeserialized(DeserializedGraph graph) throws GraphMLException {
        this.outer.handleDeserialized(graph);
    }
}
