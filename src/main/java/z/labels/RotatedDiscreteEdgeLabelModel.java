/*
 * Edge label model with discrete positions near source, centre and target of the edge, given by
 * the candidate mask of RotatedDiscreteEdgeLabelModelParameter bits (63: the six source and target
 * positions), and its rotation, flipping, angle, distance and segment-relative settings.
 */
package z.labels;

public class RotatedDiscreteEdgeLabelModel {

  private final int candidateMask;

  private boolean autoRotationEnabled;

  private boolean autoFlippingEnabled;

  private double angle;

  private double distance;

  private boolean positionRelativeToSegment;

  public RotatedDiscreteEdgeLabelModel(int candidateMask) {
    this.candidateMask = candidateMask;
  }

  public int getCandidateMask() {
    return candidateMask;
  }

  public boolean isAutoRotationEnabled() {
    return autoRotationEnabled;
  }

  public boolean isAutoFlippingEnabled() {
    return autoFlippingEnabled;
  }

  public double getAngle() {
    return angle;
  }

  public double getDistance() {
    return distance;
  }

  public boolean isPositionRelativeToSegment() {
    return positionRelativeToSegment;
  }

  public void setAutoRotationEnabled(boolean b) {
    autoRotationEnabled = b;
  }

  public void setAutoFlippingEnabled(boolean b) {
    autoFlippingEnabled = b;
  }

  public void setAngle(double angle) {
    this.angle = angle;
  }

  public void setDistance(double distance) {
    this.distance = distance;
  }

  public void setPositionRelativeToSegment(boolean b) {
    positionRelativeToSegment = b;
  }
}
