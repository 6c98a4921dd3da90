/*
 * Parameter of RotatedDiscreteEdgeLabelModel: one position bit, SHEAD 1, HEAD 2, THEAD 4, STAIL 8,
 * TAIL 16, TTAIL 32, SCENTER 64, CENTER 128, TCENTER 256.
 */
package z.labels;

public class RotatedDiscreteEdgeLabelModelParameter {

  private final int position;

  public RotatedDiscreteEdgeLabelModelParameter(int position) {
    this.position = position;
  }

  public int getPosition() {
    return position;
  }
}
