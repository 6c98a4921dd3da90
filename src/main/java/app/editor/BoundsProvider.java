/*
 * Size service of a label style, keyed by this interface in the style's service map: measures the
 * lines of a label.
 */
package app.editor;

import java.awt.Font;
import java.awt.font.FontRenderContext;

import app.geom.Size;

public interface BoundsProvider {

  /**
   * Returns the size a label needs for these lines in the given font.
   */
  Size getSize(String[] lines, Font font, FontRenderContext frc);
}
