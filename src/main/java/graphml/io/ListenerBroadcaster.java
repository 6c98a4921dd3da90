/*
 * Fans load/save events out to every registered listener, so that one listener object can stand
 * for many. Each on* method hands the same event object to the listeners in registration order,
 * over a snapshot of the list. A LoadSaveVetoException thrown by a listener stops delivery at that
 * point: later listeners never see the event, and the exception reaches the caller.
 */
package graphml.io;

import graphml.io.event.LoadSaveEvent;
import graphml.io.event.LoadSaveListener;
import graphml.io.event.LoadSaveListenerManager;
import graphml.io.event.LoadSaveVetoException;

class ListenerBroadcaster implements LoadSaveListenerManager, LoadSaveListener {
	/**
	 * Raw list kept in registration order; duplicates are allowed, so a listener added twice
	 * receives each event twice.
	 */
	private java.util.List listeners = new java.util.LinkedList();

	// Iteration over listeners is done on a copy of the list, so that
	// listeners can be added/removed during the iteration

	public void addListener(LoadSaveListener lsl) {
		// No duplicate check is made; a listener added from inside a callback first hears the next
		// event, because the current event runs over a copy taken earlier.
		listeners.add(lsl);
	}

	public void removeListener(LoadSaveListener lsl) {
		// Removes only the first equal entry, so a listener added twice must be removed twice; one
		// removed during a callback still gets the current event if it comes later in the
		// snapshot.
		listeners.remove(lsl);
	}

	public void onGraphMLStart(LoadSaveEvent e)
			throws LoadSaveVetoException {
		if (listeners != null)
			for (LoadSaveListener l : new java.util.ArrayList<LoadSaveListener>(listeners)) {
				l.onGraphMLStart(e);
			}
	}

	public void onGraphMLEnd(LoadSaveEvent e)
			throws LoadSaveVetoException {
		if (listeners != null)
			for (LoadSaveListener l : new java.util.ArrayList<LoadSaveListener>(listeners)) {
				l.onGraphMLEnd(e);
			}
	}

	public void onGraphStart(LoadSaveEvent e)
			throws LoadSaveVetoException {
		if (listeners != null)
			for (LoadSaveListener l : new java.util.ArrayList<LoadSaveListener>(listeners)) {
				l.onGraphStart(e);
			}
	}

	public void onGraphEnd(LoadSaveEvent e)
			throws LoadSaveVetoException {
		if (listeners != null)
			for (LoadSaveListener l : new java.util.ArrayList<LoadSaveListener>(listeners)) {
				l.onGraphEnd(e);
			}
	}

	public void onNodeStart(LoadSaveEvent e)
			throws LoadSaveVetoException {
		if (listeners != null)
			for (LoadSaveListener l : new java.util.ArrayList<LoadSaveListener>(listeners)) {
				l.onNodeStart(e);
			}
	}

	public void onNodeEnd(LoadSaveEvent e)
			throws LoadSaveVetoException {
		if (listeners != null)
			for (LoadSaveListener l : new java.util.ArrayList<LoadSaveListener>(listeners)) {
				l.onNodeEnd(e);
			}
	}

	public void onEdgeStart(LoadSaveEvent e)
			throws LoadSaveVetoException {
		if (listeners != null)
			for (LoadSaveListener l : new java.util.ArrayList<LoadSaveListener>(listeners)) {
				l.onEdgeStart(e);
			}
	}

	public void onEdgeEnd(LoadSaveEvent e)
			throws LoadSaveVetoException {
		if (listeners != null)
			for (LoadSaveListener l : new java.util.ArrayList<LoadSaveListener>(listeners)) {
				l.onEdgeEnd(e);
			}
	}

	public void onPortStart(LoadSaveEvent e)
			throws LoadSaveVetoException {
		if (listeners != null)
			for (LoadSaveListener l : new java.util.ArrayList<LoadSaveListener>(listeners)) {
				l.onPortStart(e);
			}
	}

	public void onPortEnd(LoadSaveEvent e)
			throws LoadSaveVetoException {
		if (listeners != null)
			for (LoadSaveListener l : new java.util.ArrayList<LoadSaveListener>(listeners)) {
				l.onPortEnd(e);
			}
	}

	public void onKeyStart(LoadSaveEvent e)
			throws LoadSaveVetoException {
		if (listeners != null)
			for (LoadSaveListener l : new java.util.ArrayList<LoadSaveListener>(listeners)) {
				l.onKeyStart(e);
			}
	}

	public void onKeyEnd(LoadSaveEvent e)
			throws LoadSaveVetoException {
		if (listeners != null)
			for (LoadSaveListener l : new java.util.ArrayList<LoadSaveListener>(listeners)) {
				l.onKeyEnd(e);
			}
	}

	public void onDataStart(LoadSaveEvent e)
			throws LoadSaveVetoException {
		if (listeners != null)
			for (LoadSaveListener l : new java.util.ArrayList<LoadSaveListener>(listeners)) {
				l.onDataStart(e);
			}
	}

	public void onDataEnd(LoadSaveEvent e)
			throws LoadSaveVetoException {
		if (listeners != null)
			for (LoadSaveListener l : new java.util.ArrayList<LoadSaveListener>(listeners)) {
				l.onDataEnd(e);
			}
	}

	public void onDescStart(LoadSaveEvent e)
			throws LoadSaveVetoException {
		if (listeners != null)
			for (LoadSaveListener l : new java.util.ArrayList<LoadSaveListener>(listeners)) {
				l.onDescStart(e);
			}
	}

	public void onDescEnd(LoadSaveEvent e)
			throws LoadSaveVetoException {
		if (listeners != null)
			for (LoadSaveListener l : new java.util.ArrayList<LoadSaveListener>(listeners)) {
				l.onDescEnd(e);
			}
	}
}
