/*
 * Set of overlays whose bounds a DirtyRegionTracker follows; each overlay is held once, in the
 * order it was added.
 */
package app.editor;

import graphlib.base.ListCursor;
import graphlib.base.NodeList2;

public class ObstacleSet {
    private final NodeList2 overlays = new NodeList2();

    public void add(Overlay o) {
        if (!overlays.contains(o)) overlays.add(o);
    }

    public void remove(Overlay o) {
        overlays.remove(o);
    }

    public void clear() {
        overlays.clear();
    }

    public ListCursor iterator() {
        return overlays.cursor();
    }
}
