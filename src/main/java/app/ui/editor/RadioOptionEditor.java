/*
 * Editor that shows one radio button per choice of its item (the CHOICES attribute), labelled by
 * an OptionRadioButtonFactory. The button of the item's value starts selected, and choosing a
 * button stores its choice in the item.
 */
package app.ui.editor;

import java.awt.GridLayout;

import javax.swing.ButtonGroup;
import javax.swing.JPanel;
import javax.swing.JRadioButton;

public class RadioOptionEditor {

    OptionItem item;
    final JPanel panel = new JPanel(new GridLayout(0, 1));

    RadioOptionEditor(OptionItem item, ActionProvider resolver) {
        this.item = item;
        SpanningTree factory = new OptionRadioButtonFactory(this, resolver);
        ButtonGroup group = new ButtonGroup();
        Object[] choices = (Object[]) item.getAttribute(ItemProperties.CHOICES);
        for (int i = 0; i < choices.length; i++) {
            final Object choice = choices[i];
            JRadioButton button = factory.createButton(choice);
            button.setSelected(choice.equals(item.getValue()));
            button.addActionListener(e -> this.item.setValue(choice));
            group.add(button);
            panel.add(button);
        }
    }
}
