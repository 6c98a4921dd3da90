/*
 * Parameter of SmartNodeLabelModel: the point of the node (as ratios of its size, -0.5..0.5 from
 * its centre) that the point of the label (ratios of the label's size) is put on, plus an offset,
 * and the label's up vector. A new parameter centres the label on the node, upright.
 */
package app.editor;

public class SmartNodeLabelModelParameter {

  private double nodeRatioX;

  private double nodeRatioY;

  private double labelRatioX;

  private double labelRatioY;

  private double offsetX;

  private double offsetY;

  private double upX;

  private double upY = -1;

  public double getNodeRatioX() {
    return nodeRatioX;
  }

  public double getNodeRatioY() {
    return nodeRatioY;
  }

  public double getLabelRatioX() {
    return labelRatioX;
  }

  public double getLabelRatioY() {
    return labelRatioY;
  }

  public double getOffsetX() {
    return offsetX;
  }

  public double getOffsetY() {
    return offsetY;
  }

  public double getUpX() {
    return upX;
  }

  public double getUpY() {
    return upY;
  }
}
