/*
 * Builds a fresh WeakHashMap-backed data map on each call, so key definitions never share storage
 * and stored values don't keep their key objects alive.
 */
package graphml.io;

import java.util.WeakHashMap;

import graphlib.base.NodeMap;
import graphml.io.core.KeyDefinition;
import graphlib.util.Toolkit;

class WeakMapDataProvider2 implements AcceptorProvider {
    private final GraphMLIOHandler outer;

    WeakMapDataProvider2(GraphMLIOHandler outer) {
        this.outer = outer;
    }

    public NodeMap getAcceptor(KeyDefinition graphMLTree) {
        return Toolkit.createDataMap(new WeakHashMap());
    }
}
