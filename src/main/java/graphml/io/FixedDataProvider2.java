/*
 * Acceptor provider fixed at construction: whatever key definition is passed, getAcceptor returns
 * the same acceptor, so every key using it shares one store.
 */
package graphml.io;

import graphlib.base.NodeMap;
import graphml.io.core.KeyDefinition;

class FixedDataProvider2 implements AcceptorProvider {
    private final NodeMap dataAcceptor;
    private final GraphMLIOHandler outer;

    FixedDataProvider2(GraphMLIOHandler outer, NodeMap dataAcceptor) {
        this.outer = outer;
        this.dataAcceptor = dataAcceptor;
    }

    public NodeMap getAcceptor(KeyDefinition graphMLTree) {
        return this.dataAcceptor;
    }
}
