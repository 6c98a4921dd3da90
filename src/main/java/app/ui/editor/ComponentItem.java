/*
 * Option item that wraps a fixed Swing component. Its value is that component, setValue and
 * refresh do nothing, and it always reports itself as editable.
 */
package app.ui.editor;

import javax.swing.JComponent;

public class ComponentItem extends OptionItem {

    JComponent component;

    public ComponentItem(String name, JComponent comp) {
        super(name);
        component = comp;
    }

    public String getTypeName() {
        return "Component";
    }

    public Object getValue() {
        return component;
    }

    public void setValue(Object value) {
    }

    public boolean isEditable() {
        return true;
    }

    public void refresh() {
    }

    public JComponent getComponent() {
        return component;
    }
}
