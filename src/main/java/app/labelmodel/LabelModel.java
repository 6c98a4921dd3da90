/*
 * Places a label: maps a model parameter to the label's bounds in graph coordinates for a given
 * label size and host node, and bounds back to the nearest parameter.
 */
package app.labelmodel;

import app.editor.GraphNode;
import app.geom.OrientedRect;
import app.geom.Size;

public interface LabelModel {

  Object createDefaultParameter();

  Object createParameter(OrientedRect bounds, GraphNode node);

  /**
   * Returns a new box each call; callers move it in place.
   */
  OrientedRect getBounds(Size labelSize, GraphNode node, Object parameter);
}
