/*
 * General object list, also used as a stack (push, pop and peek work at the front). cursor()
 * walks a snapshot of the list; the same snapshot cursor serves the node and edge cursors of
 * the graph model.
 */
package graphlib.base;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedList;
import java.util.List;

public class NodeList2 extends LinkedList {
	public NodeList2() {
	}

	public Object first() {
		return getFirst();
	}

	public Object last() {
		return getLast();
	}

	public ListCursor cursor() {
		return new Cursor(this);
	}

	/**
	 * Cursor over a copy of a collection, taken when the cursor is made.
	 */
	static class Cursor implements ListCursor, ChildIterator, EdgeCursor {
		private final List items;
		private int pos;

		Cursor(Collection items) {
			this.items = new ArrayList(items);
		}

		public boolean ok() {
			return pos >= 0 && pos < items.size();
		}

		public void next() {
			pos++;
		}

		public void previous() {
			pos--;
		}

		public void toLast() {
			pos = items.size() - 1;
		}

		public int size() {
			return items.size();
		}

		public Object current() {
			return items.get(pos);
		}

		public Node2 node() {
			return (Node2) items.get(pos);
		}

		public Edge edge() {
			return (Edge) items.get(pos);
		}
	}
}
