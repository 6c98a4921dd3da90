/*
 * Acceptor provider that ignores the key definition and always returns the acceptor given at
 * construction, so every key it serves writes into one store.
 */
package graphml.io;

import graphlib.base.NodeMap;
import graphml.io.core.KeyDefinition;

class FixedDataProvider implements AcceptorProvider {
    private final NodeMap dataAcceptor;
    private final GraphMLIOHandler outer;

    FixedDataProvider(GraphMLIOHandler outer, NodeMap dataAcceptor) {
        this.outer = outer;
        this.dataAcceptor = dataAcceptor;
    }

    public NodeMap getAcceptor(KeyDefinition graphMLTree) {
        return this.dataAcceptor;
    }
}
