/*
 * Discrete label placement. A parameter is an Integer with one bit set, and the position mask says
 * which bits the model offers:
 *   outside the node: NORTH 1, NORTH_WEST 2, NORTH_EAST 4, EAST 8, WEST 16, SOUTH 32,
 *     SOUTH_WEST 64, SOUTH_EAST 128;
 *   inside the node: CENTER 256, BOTTOM 512, TOP 1024, LEFT 2048, RIGHT 4096, TOP_LEFT 8192,
 *     TOP_RIGHT 16384, BOTTOM_LEFT 32768, BOTTOM_RIGHT 65536.
 * The zoom is the gap kept between the label and the node's border (outside positions) or the
 * inset from it (inside positions). Labels are placed upright.
 */
package app.labelmodel;

import app.editor.GraphNode;
import app.geom.OrientedRect;
import app.geom.Size;

public class DiscreteLabelModel implements LabelModel {

  private final int positionMask;

  private double zoom;

  public DiscreteLabelModel(int positionMask, double zoom) {
    this.positionMask = positionMask;
    this.zoom = zoom;
  }

  public int getPositionMask() {
    return positionMask;
  }

  public double getZoom() {
    return zoom;
  }

  public void setZoom(double zoom) {
    this.zoom = zoom;
  }

  /**
   * True for an Integer with exactly one bit set, which the mask contains.
   */
  public boolean isValidParameter(Object parameter) {
    if (!(parameter instanceof Integer)) {
      return false;
    }
    int bit = ((Integer) parameter).intValue();
    return Integer.bitCount(bit) == 1 && (bit & positionMask) != 0;
  }

  /**
   * The lowest position of the mask, e.g. CENTER for the internal mask 130816.
   */
  public Object createDefaultParameter() {
    return Integer.valueOf(Integer.lowestOneBit(positionMask));
  }

  /**
   * The position of the mask whose box, for a label of the bounds' size, has its anchor nearest to
   * the bounds' anchor.
   */
  public Object createParameter(OrientedRect bounds, GraphNode node) {
    Size size = new Size(bounds.getWidth(), bounds.getHeight());
    int best = Integer.lowestOneBit(positionMask);
    double bestDistance = Double.MAX_VALUE;
    for (int bit = 1; bit <= 65536; bit <<= 1) {
      if ((positionMask & bit) != 0) {
        OrientedRect box = getBounds(size, node, Integer.valueOf(bit));
        double distance = Math.hypot(box.getAnchorX() - bounds.getAnchorX(), box.getAnchorY() - bounds.getAnchorY());
        if (distance < bestDistance) {
          bestDistance = distance;
          best = bit;
        }
      }
    }
    return Integer.valueOf(best);
  }

  public OrientedRect getBounds(Size labelSize, GraphNode node, Object parameter) {
    double w = labelSize.getWidth();
    double h = labelSize.getHeight();
    // Candidate x for the left edge and y for the top edge of the label.
    double outLeft = node.getX() - w - zoom;
    double inLeft = node.getX() + zoom;
    double centerX = node.getX() + (node.getWidth() - w) / 2;
    double inRight = node.getX() + node.getWidth() - w - zoom;
    double outRight = node.getX() + node.getWidth() + zoom;
    double above = node.getY() - h - zoom;
    double inTop = node.getY() + zoom;
    double centerY = node.getY() + (node.getHeight() - h) / 2;
    double inBottom = node.getY() + node.getHeight() - h - zoom;
    double below = node.getY() + node.getHeight() + zoom;
    double x;
    double y;
    switch (((Integer) parameter).intValue()) {
      case 1:
        x = centerX;
        y = above;
        break;
      case 2:
        x = outLeft;
        y = above;
        break;
      case 4:
        x = outRight;
        y = above;
        break;
      case 8:
        x = outRight;
        y = centerY;
        break;
      case 16:
        x = outLeft;
        y = centerY;
        break;
      case 32:
        x = centerX;
        y = below;
        break;
      case 64:
        x = outLeft;
        y = below;
        break;
      case 128:
        x = outRight;
        y = below;
        break;
      case 512:
        x = centerX;
        y = inBottom;
        break;
      case 1024:
        x = centerX;
        y = inTop;
        break;
      case 2048:
        x = inLeft;
        y = centerY;
        break;
      case 4096:
        x = inRight;
        y = centerY;
        break;
      case 8192:
        x = inLeft;
        y = inTop;
        break;
      case 16384:
        x = inRight;
        y = inTop;
        break;
      case 32768:
        x = inLeft;
        y = inBottom;
        break;
      case 65536:
        x = inRight;
        y = inBottom;
        break;
      default:
        // CENTER
        x = centerX;
        y = centerY;
    }
    return new OrientedRect(x, y + h, w, h, 0, -1);
  }
}
