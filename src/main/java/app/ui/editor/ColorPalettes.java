/*
 * Gives a colour item its palette: the Color[] under the item's PALETTE attribute, or the standard
 * AWT colours.
 */
package app.ui.editor;

import java.awt.Color;

public final class ColorPalettes {

    static final String PALETTE = "ColorOptionItem.palette";

    private static final Color[] STANDARD = {Color.BLACK, Color.DARK_GRAY, Color.GRAY, Color.LIGHT_GRAY, Color.WHITE,
            Color.RED, Color.ORANGE, Color.YELLOW, Color.GREEN, Color.CYAN, Color.BLUE, Color.MAGENTA, Color.PINK};

    public static ColorPaletteModel forItem(ColorOptionItem item) {
        Object palette = item.getAttribute(PALETTE);
        return new ColorPaletteModel(palette instanceof Color[] ? (Color[]) palette : STANDARD);
    }
}
