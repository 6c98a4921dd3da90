/*
 * One key element being read: its XML attributes (id, for, attr.name, attr.type), the parse
 * context and the slot for the value type that handles the key's data elements.
 */
package graphml.io.core;

import org.w3c.dom.NamedNodeMap;

public interface KeyDefinition {
    NamedNodeMap getAttributes();

    ParseContext getContext();

    void setValueType(ValueType type);
}
