/*
 * Line service of a label style, keyed by this interface in the style's service map: breaks the
 * label text into the lines that are measured and drawn.
 */
package app.editor;

import java.awt.Font;
import java.awt.font.FontRenderContext;

public interface LineDescriptor {

  /**
   * Returns the lines of the label's text as they are to be drawn in the given font.
   */
  String[] getLines(AbstractLabel label, Font font, FontRenderContext frc);
}
