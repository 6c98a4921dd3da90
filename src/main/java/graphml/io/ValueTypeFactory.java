/*
 * Supplies the value type for one chosen key.
 */
package graphml.io;

import graphml.io.core.KeyDefinition;
import graphml.io.core.ValueType;

public interface ValueTypeFactory {
    ValueType createValueType(KeyDefinition key);
}
