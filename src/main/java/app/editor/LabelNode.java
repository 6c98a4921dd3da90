/*
 * Node of a NodeAccessor graph bound to a GraphNode: the constructor registers itself as that
 * host's node, a copy into another NodeAccessor is built from the host's template, and toString
 * shows the host's label text when there is any.
 */
package app.editor;

import graphlib.base.Graph;
import graphlib.base.Node2;

/**
 * Node that stands for a GraphNode in a NodeAccessor graph.
 */
class LabelNode extends Node2 {
  /**
   * The GraphNode that holds this Label node.
   */
  GraphNode host;

  protected LabelNode(NodeAccessor graph, GraphNode host) {
    super(graph);
    if (host != null) {
      this.host = host;
      host.setNode(this);
    }
  }


  public NodeAccessor getEditorGraph() {
    // The cast requires the node's graph to be a NodeAccessor.
    return (NodeAccessor) getGraph();
  }


  public Node2 createCopy(Graph graph) {
    if (graph instanceof NodeAccessor) {
      // Copies into a NodeAccessor graph come from the host's template, so this path needs a host.
      return ((NodeAccessor) graph).createNode(host.getTemplate());
    } else
      return super.createCopy(graph);
  }

  public String toString() {
    if (host != null && host.labelCount() > 0) {
      String s = host.labelText();
      if (s != null && s.length() > 0)
        return s;
    }
    return super.toString();
  }
}
