/*
 * Acceptor provider that ignores the key definition and always returns the acceptor given at
 * construction, so every key it serves writes into one store.
 */
package graphml.io;

import graphml.graph.DataAcceptor;
import graphml.io.core.KeyDefinition;

class FixedDataProvider implements AcceptorProvider {
    private final DataAcceptor dataAcceptor;
    private final GraphMLIOHandler outer;

    FixedDataProvider(GraphMLIOHandler outer, DataAcceptor dataAcceptor) {
        this.outer = outer;
        this.dataAcceptor = dataAcceptor;
    }

    public DataAcceptor getAcceptor(KeyDefinition graphMLTree) {
        return this.dataAcceptor;
    }
}
