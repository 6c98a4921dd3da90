/*
 * Parameter of the smart edge label model: the index of the edge segment, the ratio along it, the
 * distance from it (to the label centre when distanceToCenter), the side (0 center, 1 right,
 * 2 left) and the label's angle, all given when the parameter is made.
 */
package app.editor;

public class SmartEdgeLabelModelParameter {

  private int segment;

  private double ratio;

  private double distance;

  private boolean distanceToCenter;

  private byte position;

  private double angle;

  public SmartEdgeLabelModelParameter(int segment, double ratio, double distance,
                                      boolean distanceToCenter, byte position, double angle) {
    this.segment = segment;
    this.ratio = ratio;
    this.distance = distance;
    this.distanceToCenter = distanceToCenter;
    this.position = position;
    this.angle = angle;
  }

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
