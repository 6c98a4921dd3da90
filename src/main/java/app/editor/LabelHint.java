/*
 * Value of the LabelHintKey rendering hint: hands the graph being painted and its painter to the
 * label painters through a Graphics2D.
 */
package app.editor;

public class LabelHint {

  final NodeAccessor graph;

  final GraphPainter painter;

  public LabelHint(NodeAccessor graph, GraphPainter painter) {
    this.graph = graph;
    this.painter = painter;
  }
}
