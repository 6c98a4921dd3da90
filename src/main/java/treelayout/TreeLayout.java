/*
 * Lays out a graph that must be a tree, taking each node's X from subtree contours and its Y from
 * per-level heights. doLayout fixes the order: it sorts out-edges with the comparator, builds a
 * contour per node bottom-up in buildContours, turns contour offsets into absolute X top-down in
 * positionNodes, then assigns Y per depth plus optional ports and bends in layoutLevels. The
 * nodeInfo map holding the contours lives only for one doLayout call, and graph and spanningTree
 * are overwritten on each call, so the private steps depend on doLayout having set them first.
 */
package treelayout;

import java.util.Comparator;

class TreeLayout extends graphlib.layout.LayoutAlgorithm {
	
	// --- Fields --------------------------------------------------------------------------------------------------
		
	// Debug mode
	private static final boolean debugMode = false;
	
	// Algorithm data members
	private SpanningTree spanningTree;						// The resulting spanning tree
	private graphlib.layout.Graph graph;										// Graph to be layed out
	private double nodeSeparation = 20.0;				// Minimal horizontal distance between neighbouring subtrees
	private double levelSeparation = 40.0;					// Vertical distance between levels
	/**
	 * Null is allowed and skips sorting; otherwise it orders each node's out-edges, which decides
	 * which child counts as first, the left-most anchor, during contour building.
	 */
	private Comparator childComparator = 
		new NodeOrderComparator();									// Used for sorting children
	/**
	 * Only valid inside doLayout, where it is created before the layout steps and disposed at the
	 * end; each entry is a Contour whose offset is the node's X relative to its parent.
	 */
	private graphlib.base.NodeMap nodeInfo;									// Maps the nodes to their horizontal contours obtained in a bottom-up traversal
	
	// Options
	private int alignment = ALIGN_CENTER;
	/**
	 * Any int is accepted; layoutLevels only acts on DIRECTION_UP and DIRECTION_RIGHT, so any
	 * other value gets no port step, like DIRECTION_DOWN.
	 */
	private int orientation = DIRECTION_DOWN;
	
	// Orientation values
	public static final int DIRECTION_DOWN = 0;
	public static final int DIRECTION_UP = 1;
	public static final int DIRECTION_RIGHT = 2;
	
	// Alignment values
	public static final int ALIGN_CENTER = 0;
	public static final int ALIGN_LEFT = 1;
	
	// --- Methods -------------------------------------------------------------------------------------------------
	
	public void setChildComparator(Comparator comparator) {
		this.childComparator = comparator;
	}
	
	public Comparator getChildComparator() {
		return this.childComparator;
	}

	public void setOrientation(int orientation) {
		this.orientation = orientation;
	}

	public int getOrientation() {
		return orientation;
	}

	public void setAlignment(int alignment) {
		this.alignment = alignment;
	}
	
	public int getAlignment() {
		return alignment;
	}
	
	public void setNodeSeparation(double nodeSeparation) {
		this.nodeSeparation = nodeSeparation;
	}

	public double getNodeSeparation() {
		return nodeSeparation;
	}

	public void setLevelSeparation(double levelSeparation) {
		this.levelSeparation = levelSeparation;
	}

	public double getLevelSeparation() {
		return levelSeparation;
	}
	
	public boolean isTree(graphlib.layout.Graph g) {
		return graphlib.algo.TreeUtils.isTree(g);
	}
		
	// Main algorithm
	public void doLayout(graphlib.layout.Graph g) {
		// Check if input graph is a tree
		if(!isTree(g)) {
			// A non-tree is rejected before any field, map or edge is touched.
			throw new graphlib.base.GraphException("Graph is not a tree");
		}
	
		// Compute edges that have to be reversed to make tree directed
		graphlib.base.NodeQueue nq = graphlib.algo.TreeUtils.edgesToReverse(g);
		
		// Set graph and create spanning tree
		this.graph = g;
		this.spanningTree = new SpanningTree(g);
		
		graphlib.layout.EdgeRouting.prepare(g);
	
		// Create the map holding the contours of the nodes
		this.nodeInfo = g.createNodeMap();
		
		// Do layout
		if(!g.isEmpty()) {
			// Sort children of each node
			sortChildren();
			
			// Build contours
			buildContours(spanningTree.getRoot());
			
			// Position the nodes
			positionNodes(spanningTree);
		
			// Layout the levels
			layoutLevels(spanningTree);
		}
			
		// Reverse edges of the queue again
		graphlib.base.Edge e;
		// Runs even for an empty graph; the edge layout is reversed along with the edge so the
		// route's points keep matching the swapped source and target.
		while(!nq.isEmpty()) {
			e = nq.pop();
			
			// Reverse edge
			graphlib.layout.EdgeRouting.reverse(g.getEdgeLayout(e));
			g.reverseEdge(e);
		}
		
		// Release the contour map
		g.disposeNodeMap(nodeInfo);
	}
		
	/**
	 * Sorts the out-edges of every node in the graph, not only of the spanning tree; a null
	 * comparator keeps the existing edge order.
	 */
	private void sortChildren() {
		// Do sort (if needed)
		if(childComparator != null) {
			graphlib.base.ChildIterator it;
			for(it = graph.nodes(); it.ok(); it.next()) {
				graphlib.base.Node2 child = it.node();
				child.sortOutEdges(childComparator);
			}
		}
	}
	
	/**
	 * Records for each depth the tallest node in the subtree under cur, recursing through
	 * successors; table must have an entry for the deepest level reached or an
	 * ArrayIndexOutOfBoundsException follows.
	 */
	private void measureLevels(double[] table, int level, graphlib.base.Node2 cur) {
		table[level] = Math.max(table[level], graph.getHeight(cur));
      
    	for(graphlib.base.ChildIterator it = cur.successors(); it.ok(); it.next()) {
			graphlib.base.Node2 child = it.node();
			measureLevels(table, level + 1, child);
		}
	}
	
	// Layout the levels of the tree calculated by the spanning-tree algorithm
	private void layoutLevels(SpanningTree t) {	// t = spanning tree to be used
		// height is the Y of the bottom of the level being placed; cx is the bottom of the current
		// level during the bend step.
		double cx = 0.0;
		double height = 0.0;
		
		// Calculate the max. height of each level
		graphlib.base.NodeList2[] levels = collectLevels(t);
		double levelHeights[] = new double[levels.length];
		
		// levelHeights[i] is the tallest node at depth i, or 0 for a level without nodes.
		for(int i = 0; i < levels.length; i++) {
			graphlib.base.NodeList2 nl = levels[i];
			
      		double maxHeight = 0.0;
        	for(graphlib.base.ListCursor lc = nl.cursor(); lc.ok(); lc.next()) {
				graphlib.base.Node2 n = (graphlib.base.Node2) lc.current();
				
				maxHeight = Math.max(maxHeight, graph.getHeight(n));
		  	}
      		
      		levelHeights[i] = maxHeight;
    	}
		
		// Start one separation above the first level, so that the first level begins at zero
		height -= levelSeparation;
		
		// Main layout process
		for(int j = 0; j < levels.length; j++) {
			graphlib.base.NodeList2 nl = levels[j];
			
			// With levelSeparation 40 and level heights 30 and 20, level 0 ends at 30 with centers
			// at 15, and level 1 ends at 90 with centers at 80, leaving a 40 gap from 30 to 70.
			height += levelSeparation + levelHeights[j];
			// Center the nodes vertically within their level
			
			for(graphlib.base.ListCursor lc = nl.cursor(); lc.ok(); lc.next()) {
				graphlib.base.Node2 n = (graphlib.base.Node2) lc.current();
				
				try {
					// Only Y changes here; X must already come from positionNodes.
					graph.setCenter(n, graph.getCenterX(n), height - levelHeights[j] / 2.0);
		  		} catch(graphlib.base.GraphException e) {
		  			throw e;
		  		}
			}
		}

		// Attach the edges to the centers of the lower and upper node borders
		if(orientation == DIRECTION_UP) {
			// Ports are offsets from the node center on its vertical center line: plus half the
			// source height for the source, minus half the target height for the target.
			for(graphlib.base.EdgeCursor ec = graph.edges(); ec.ok(); ec.next()) {
				graphlib.base.Edge e = ec.edge();
				
				graphlib.layout.NodeLabel sourceLabel = graph.getNodeLabel(e.source());
				graph.setSourcePoint(e, new app.geom.MouseCoords(0.0, sourceLabel.getHeight() / 2.0));
				
	  			try {
	  				graphlib.layout.NodeLabel targetLabel = graph.getNodeLabel(e.target());
	  				
					graph.setTargetPoint(e, new app.geom.MouseCoords(0.0, -targetLabel.getHeight() / 2.0));
	  			} catch(graphlib.base.GraphException ex) {
					throw ex;
				}
			}
		// Distribute the outgoing edges of each node along its lower border
		} else if(orientation == DIRECTION_RIGHT) {
			for(graphlib.base.ChildIterator it = graph.nodes(); it.ok(); it.next()) {
				graphlib.base.Node2 n = it.node();
				
				try {
					if(n.outDegree() > 0) {
						double cc = 0;
						// Splits the width into outDegree equal slots and puts each out-edge's
						// source port in the middle of its slot, e.g. width 60 with 3 edges gives
						// w 20 and ports at -20, 0 and 20.
						double w = graph.getWidth(n) / (double) n.outDegree();
						cc = -graph.getWidth(n) / 2.0 + w / 2.0;
						
						for(graphlib.base.Edge c = n.firstOutEdge(); c != null;
							c = c.nextOutEdge()) {
							graph.setSourcePoint(c, new app.geom.MouseCoords(cc, graph.getHeight(n)
								/ 2.0));
							
							graph.setTargetPoint(c, new app.geom.MouseCoords(0.0, -graph.getHeight(c.target()) / 2.0));
							
							cc += w;
		       	}
					}
				} catch(graphlib.base.GraphException e) {
					throw e;
				}
			}
		}
		
		// Add bends between the levels for the edges of nodes with more than one child
		if(alignment == ALIGN_LEFT) {   
			// Starts at the bottom of level 0.
			cx = levelHeights[0];
			
			for(int i = 0; i < levels.length - 1; i++) {
				// max is the top of the next level, so the bend Y max - levelSeparation / 2.5 lies
				// 60 percent down the gap, e.g. 54 for a level-0 bottom of 30 and separation 40.
				double max = cx + levelSeparation;
				graphlib.base.NodeList2 nl = levels[i];
				
				for(graphlib.base.ListCursor lc = nl.cursor(); lc.ok(); lc.next()) {
					graphlib.base.Node2 n = (graphlib.base.Node2) lc.current();
					
					// Only nodes with several children get bends; each out-edge gains a point at
					// the source X and one at the target X at the same Y, appended to its existing
					// points, giving a horizontal segment between the levels.
					if(n.outDegree() > 1) {
						graphlib.base.EdgeCursor inCursor = n.outEdges();
						
						for(; inCursor.ok(); inCursor.next()) {
							graphlib.base.Edge in = inCursor.edge();
				
							graphlib.base.NodeList2 bends = graph.getPoints(in);
							
							try {
								bends.add(new app.geom.MouseCoords(graph.getSourceLocation(in).getX(),
									max - levelSeparation / 2.5));
								bends.add(new app.geom.MouseCoords(graph.getTargetLocation(in).getX(),
									max - levelSeparation / 2.5));
								
								// Update bend info
								graph.setPoints(in, bends);
							} catch(graphlib.base.GraphException e) {
								throw e;
							}
						}
					}
				}
				
				// Moves cx to the bottom of level i+1 for the next pass.
				cx = max + levelHeights[i + 1];
			}
		}
	}

	// Collect (and count) the levels of the tree calculated by the spanning tree algorithm.
	private graphlib.base.NodeList2[] collectLevels(SpanningTree t) {		
		// One list per level counted by t.getHeight(), root included; a node deeper than the array
		// allows makes levels[curLevelNumber + 1] throw.
		int h = t.getHeight();
		graphlib.base.NodeList2[] levels = new graphlib.base.NodeList2[h];
		
		for(int i = 0; i < levels.length; i++) {
			levels[i] = new graphlib.base.NodeList2();
		}
		
		graphlib.base.NodeMap mapToLevel = graphlib.util.Toolkit.createNodeMap();
		
		int maxLevel = 0;
		graphlib.base.Node2 root = t.getRoot();
		// Levels propagate as parent level plus one from the root at 0, and a node joins its level
		// list when its parent is taken from the queue.
		mapToLevel.setInt(root, 0);
		
		levels[0].addLast(root);

		graphlib.base.NodeList2 queue = new graphlib.base.NodeList2();
		queue.push(root);		
		
		while(!queue.isEmpty()) {
			graphlib.base.Node2 cur = (graphlib.base.Node2) queue.pop();
			int curLevelNumber = mapToLevel.getInt(cur);

			if(curLevelNumber > maxLevel) {
				maxLevel = curLevelNumber;
			}
			
			for(graphlib.base.ChildIterator it = cur.successors(); it.ok(); it.next()) {
				graphlib.base.Node2 child = it.node();
	  			try {
		  			mapToLevel.setInt(child, curLevelNumber + 1);
		  			levels[curLevelNumber + 1].addLast(child);
		  			queue.push(child);
				} catch(graphlib.base.GraphException e) {
					throw e; 
				}
      		}
    	}

		return levels;
	}

	// Position the nodes of the tree calculated by the spanning tree algorithm
	public void positionNodes(SpanningTree t) {
		// Setup queue
		graphlib.base.NodeList2 queue = new graphlib.base.NodeList2();
		
		// Retrieve root of spanning tree
		graphlib.base.Node2 root = t.getRoot();
		
		// Place the root at x = 0
		try {
			if(root != null) {
				queue.push(root);
				// The root gets X 0 and keeps its Y, which layoutLevels sets later.
				graph.setCenter(root, 0.0, graph.getCenterY(root));
			}
		} catch(graphlib.base.GraphException e) {
			throw e;
		}
		
		while(!queue.isEmpty()) {
			graphlib.base.Node2 cur = (graphlib.base.Node2) queue.pop();
			
			// Position all the children of the current node
	  		graphlib.base.ChildIterator children;
			
			// A child is placed only after its parent was popped, so the parent's X is final when
			// the child gets parent X plus its contour offset; every child needs a Contour from
			// buildContours.
			for(children = cur.successors(); children.ok(); children.next()) {
				graphlib.base.Node2 child = children.node();
				Contour ci = ((Contour) nodeInfo.get(child));
				
				graph.setCenter(child, graph.getCenterX(cur) + ci.offset, graph.getCenterY(child));
				queue.push(child);
			}
		}
	}
		
	/**
	 * Computes a Contour for every node in post-order: a node is first peeked, its children pushed
	 * above it and itself marked visited; when it is peeked again, the children above it have been
	 * finished and popped, so their contours exist. A contour keeps left and right lists of
	 * ContourPoint going down the subtree, where halfWidth is half a node width and shift is the X
	 * step relative to the point above.
	 */
	private void buildContours(graphlib.base.Node2 root) {
		// Setup queue
		graphlib.base.NodeList2 queue = new graphlib.base.NodeList2();
		
		// Retrieve root of spanning tree
		try {
			if(root != null) {
				queue.add(root);
			}
		} catch(graphlib.base.GraphException e) {
			throw e;
		}
		
		graphlib.base.NodeMap visitedMap = graphlib.util.Toolkit.createNodeMap();
		
		while(!(queue.isEmpty())) {
			graphlib.base.Node2 cur = (graphlib.base.Node2) queue.peek();
			
			try {
				// A node is processed once all of its children were processed
				if(visitedMap.getBool(cur)) {
					queue.pop();
					
					if(spanningTree.isLeaf(cur)) {
						nodeInfo.set(cur, new Contour(this, cur));
					} else {
						graphlib.base.ChildIterator it = cur.successors();
										
						// Children of the current node
						graphlib.base.ChildSet children = new graphlib.base.ChildSet(it);
						
						// Contour of the left-most child
						Contour lcc = (Contour) nodeInfo.get(children.firstNode());
						 
						// The merged contour starts with the left-most child's lists and grows as
						// later children are fused to its right.
						Contour cc = new Contour(this, lcc.left, lcc.right, 0.0);

					   	try {
					   		if(children.size() == 1) {
					   			// With one child the node point is prepended with shift 0 and the
					   			// child's offset is not changed here.
					   			cc.left.addFirst(new ContourPoint(graph.getWidth(cur) / 2.0, 0));
					   			cc.right.addFirst(new ContourPoint(graph.getWidth(cur) / 2.0, 0));
								nodeInfo.set(cur, cc);
								continue;
					   		}
						} catch(graphlib.base.GraphException e) {
							throw e;
						}
						
						// Contour of the last merged child
						graphlib.base.Node2 c = children.firstNode();

						Contour cic = (Contour) nodeInfo.get(c);

						graphlib.base.ChildIterator itc1;
						
						// Iterate over the children
						for(itc1 = children.nodes();
							itc1.ok(); itc1.next()) {
					
							c = itc1.node();
							
							// The first child is the anchor at offset 0; each later child gets an
							// offset relative to it, because the merged right side starts with the
							// previous child's offset as its first shift.
							if(!(c.equals((children.firstNode())))) {
								// ci = next child contour
								cic = (Contour) nodeInfo.get(c);
					
								// Fuse: shift ci such that minimal distance is LEVEL_SEPARATION
								graphlib.base.ListCursor cfl = 
									cc.right.cursor();

								graphlib.base.ListCursor cfr = cic.left.cursor();
								
								// Walks both sides depth by depth, summing shifts into positions;
								// min is the smallest gap between them, e.g. two points of
								// halfWidth 10 at the same position give min -20 and an offset of
								// nodeSeparation + 20.
								double min = Integer.MAX_VALUE;
								double offsetLeft = 0, offsetRight = 0;
	            		
	            			// Trace contour
								while(cfl.ok() && cfr.ok()) {
									// Retrieve data
									ContourPoint cpl = 
										(ContourPoint) cfl.current();
										cfl.next();
									ContourPoint cpr = 
										(ContourPoint) cfr.current();
										cfr.next();
						
									offsetLeft += cpl.shift;
									offsetRight += cpr.shift;
						
									min = Math.min(min, offsetRight - offsetLeft - cpl.halfWidth
										- cpr.halfWidth);
				 		   		}
								
								// Setting the offset to nodeSeparation - min puts the closest
								// depth exactly nodeSeparation apart.
								cic.offset = nodeSeparation - min;
								offsetRight += cic.offset;
								
								// Shift the top of the right contour of the child
								((ContourPoint) cic.right.first()).shift = cic.offset;
					   		
								// Reconstruct left part
								if(cfl.ok() && !cfr.ok()) {
									// Left contour is longer
									// Shift right part of left contour
					               
									double offset = offsetLeft - totalShift(cic.right);
									
									// Shift rest of contour
									while(cfl.ok()) {
										ContourPoint cpl = (ContourPoint) cfl.current();
										cfl.next();
										
										cic.right.addLast(new ContourPoint(cpl.halfWidth,
											cpl.shift + offset));
						
										offset = 0.0;
									}
									
									cc.right = cic.right;
								} else if(!(cfl.ok()) && cfr.ok()) {
									// Right contour is longer -> reconstruct right
									// parts of the contour
					
									double offset = offsetRight - totalShift(cc.left);
					               
									while(cfr.ok()) {
										ContourPoint cpr = (ContourPoint) cfr.current();
										cfr.next();
										
										cc.left.addLast(new ContourPoint(cpr.halfWidth,
											cpr.shift + offset));
											
										offset = 0.0;
									}
									
									cc.right = cic.right;
								} else {
									// Both contours are of equal height
									// Adjust contour
									cc.right = cic.right;
								}
							}
						}
					
						// Make root position centered with respect to both end children
						double rootPos = -cic.offset / 2.0;
						// rootPos is minus half the last child's offset, so adding it to every
						// child's offset and top shifts centers the parent between first and last
						// child; a last offset of 80 puts the first child at -40 and the last at
						// 40 from the parent.
						graphlib.base.ChildIterator itcc = children.nodes();
						
						for(; itcc.ok(); itcc.next()) {
							graphlib.base.Node2 cicc = itcc.node();

							Contour cicx = (Contour) nodeInfo.get(cicc);
								
							cicx.offset += rootPos;
							ContourPoint ccpx = (ContourPoint) cicx.right.first();
							ccpx.shift += rootPos;
							ContourPoint sccpx = (ContourPoint) cicx.left.first();
							
							try {
								sccpx.shift += rootPos;
							} catch(graphlib.base.GraphException e) {
								throw e;
							}
						}
			 
						try {
							// The node's own point heads both lists with shift 0, so the
							// children's tops follow it by their adjusted first shifts.
							cc.left.addFirst(new ContourPoint(graph.getWidth(cur) / 2.0, 0));
							cc.right.addFirst(new ContourPoint(graph.getWidth(cur) / 2.0, 0));
						} catch(graphlib.base.GraphException e) {
							throw e;
						}
					
						nodeInfo.set(cur, cc);
					}
				} else {
					// An unvisited node pushes its children above itself so they finish first,
					// then is marked so its next peek builds its contour.
					cur = (graphlib.base.Node2) queue.peek();
					
					for(graphlib.base.ChildIterator it = cur.successors(); it.ok(); it.next()) {
						graphlib.base.Node2 child = it.node();
						
						try {
							queue.push(child);
						} catch(graphlib.base.GraphException e) {
							throw e;
						}
					}
					
					visitedMap.setBool(cur, true);
				}
			} catch(graphlib.base.GraphException e) {
				throw e;
			}
		}
	}
	
	/**
	 * Returns the X of the list's last point relative to its first, by summing every shift; an
	 * empty list gives 0.
	 */
	private double totalShift(graphlib.base.NodeList2 nl) {
		double result = 0;
		
		for(graphlib.base.ListCursor lc = nl.cursor(); lc.ok(); lc.next()) {
			result += ((ContourPoint) lc.current()).shift;
		}
		
		return result;
	}
	
	// Accessor for the graph being laid out
	static graphlib.layout.Graph getGraph(TreeLayout treeLayout) {
		// Gives same-package code the graph of the latest doLayout call, or null before the first
		// one.
		return treeLayout.graph;
	}
}
