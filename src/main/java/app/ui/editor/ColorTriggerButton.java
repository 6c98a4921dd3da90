/*
 * Button that opens the palette popup: a ComboBoxHost grid over the palette, with the hover
 * preview below it when showPreview is set.
 */
package app.ui.editor;

import javax.swing.JButton;
import javax.swing.JPopupMenu;

public class ColorTriggerButton extends JButton {

    final ComboBoxHost host;
    final JPopupMenu popup = new JPopupMenu();

    public ColorTriggerButton(ColorPaletteModel palette, boolean showPreview) {
        super("...");
        host = new ComboBoxHost(palette);
        popup.add(host);
        if (showPreview) {
            popup.add(ComboBoxHost.previewOf(host));
        }
    }
}
