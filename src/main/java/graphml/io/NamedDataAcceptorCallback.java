/*
 * Key handler that binds every key definition carrying a given name to one shared data acceptor.
 * For each matching key it builds a fresh value type from the stored KeyType, attaches the
 * acceptor, configures that value type against the key and installs it on the key. Keys with any
 * other name are left unchanged, so each matching key gets its own value type while all of them
 * write through the same acceptor.
 */
package graphml.io;

import graphlib.base.NodeMap;
import graphml.io.core.GraphMLException;
import graphml.io.core.KeyDefinition;
import graphml.io.core.KeyHandler;
import graphml.io.core.ValueType;

class NamedDataAcceptorCallback implements KeyHandler {
    private final String name;
    private final KeyType valueType;
    private final NodeMap dataAcceptor;
    private final GraphMLIOHandler outer;

    NamedDataAcceptorCallback(GraphMLIOHandler outer, String nameValue, KeyType valueType, NodeMap dataAcceptor) throws GraphMLException {
        this.outer = outer;
        this.name = nameValue;
        this.valueType = valueType;
        this.dataAcceptor = dataAcceptor;
    }

    public void handle(KeyDefinition element) throws GraphMLException {
        if (GraphMLIOHandler.matchesName(element.getAttributes(), this.name)) {
            ValueType valueType = GraphMLIOHandler.createValueType(this.valueType);
            valueType.setDataAcceptor(this.dataAcceptor);
            GraphMLIOHandler.configureValueType(element, valueType, true);
            element.setValueType(valueType);
        }

    }
}
