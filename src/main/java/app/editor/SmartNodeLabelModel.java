/*
 * Smart node label model: the distance its labels keep from the node, given when it is made.
 */
package app.editor;

public class SmartNodeLabelModel {

  private double distance;

  public SmartNodeLabelModel(double distance) {
    this.distance = distance;
  }

  public double getDistance() {
    return distance;
  }
}
