/*
 * Parameter of SmartNodeLabelModel: the point of the node (as ratios of its size, -0.5..0.5 from
 * its centre) that the point of the label (ratios of the label's size) is put on, plus an offset,
 * and the label's up vector (0, -1 is upright); all are given when the parameter is made.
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

  private double upY;

  public SmartNodeLabelModelParameter(double nodeRatioX, double nodeRatioY, double labelRatioX,
                                      double labelRatioY, double offsetX, double offsetY, double upX,
                                      double upY) {
    this.nodeRatioX = nodeRatioX;
    this.nodeRatioY = nodeRatioY;
    this.labelRatioX = labelRatioX;
    this.labelRatioY = labelRatioY;
    this.offsetX = offsetX;
    this.offsetY = offsetY;
    this.upX = upX;
    this.upY = upY;
  }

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
