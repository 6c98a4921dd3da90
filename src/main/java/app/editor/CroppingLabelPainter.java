/*
 * Painter of the "CroppingLabel" style: draws like the default painter, clipped to the label's
 * bounds, so nothing is drawn outside the label.
 */
package app.editor;

import java.awt.Graphics2D;
import java.awt.geom.Rectangle2D;

import app.geom.OrientedRect;

public class CroppingLabelPainter implements LabelPainter {

  public void paint(AbstractLabel label, Graphics2D g) {
    OrientedRect b = label.getBounds();
    Graphics2D clipped = (Graphics2D) g.create();
    clipped.clip(LabelServices.frame(b).createTransformedShape(
        new Rectangle2D.Double(0, 0, b.getWidth(), b.getHeight())));
    LabelServices.DEFAULT.paint(label, clipped);
    clipped.dispose();
  }
}
