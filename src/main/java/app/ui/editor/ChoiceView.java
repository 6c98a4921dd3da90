/*
 * Combo box that shows the choices of a ChoiceEditor.
 */
package app.ui.editor;

import javax.swing.JComboBox;

public class ChoiceView extends JComboBox {

    ChoiceView(Object[] choices) {
        super(choices);
    }
}
