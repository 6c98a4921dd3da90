/*
 * Value type factory that gives every key definition its own new CallbackValueType. All of them
 * share the one deserialization callback supplied at construction, and the key definition argument
 * is ignored.
 */
package graphml.io;

import graphml.io.core.CallbackValueType;
import graphml.io.core.DeserializationCallback;
import graphml.io.core.KeyDefinition;
import graphml.io.core.ValueType;

class CallbackFactory implements ValueTypeFactory {
    private final DeserializationCallback deserializationCallback;
    private final GraphMLIOHandler outer;

    CallbackFactory(GraphMLIOHandler outer, DeserializationCallback deserializationCallback) {
        this.outer = outer;
        this.deserializationCallback = deserializationCallback;
    }

    public ValueType createValueType(KeyDefinition graphMLTree) {
        return new CallbackValueType(this.deserializationCallback);
    }
}
