/*
 * Smart edge label model: the default angle and distance of its labels and whether labels turn
 * with their edge segment and flip to stay readable. A new model keeps labels unrotated, on the
 * segment, without automatic rotation or flipping.
 */
package app.editor;

public class SmartLabelModel {

  private double defaultAngle;

  private double defaultDistance;

  private boolean autoRotationEnabled;

  private boolean autoFlippingEnabled;

  public double getDefaultAngle() {
    return defaultAngle;
  }

  public double getDefaultDistance() {
    return defaultDistance;
  }

  public boolean isAutoRotationEnabled() {
    return autoRotationEnabled;
  }

  public boolean isAutoFlippingEnabled() {
    return autoFlippingEnabled;
  }
}
