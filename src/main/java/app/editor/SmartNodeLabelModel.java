/*
 * Smart node label model: the distance its labels keep from the node. A new model keeps none.
 */
package app.editor;

public class SmartNodeLabelModel {

  private double distance;

  public double getDistance() {
    return distance;
  }
}
