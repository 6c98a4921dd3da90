/*
 * List of edges handed out by TreeUtils.edgesToReverse; pop() takes the front edge.
 */
package graphlib.base;

public class NodeQueue extends NodeList2 {
	public Edge pop() {
		return (Edge) super.pop();
	}
}
