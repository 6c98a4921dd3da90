/*
 * Load/save filter that accepts every item, so using it excludes nothing from loading or saving.
 */
package graphml.io;

import graphml.io.event.LoadSaveItem;

class TrueFilter implements LoadSaveFilter {
    private final GraphMLIOHandler outer;

    TrueFilter(GraphMLIOHandler outer) {
        this.outer = outer;
    }

    public boolean accept(LoadSaveItem item) {
        return true;
    }
}
