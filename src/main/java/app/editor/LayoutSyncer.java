/*
 * Wraps a graph's layout operations and forwards every call, with syncLayouts also repairing the
 * target's node list afterwards. The owner, a view or model context, supplies the wrapped
 * operations and decides how a cleaned node is re-routed. Node fixes over nodeMap precede edge
 * fixes over edgeMap.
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
	 * Both graphs must implement NodeAccessor, since they are cast below; nodeMap maps source
	 * nodes to target nodes and edgeMap maps source edges to target edges.
	 */
	public void onModelCopiedWithMaps(final Graph source, final Graph target, final Map nodeMap, final Map edgeMap) {
		delegate.onModelCopiedWithMaps(source, target, nodeMap, edgeMap);
		
		// remove bend nodes and segment nodes in target:
		GroupHierarchy sourceHierarchy = ((NodeAccessor)source).getGroupHierarchy();
		GroupHierarchy targetHierarchy = ((NodeAccessor)target).getGroupHierarchy();
		NodeAccessor targetGraph = (NodeAccessor)target;
		
		// adjust nodes:
		for (Iterator it = nodeMap.entrySet().iterator(); it.hasNext(); ) {

			Map.Entry entry = (Map.Entry) it.next();
			Node2 from = (Node2)entry.getKey();
			Node2 to = (Node2)entry.getValue();
			
			Node2 parent = sourceHierarchy.getParent(from);
			if (parent != null) {
				// Only children whose parent also has a target counterpart are touched; unmapped
				// parents leave the child as is.
				Node2 parentCopy = (Node2)(nodeMap.get(parent));
				if (parentCopy != null) {
					// parent corresponds to node in target:
					// remove bend or segment node from parentCopy:
					boolean rebuild = false;
					if (targetHierarchy.isBendNode(parentCopy)) {
						targetHierarchy.removeBendNode(parentCopy);
						rebuild = true;
					} else if (targetHierarchy.isSegment(parentCopy)) {
						targetHierarchy.removeSegment(parentCopy);
						rebuild = true;
					}
					
					if (rebuild) {
						// Re-routing is asked only after a bend or segment was removed, and the
						// result is stored only when non-null and different from the current graph
						// node.
						GraphNode gn = chooseRoute(parent, parentCopy);
						if (gn != null && gn != targetGraph.getNodeView(parentCopy)) 
							targetGraph.setGraphNode(parentCopy, gn);
					}
					
					targetHierarchy.put(to, parentCopy);
				}
			}
			
		}
		
		// adjust edges:
		for (Iterator it = edgeMap.entrySet().iterator(); it.hasNext(); ) {

			Map.Entry entry = (Map.Entry) it.next();
			Edge from = (Edge)entry.getKey();
			Edge to = (Edge)entry.getValue();
			
			if (sourceHierarchy.hasRoute(from)) {
				// adjust target nodes:
				boolean rebuild = false;
				Node2 newSource = to.source();	// start at current source of to
				// Walks up from the route's start to the first node found in nodeMap: if start s
				// is unmapped but its parent maps to P, the source becomes P.
				for (Node2 sn = sourceHierarchy.getStart(from); sn != null; sn = sourceHierarchy.getParent(sn)) {
					Node2 p = (Node2)nodeMap.get(sn);
					if (p != null) { 
						if (newSource != p) {
							newSource = p;
							rebuild = true;
						}
						break;
					}
				}
				
				Node2 newTarget = to.target();
				for (Node2 tp = sourceHierarchy.getLastNode(from); tp != null; tp = sourceHierarchy.getParent(tp)) {
					Node2 p = (Node2)nodeMap.get(tp);
					if (p != null) { 
						if (newTarget != p) {
							newTarget = p;
							rebuild = true;
						}
						break;
					}
				}
				
				// Routes whose ends already match are left untouched.
				if (rebuild) 
						target.changeEdge(to, newSource, newTarget);
			}
		}
		
	}
	
	/**
	 * Any owner kind other than 1 is routed through ModelContext.
	 */
	private GraphNode chooseRoute(final Node2 real, final Node2 parentCopy) {
		// kind 1 marks a ViewContext owner
		if (1 == owner.getKind()) 
			return ((ViewContext)owner).route(real, parentCopy);
		else
			return ((ModelContext)owner).route(real, parentCopy);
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
