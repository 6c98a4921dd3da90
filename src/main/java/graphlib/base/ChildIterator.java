/*
 * Node cursor: stands on a node while ok(), can move both ways and knows how many nodes it covers.
 */
package graphlib.base;

public interface ChildIterator {
	boolean ok();

	void next();

	Node2 node();

	void toLast();

	void previous();

	int size();
}
