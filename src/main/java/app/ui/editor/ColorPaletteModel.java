/*
 * Palette colours shared by the popup grid and the text editor, and the colour-to-text rule: a
 * colour named in the options map shows that name; otherwise mode 1 gives "r,g,b" (",a" added
 * when not opaque) and any other mode "#RRGGBB" (alpha as a leading byte when not opaque).
 */
package app.ui.editor;

import java.awt.Color;
import java.util.Map;

public class ColorPaletteModel {

    final Color[] colors;

    ColorPaletteModel(Color[] colors) {
        this.colors = colors;
    }

    public static String toText(Color color, int mode, Map options) {
        Object name = options.get(color);
        if (name != null) {
            return name.toString();
        }
        int a = color.getAlpha();
        if (mode == 1) {
            return color.getRed() + "," + color.getGreen() + "," + color.getBlue() + (a < 255 ? "," + a : "");
        }
        return a < 255 ? String.format("#%08X", color.getRGB()) : String.format("#%06X", color.getRGB() & 0xFFFFFF);
    }
}
