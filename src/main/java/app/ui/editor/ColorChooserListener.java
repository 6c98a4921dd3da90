/*
 * Records the chooser's color each time an action fires, so getSelectedColor returns null until
 * the first action and afterwards the color from the latest one.
 */
package app.ui.editor;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.Serializable;

import javax.swing.JColorChooser;

class ColorChooserListener implements ActionListener, Serializable {

    JColorChooser chooser;
    Color selectedColor;

    ColorChooserListener(JColorChooser c) {
        chooser = c;
    }

    public void actionPerformed(ActionEvent event) {
        selectedColor = chooser.getColor();
    }

    public Color getSelectedColor() {
        return selectedColor;
    }
}
