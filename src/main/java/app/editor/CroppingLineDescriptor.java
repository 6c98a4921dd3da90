/*
 * Line service of the "CroppingLabel" style: breaks the text at line breaks and cuts every line
 * that is wider than the host node, ending it with "..." so that it fits where it can. Labels without a host
 * node keep their lines whole.
 */
package app.editor;

import java.awt.Font;
import java.awt.font.FontRenderContext;

public class CroppingLineDescriptor implements LineDescriptor {

  public String[] getLines(AbstractLabel label, Font font, FontRenderContext frc) {
    String[] lines = label.getLabelText().split("\n", -1);
    GraphNode host = label instanceof Label ? ((Label) label).getHost() : null;
    if (host == null) {
      return lines;
    }
    for (int i = 0; i < lines.length; i++) {
      String line = lines[i];
      // Drops one character at a time until the rest plus "..." fits, down to "..." alone.
      for (int n = line.length(); n > 0 && font.getStringBounds(lines[i], frc).getWidth() > host.getWidth(); n--) {
        lines[i] = line.substring(0, n - 1) + "...";
      }
    }
    return lines;
  }
}
