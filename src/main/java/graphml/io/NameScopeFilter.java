/*
 * Element filter that selects key definitions whose attributes match both the stored name and
 * scope; the value type is never checked, so a key of any type with that name and scope passes.
 */
package graphml.io;

import graphml.io.core.KeyDefinition;

class NameScopeFilter implements ElementFilter {
    private final String name;
    private final ElementScope scope;
    private final GraphMLIOHandler outer;

    NameScopeFilter(GraphMLIOHandler outer, String nameValue, ElementScope scope) {
        this.outer = outer;
        this.name = nameValue;
        this.scope = scope;
    }

    public boolean accept(KeyDefinition element) {
        return GraphMLIOHandler.matchesName(element.getAttributes(), this.name)
               && GraphMLIOHandler.matchesScope(element.getAttributes(), this.scope);
    }
}
