/*
 * Default painter and element services of labels. The painter draws the label's measured lines
 * in black, each line centred in the label's oriented box, the block of lines centred vertically.
 */
package app.editor;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.font.FontRenderContext;
import java.awt.font.LineMetrics;
import java.awt.geom.AffineTransform;

import app.geom.OrientedRect;

public final class LabelServices implements LabelPainter, GraphElement {

  public static final LabelServices DEFAULT = new LabelServices();

  public void paint(AbstractLabel label, Graphics2D g) {
    OrientedRect b = label.getBounds();
    Graphics2D g2 = (Graphics2D) g.create();
    g2.transform(frame(b));
    g2.setFont(AbstractLabel.FONT);
    g2.setColor(Color.BLACK);
    FontRenderContext frc = g2.getFontRenderContext();
    LineMetrics lm = AbstractLabel.FONT.getLineMetrics("", frc);
    String[] lines = label.lines;
    double y = (b.getHeight() - lines.length * lm.getHeight()) / 2 + lm.getAscent();
    for (int i = 0; i < lines.length; i++) {
      double w = AbstractLabel.FONT.getStringBounds(lines[i], frc).getWidth();
      g2.drawString(lines[i], (float) ((b.getWidth() - w) / 2), (float) y);
      y += lm.getHeight();
    }
    g2.dispose();
  }

  /**
   * Maps label space (origin at the box's upper left corner, x along the right vector (-upY, upX),
   * y against the up vector) to graph space.
   */
  static AffineTransform frame(OrientedRect b) {
    double ux = b.getUpX();
    double uy = b.getUpY();
    return new AffineTransform(-uy, ux, -ux, -uy,
                               b.getAnchorX() + b.getHeight() * ux, b.getAnchorY() + b.getHeight() * uy);
  }
}
