/*
 * Painter service of a label style, keyed by this interface in the style's service map.
 */
package app.editor;

import java.awt.Graphics2D;

public interface LabelPainter {

  /**
   * Draws the label's measured lines in its bounds.
   */
  void paint(AbstractLabel label, Graphics2D g);
}
