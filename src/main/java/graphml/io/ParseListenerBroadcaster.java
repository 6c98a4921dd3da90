/*
 * Fans parse events out to every registered ParseListener, so that one listener object can stand
 * for many. Each on* method walks a fresh ArrayList copy of the list and passes the same event to
 * each listener in registration order. Because the copy is taken per event, listeners may add or
 * remove others from inside a callback, and such changes apply from the next event on. A
 * GraphMLException from any listener ends delivery of that event and propagates to the caller.
 */
package graphml.io;

import graphml.io.core.GraphMLException;
import graphml.io.core.ParseEvent;
import graphml.io.core.ParseListener;
import graphml.io.core.ParseListenerManager;

class ParseListenerBroadcaster implements ParseListenerManager, ParseListener {
	/**
	 * Raw list in registration order; it may hold one listener more than once, and each entry gets
	 * every event.
	 */
	private java.util.List listeners = new java.util.LinkedList();

	public void addListener(ParseListener lsl) {
		listeners.add(lsl);
	}

	public void removeListener(ParseListener lsl) {
		// List.remove drops only the first entry that equals the argument.
		listeners.remove(lsl);
	}

	public void onGraphMLStart(ParseEvent e) throws GraphMLException {
		if (listeners != null)
			for (ParseListener l :new java.util.ArrayList<ParseListener>( listeners)) {
				l.onGraphMLStart(e);
			}
	}

	public void onGraphMLEnd(ParseEvent e)
			throws GraphMLException {
		if (listeners != null)
			for (ParseListener l : new java.util.ArrayList<ParseListener>(listeners)) {
				// End events use the same snapshot loop, so a listener removed during the matching
				// start event no longer receives this end event.
				l.onGraphMLEnd(e);
			}
	}

	public void onGraphStart(ParseEvent e)
			throws GraphMLException {
		if (listeners != null)
			for (ParseListener l : new java.util.ArrayList<ParseListener>(listeners)) {
				l.onGraphStart(e);
			}
	}

	public void onGraphEnd(ParseEvent e)
			throws GraphMLException {
		if (listeners != null)
			for (ParseListener l : new java.util.ArrayList<ParseListener>(listeners)) {
				l.onGraphEnd(e);
			}
	}

	public void onNodeStart(ParseEvent e)
			throws GraphMLException {
		if (listeners != null)
			for (ParseListener l : new java.util.ArrayList<ParseListener>(listeners)) {
				l.onNodeStart(e);
			}
	}

	public void onNodeEnd(ParseEvent e)
			throws GraphMLException {
		if (listeners != null)
			for (ParseListener l : new java.util.ArrayList<ParseListener>(listeners)) {
				l.onNodeEnd(e);
			}
	}

	public void onEdgeStart(ParseEvent e)
			throws GraphMLException {
		if (listeners != null)
			for (ParseListener l : new java.util.ArrayList<ParseListener>(listeners)) {
				l.onEdgeStart(e);
			}
	}

	public void onEdgeEnd(ParseEvent e)
			throws GraphMLException {
		if (listeners != null)
			for (ParseListener l : new java.util.ArrayList<ParseListener>(listeners)) {
				l.onEdgeEnd(e);
			}
	}

	public void onPortStart(ParseEvent e)
			throws GraphMLException {
		if (listeners != null)
			for (ParseListener l : new java.util.ArrayList<ParseListener>(listeners)) {
				l.onPortStart(e);
			}
	}

	public void onPortEnd(ParseEvent e)
			throws GraphMLException {
		if (listeners != null)
			for (ParseListener l : new java.util.ArrayList<ParseListener>(listeners)) {
				l.onPortEnd(e);
			}
	}

	public void onKeyStart(ParseEvent e)
			throws GraphMLException {
		if (listeners != null)
			for (ParseListener l : new java.util.ArrayList<ParseListener>(listeners)) {
				l.onKeyStart(e);
			}
	}

	public void onKeyEnd(ParseEvent e)
			throws GraphMLException {
		if (listeners != null)
			for (ParseListener l : new java.util.ArrayList<ParseListener>(listeners)) {
				l.onKeyEnd(e);
			}
	}

	public void onDataStart(ParseEvent e)
			throws GraphMLException {
		if (listeners != null)
			for (ParseListener l : new java.util.ArrayList<ParseListener>(listeners)) {
				l.onDataStart(e);
			}
	}

	public void onDataEnd(ParseEvent e)
			throws GraphMLException {
		if (listeners != null)
			for (ParseListener l : new java.util.ArrayList<ParseListener>(listeners)) {
				l.onDataEnd(e);
			}
	}

	public void onDescStart(ParseEvent e)
			throws GraphMLException {
		if (listeners != null)
			for (ParseListener l : new java.util.ArrayList<ParseListener>(listeners)) {
				l.onDescStart(e);
			}
	}

	public void onDescEnd(ParseEvent e)
			throws GraphMLException {
		if (listeners != null)
			for (ParseListener l : new java.util.ArrayList<ParseListener>(listeners)) {
				l.onDescEnd(e);
			}
	}
}
