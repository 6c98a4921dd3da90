/*
 * Mutable parameter of FreeLabelModel: the offset of the label's upper left corner from the host
 * node's upper left corner.
 */
package app.labelmodel;

public class FreeLabelOffset {

  double x;

  double y;

  public FreeLabelOffset(double x, double y) {
    setOffset(x, y);
  }

  public void setOffset(double x, double y) {
    this.x = x;
    this.y = y;
  }
}
