/*
 * Callback that paints onto a Graphics2D for a given ViewModel.
 */
package app.editor;

import java.awt.Graphics2D;

public interface CanvasPainter
{
    void paint(ViewModel m, Graphics2D g);
}
