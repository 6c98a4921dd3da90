/*
 * Supplies key storage: each getAcceptor call wraps a new WeakHashMap, so no two key definitions
 * share storage, and entries need not keep their key objects alive.
 */
package graphml.io;

import java.util.WeakHashMap;

import graphlib.base.NodeMap;
import graphml.io.core.KeyDefinition;
import graphlib.util.Toolkit;

class WeakMapDataProvider implements AcceptorProvider {
    private final GraphMLIOHandler outer;

    WeakMapDataProvider(GraphMLIOHandler outer) {
        this.outer = outer;
    }

    public NodeMap getAcceptor(KeyDefinition graphMLTree) {
        return Toolkit.createDataMap(new WeakHashMap());
    }
}
