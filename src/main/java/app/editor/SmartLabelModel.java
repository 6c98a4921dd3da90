/*
 * Smart edge label model: the default angle and distance of its labels and whether labels turn
 * with their edge segment and flip to stay readable; all four are given when the model is made.
 */
package app.editor;

public class SmartLabelModel {

  private double defaultAngle;

  private double defaultDistance;

  private boolean autoRotationEnabled;

  private boolean autoFlippingEnabled;

  public SmartLabelModel(double defaultAngle, double defaultDistance, boolean autoRotationEnabled,
                         boolean autoFlippingEnabled) {
    this.defaultAngle = defaultAngle;
    this.defaultDistance = defaultDistance;
    this.autoRotationEnabled = autoRotationEnabled;
    this.autoFlippingEnabled = autoFlippingEnabled;
  }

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
