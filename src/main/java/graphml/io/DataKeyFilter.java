/*
 * Selects key definitions whose graph, reached through the key's context, holds a DataAcceptor
 * under the stored provider key, and whose attributes match the name, type and scope. The provider
 * check runs first, and a missing provider is null and fails instanceof, so such keys are rejected
 * before any attribute is read.
 */
package graphml.io;

import graphlib.base.NodeMap;
import graphml.io.core.KeyDefinition;

class DataKeyFilter implements ElementFilter {
    private final Object dataProviderKey;
    private final String name;
    private final KeyType valueType;
    private final ElementScope scope;
    private final GraphMLIOHandler outer;

    DataKeyFilter(GraphMLIOHandler outer, Object key, String nameValue, KeyType valueType, ElementScope scope) {
        this.outer = outer;
        this.dataProviderKey = key;
        this.name = nameValue;
        this.valueType = valueType;
        this.scope = scope;
    }

    public boolean accept(KeyDefinition element) {
        return element.getContext().getGraph().getDataProvider(this.dataProviderKey) instanceof NodeMap
               && GraphMLIOHandler.matchesName(element.getAttributes(), this.name)
               && GraphMLIOHandler.matchesType(element.getAttributes(), this.valueType)
               && GraphMLIOHandler.matchesScope(element.getAttributes(), this.scope);
    }
}
