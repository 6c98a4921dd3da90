/*
 * Writer lookup that the serializer registry registers for a graph with a node hierarchy.
 */
package app.graphml.input.handlers;

import graphlib.base.Graph;
import z.z.hierarchy.GroupHierarchy;

public class ModelReader implements z.w.s.p.ModelReaderLookup {

	public ModelReader(GroupHierarchy hierarchy, Graph graph) {
	}
}
