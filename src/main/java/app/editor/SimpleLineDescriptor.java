/*
 * Default line service: one line per line break of the label text, nothing cut.
 */
package app.editor;

import java.awt.Font;
import java.awt.font.FontRenderContext;

public class SimpleLineDescriptor implements LineDescriptor {

  public String[] getLines(AbstractLabel label, Font font, FontRenderContext frc) {
    return label.getLabelText().split("\n", -1);
  }
}
