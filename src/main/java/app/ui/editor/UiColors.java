/*
 * Colours of the option editors, taken from the current look and feel.
 */
package app.ui.editor;

import java.awt.Color;

import javax.swing.UIManager;

public final class UiColors {

    /**
     * Background of cells that show no value (read-only rows): the panel background.
     */
    public static Color emptyCellBackground() {
        return UIManager.getColor("Panel.background");
    }
}
