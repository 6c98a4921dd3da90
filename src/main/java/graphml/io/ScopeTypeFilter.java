/*
 * Element filter requiring a key definition's attributes to match the stored name, scope and value
 * type. It tests scope before type, and && stops at the first failing check.
 */
package graphml.io;

import graphml.io.core.KeyDefinition;

class ScopeTypeFilter implements ElementFilter {
    private final String name;
    private final ElementScope scope;
    private final KeyType valueType;
    private final GraphMLIOHandler outer;

    ScopeTypeFilter(GraphMLIOHandler outer, String nameValue, ElementScope scope, KeyType valueType) {
        this.outer = outer;
        this.name = nameValue;
        this.scope = scope;
        this.valueType = valueType;
    }

    public boolean accept(KeyDefinition element) {
        return GraphMLIOHandler.matchesName(element.getAttributes(), this.name)
               && GraphMLIOHandler.matchesScope(element.getAttributes(), this.scope)
               && GraphMLIOHandler.matchesType(element.getAttributes(), this.valueType);
    }
}
