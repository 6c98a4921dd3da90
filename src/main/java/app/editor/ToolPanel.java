/*
 * Panel of tools that state events switch on and off: active enables the panel and its
 * components, inactive disables them.
 */
package app.editor;

import java.awt.Component;
import javax.swing.JPanel;
import z.event.StateListener;

public class ToolPanel extends JPanel {

    /**
     * A listener for a state source: type 3 activates this panel, type 4 deactivates it.
     */
    public StateListener createStateListener() {
        return new PanelStateListener(this);
    }

    static void setActive(ToolPanel p, boolean active) {
        p.setEnabled(active);
        Component[] components = p.getComponents();
        for (int i = 0; i < components.length; i++) {
            components[i].setEnabled(active);
        }
    }
}
