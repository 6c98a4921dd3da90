/*
 * Layout stage that owns the per-edge target port constraints of a tree. It runs a TreeLayout
 * while the graph carries, under TARGET_PORT_CONSTRAINTS, a PortConstraintMap that answers from
 * the constraints fixed for "any side" edges first and from its own constraints otherwise.
 */
package treelayout;

import java.util.HashMap;

import graphlib.base.NodeMap;

class ParentLayout extends graphlib.layout.LayoutAlgorithm {
	/** Data key of the port constraints seen during the tree layout. */
	static final Object TARGET_PORT_CONSTRAINTS = "ParentLayout.TARGET_PORT_CONSTRAINTS";

	private final NodeMap targetPortConstraints;
	private final HashMap anySideTargetPortConstraints;
	private final TreeLayout treeLayout = new TreeLayout();

	ParentLayout(NodeMap targetPortConstraints, HashMap anySideTargetPortConstraints) {
		this.targetPortConstraints = targetPortConstraints;
		this.anySideTargetPortConstraints = anySideTargetPortConstraints;
	}

	static NodeMap getTargetPortConstraints(ParentLayout layout) {
		return layout.targetPortConstraints;
	}

	public void doLayout(graphlib.layout.Graph g) {
		g.putData(TARGET_PORT_CONSTRAINTS, new PortConstraintMap(this, anySideTargetPortConstraints));
		try {
			treeLayout.doLayout(g);
		} finally {
			g.removeDataProvider(TARGET_PORT_CONSTRAINTS);
		}
	}
}
