/*
 * Color selection model whose normal setter changes only red, green and blue and keeps the current
 * alpha; setAlpha changes only alpha, and setColorRaw stores the color exactly as given.
 */
package app.ui.editor;

import java.awt.Color;

import javax.swing.colorchooser.DefaultColorSelectionModel;

class AlphaPreservingColorModel extends DefaultColorSelectionModel {

    public AlphaPreservingColorModel() {
        super();
    }

    public AlphaPreservingColorModel(Color color) {
        super(color);
    }

    @Override
    public void setSelectedColor(final Color newColor) {
        // Example: selected (10,20,30,128) and new (255,0,0,255) gives (255,0,0,128). Needs a
        // non-null current color and a non-null argument.
        final Color oldColor = getSelectedColor();
        final int alpha = oldColor.getAlpha();
        super.setSelectedColor(new Color(newColor.getRed(), newColor.getGreen(), newColor.getBlue(), alpha));
    }

    void setAlpha(final int newAlpha) {
        final Color oldColor = getSelectedColor();
        super.setSelectedColor(new Color(oldColor.getRed(), oldColor.getGreen(), oldColor.getBlue(), newAlpha));
    }

    void setColorRaw(final Color newColor) {
        super.setSelectedColor(newColor);
    }
}
