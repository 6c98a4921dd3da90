/*
 * Base class of a layout stage on the layout graph; every graph is accepted unless a subclass
 * says otherwise.
 */
package graphlib.layout;

import app.layout.Layouter;

public abstract class LayoutAlgorithm implements Layouter {
	public LayoutAlgorithm() {
	}

	public boolean canLayout(Graph g) {
		return true;
	}

	public abstract void doLayout(Graph g);
}
