/*
 * Writer lookup for a graph with a node hierarchy: it holds the hierarchy and the graph it
 * belongs to, so that writing can tell which nodes are groups and which nodes they contain.
 */
package app.graphml.input.handlers;

import graphlib.base.Graph;
import z.z.hierarchy.GroupHierarchy;

public class ModelReader implements z.w.s.p.p {

	final GroupHierarchy hierarchy;

	final Graph graph;

	public ModelReader(GroupHierarchy hierarchy, Graph graph) {
		this.hierarchy = hierarchy;
		this.graph = graph;
	}
}
