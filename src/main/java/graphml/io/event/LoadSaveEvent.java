/*
 * Event around loading or saving one item (graph, node, edge, key or data); as a load/save item
 * it is also what a load/save filter is asked about.
 */
package graphml.io.event;

public class LoadSaveEvent implements LoadSaveItem {
    private final Object item;

    public LoadSaveEvent(Object item) {
        this.item = item;
    }

    public Object getItem() {
        return item;
    }
}
