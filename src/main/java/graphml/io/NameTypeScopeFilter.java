/*
 * Element filter that selects key definitions whose attributes match the stored name, value type
 * and scope together. The checks run in that order joined by &&, so the first mismatch ends the
 * test and the later checks are skipped.
 */
package graphml.io;

import graphml.io.core.KeyDefinition;

class NameTypeScopeFilter implements ElementFilter {
    private final String name;
    private final KeyType valueType;
    private final ElementScope scope;
    private final GraphMLIOHandler outer;

    NameTypeScopeFilter(GraphMLIOHandler outer, String nameValue, KeyType valueType, ElementScope scope) {
        this.outer = outer;
        this.name = nameValue;
        this.valueType = valueType;
        this.scope = scope;
    }

    public boolean accept(KeyDefinition element) {
        return GraphMLIOHandler.matchesName(element.getAttributes(), this.name)
               && GraphMLIOHandler.matchesType(element.getAttributes(), this.valueType)
               && GraphMLIOHandler.matchesScope(element.getAttributes(), this.scope);
    }
}
