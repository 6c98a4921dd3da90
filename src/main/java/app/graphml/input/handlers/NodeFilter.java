/*
 * Callback of NodeTraversal for each DOM node: false rejects the node so that its subtree is not
 * visited, true goes on.
 */
package app.graphml.input.handlers;

import org.w3c.dom.Node;

public interface NodeFilter {
	boolean accept(Node node);
}
