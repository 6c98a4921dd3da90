/*
 * Look of the small trigger buttons beside editor fields: no margin, no focus ring, no border.
 */
package app.ui.editor;

import java.awt.Insets;

import javax.swing.AbstractButton;

public final class ButtonStyles {

    public static void configure(AbstractButton b) {
        b.setMargin(new Insets(0, 0, 0, 0));
        b.setFocusPainted(false);
        b.setBorderPainted(false);
    }
}
