/*
 * Orders out-edges by the index of their target nodes, so children keep the graph's node order.
 */
package treelayout;

import java.util.Comparator;

import graphlib.base.Edge;

class NodeOrderComparator implements Comparator {
	NodeOrderComparator() {
	}

	public int compare(Object a, Object b) {
		return Integer.compare(((Edge) a).target().index(), ((Edge) b).target().index());
	}
}
