/*
 * Layout module wrapping a core layouter (not graphlib.layout.LayoutAlgorithm). initialize builds
 * the core through createCoreLayouter; the module lays out only while it is active, and then
 * hands the graph to its core.
 */
package app.algorithms;

import app.layout.Layouter;

public abstract class LayoutAlgorithm implements Layouter {

    private Layouter core;
    private boolean active;

    protected abstract Layouter createCoreLayouter();

    public void initialize() {
        core = createCoreLayouter();
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public Layouter getCoreLayouter() {
        return core;
    }

    public boolean canLayout(graphlib.layout.Graph g) {
        return active && core.canLayout(g);
    }

    public void doLayout(graphlib.layout.Graph g) {
        if (active) {
            core.doLayout(g);
        }
    }
}
