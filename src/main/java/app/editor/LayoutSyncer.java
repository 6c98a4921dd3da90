/*
 * Wraps a graph's layout operations and forwards every call, with syncLayouts also repairing the
 * target's node list afterwards. The owner, a view or model context, supplies the wrapped
 * operations and decides how a cleaned node is re-routed. Node fixes over sourceMap precede edge
 * fixes over targetMap.
 */
package app.editor;

import java.util.Iterator;
import java.util.Map;

import app.ops.LayoutOperations;
import graphlib.base.Edge;
import graphlib.base.Graph;
import graphlib.base.Node2;
import app.editor.nodes.Bendable;
import z.z.hierarchy.GroupHierarchy;

/*
Delegates to the layout operations of the owner's graph. After
syncing, bend and segment nodes are removed from the target graph
and edge routes are re-attached to the mapped end nodes.
*/
final class LayoutSyncer implements LayoutOperations {
	
	private final LayoutHost owner;
	private final LayoutOperations delegate;
	
	LayoutSyncer(ViewContext viewContext) {
		this(viewContext, viewContext.graph.getLayoutOperations());
	}
	
	LayoutSyncer(ModelContext modelContext) {
		this(modelContext, modelContext.graph.getLayoutOperations());
	}
	
	private LayoutSyncer(LayoutHost owner, LayoutOperations delegate) {
		this.owner = owner;
		this.delegate = delegate;
	}
	
	public Node2 copyNode(Graph g, Node2 n) {
		return delegate.copyNode(g, n);
	}
	
	public Edge copyEdge(final Graph g, final Node2 n1, final Node2 n2, final Edge e) {
		return delegate.copyEdge(g, n1, n2, e);
	}
	
	public Graph newModel() {
		return delegate.newModel();
	}
	
	public void onModelCopied(final Graph src, final Graph target) {
		delegate.onModelCopied(src, target);
	}
	
	/**
	 * Both graphs must implement NodeAccessor, since they are cast below; sourceMap maps source
	 * nodes to target nodes and targetMap maps source edges to target edges.
	 */
	public void onModelCopiedWithMaps(final Graph source, final Graph target, final Map sourceMap, final Map targetMap) {
		delegate.onModelCopiedWithMaps(source, target, sourceMap, targetMap);
		
		// remove bend nodes and segment nodes in target:
		GroupHierarchy sl = ((NodeAccessor)source).getGroupHierarchy();
		GroupHierarchy tl = ((NodeAccessor)target).getGroupHierarchy();
		NodeAccessor ta = (NodeAccessor)target;
		
		// adjust nodes:
		for (Iterator it = sourceMap.entrySet().iterator(); it.hasNext(); ) {

			Map.Entry entry = (Map.Entry) it.next();
			Node2 from = (Node2)entry.getKey();
			Node2 to = (Node2)entry.getValue();
			
			Node2 parent = sl.getParent(from);
			if (parent != null) {
				// Only children whose parent also has a target counterpart are touched; unmapped
				// parents leave the child as is.
				Node2 exchange = (Node2)(sourceMap.get(parent));
				if (exchange != null) {
					// parent corresponds to node in target:
					// remove bend or segment node from exchange:
					boolean rebuild = false;
					if (tl.isBendNode(exchange)) {
						tl.removeBendNode(exchange);
						rebuild = true;
					} else if (tl.isSegment(exchange)) {
						tl.removeSegment(exchange);
						rebuild = true;
					}
					
					if (rebuild) {
						// Re-routing is asked only after a bend or segment was removed, and the
						// result is stored only when non-null and different from the current graph
						// node.
						GraphNode gn = chooseRoute(parent, exchange);
						if (gn != null && gn != ta.getNodeView(exchange)) 
							ta.setGraphNode(exchange, gn);
					}
					
					tl.put(to, exchange);
				}
			}
			
		}
		
		// adjust edges:
		for (Iterator it = targetMap.entrySet().iterator(); it.hasNext(); ) {

			Map.Entry entry = (Map.Entry) it.next();
			Edge from = (Edge)entry.getKey();
			Edge to = (Edge)entry.getValue();
			
			if (sl.hasRoute(from)) {
				// adjust target nodes:
				boolean rebuild = false;
				Node2 tn = to.source();	// start at current source of to
				// Walks up from the route's start to the first node found in sourceMap: if start s
				// is unmapped but its parent maps to P, the source becomes P.
				for (Node2 sn = sl.getStart(from); sn != null; sn = sl.getParent(sn)) {
					Node2 p = (Node2)sourceMap.get(sn);
					if (p != null) { 
						if (tn != p) {
							tn = p;
							rebuild = true;
						}
						break;
					}
				}
				
				Node2 sn = to.target();
				for (Node2 tp = sl.getLastNode(from); tp != null; tp = sl.getParent(tp)) {
					Node2 p = (Node2)sourceMap.get(tp);
					if (p != null) { 
						if (sn != p) {
							sn = p;
							rebuild = true;
						}
						break;
					}
				}
				
				// Routes whose ends already match are left untouched.
				if (rebuild) 
						target.setRoute(to, tn, sn);
			}
		}
		
	}
	
	/**
	 * Any owner kind other than 1 is routed through ModelContext.
	 */
	private GraphNode chooseRoute(final Node2 real, final Node2 exchange) {
		// kind 1 marks a ViewContext owner
		if (1 == owner.getKind()) 
			return ((ViewContext)owner).route(real, exchange);
		else
			return ((ModelContext)owner).route(real, exchange);
	}
	
	/**
	 * Takes the target's graph node; for a composite it detaches the first child, after giving it
	 * the container's width, and clears that child's routable flag, returning the container;
	 * otherwise it clears the flag on the node itself.
	 */
	static GraphNode clearBends(final Node2 source, final Node2 target) {
		GraphNode gn = ((NodeAccessor)target.getGraph()).getNodeView(target);
		if (gn instanceof CompositeNode) {
			CompositeNode cn = (CompositeNode)gn;
			GraphNode old = cn.getChild(0);
			
			// copy size from container to child
			old.setWidth(cn.getWidth());
			
			cn.remove(old);
			
			// reset the routable flag of the removed child
			if (old instanceof Bendable) ((Bendable)old).setRoutable(false);
			return gn;
		}
		if (gn instanceof Bendable) ((Bendable)gn).setRoutable(false);
		
		return gn;
	}
	
}
