/*
 * Parameter of the smart edge label model: the index of the edge segment, the ratio along it, the
 * distance from it (to the label centre when distanceToCenter), the side (0 center, 1 right,
 * 2 left) and the label's angle. A new parameter puts the label upright on the middle of the first
 * segment.
 */
package app.editor;

public class SmartEdgeLabelModelParameter {

  private int segment;

  private double ratio = 0.5;

  private double distance;

  private boolean distanceToCenter;

  private byte position;

  private double angle;

  public int getSegment() {
    return segment;
  }

  public double getRatio() {
    return ratio;
  }

  public double getDistance() {
    return distance;
  }

  public boolean getDistanceToCenter() {
    return distanceToCenter;
  }

  public byte getPosition() {
    return position;
  }

  public double getAngle() {
    return angle;
  }
}
