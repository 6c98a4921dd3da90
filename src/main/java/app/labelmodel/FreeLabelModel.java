/*
 * Free label placement: the parameter is a FreeLabelOffset that puts the label's upper left corner
 * at that offset from the host node's upper left corner, with the label upright.
 */
package app.labelmodel;

import app.editor.GraphNode;
import app.geom.OrientedRect;
import app.geom.Size;

public class FreeLabelModel implements LabelModel {

  /**
   * The label's upper left corner on the node's upper left corner.
   */
  public Object createDefaultParameter() {
    return new FreeLabelOffset(0, 0);
  }

  /**
   * The offset of the bounds' upper left corner (one height along the up vector from the anchor)
   * from the node.
   */
  public Object createParameter(OrientedRect bounds, GraphNode node) {
    return new FreeLabelOffset(bounds.getAnchorX() + bounds.getHeight() * bounds.getUpX() - node.getX(),
                               bounds.getAnchorY() + bounds.getHeight() * bounds.getUpY() - node.getY());
  }

  public OrientedRect getBounds(Size labelSize, GraphNode node, Object parameter) {
    FreeLabelOffset offset = (FreeLabelOffset) parameter;
    return new OrientedRect(node.getX() + offset.x, node.getY() + offset.y + labelSize.getHeight(),
                            labelSize.getWidth(), labelSize.getHeight(), 0, -1);
  }
}
