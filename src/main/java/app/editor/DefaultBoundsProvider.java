/*
 * Default size service: the widest line by the height of all lines, grown on every side by the
 * policy value (0 gives the bare text size).
 */
package app.editor;

import java.awt.Font;
import java.awt.font.FontRenderContext;

import app.geom.Size;

public class DefaultBoundsProvider implements BoundsProvider {

  private final byte policy;

  public DefaultBoundsProvider(byte policy) {
    this.policy = policy;
  }

  public Size getSize(String[] lines, Font font, FontRenderContext frc) {
    double width = 0;
    for (int i = 0; i < lines.length; i++) {
      width = Math.max(width, font.getStringBounds(lines[i], frc).getWidth());
    }
    double height = lines.length * font.getLineMetrics("", frc).getHeight();
    return new Size(width + 2 * policy, height + 2 * policy);
  }
}
