/*
 * Acceptor provider fixed at construction: whatever key definition is passed, getAcceptor returns
 * the same acceptor, so every key using it shares one store.
 */
package graphml.io;

import graphml.graph.DataAcceptor;
import graphml.io.core.KeyDefinition;

class FixedDataProvider2 implements AcceptorProvider {
    private final DataAcceptor dataAcceptor;
    private final GraphMLIOHandler outer;

    FixedDataProvider2(GraphMLIOHandler outer, DataAcceptor dataAcceptor) {
        this.outer = outer;
        this.dataAcceptor = dataAcceptor;
    }

    public DataAcceptor getAcceptor(KeyDefinition graphMLTree) {
        return this.dataAcceptor;
    }
}
