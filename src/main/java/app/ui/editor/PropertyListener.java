/*
 * Follows the key editor's "value" events for one dependent editor: the dependent is enabled
 * exactly while the new value equals the fixed target. With autoAdopt the dependent also adopts
 * item values while it is enabled. The old value is not read, so the binder's first, synthetic
 * event with a null old value works like any other.
 */
package app.ui.editor;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

public class PropertyListener implements PropertyChangeListener {

    private final EditorItem dependent;
    private final Object target;
    private final boolean autoAdopt;

    public PropertyListener(EditorItem dependent, Object target, boolean autoAdopt) {
        this.dependent = dependent;
        this.target = target;
        this.autoAdopt = autoAdopt;
    }

    public void propertyChange(PropertyChangeEvent e) {
        boolean enabled = target.equals(e.getNewValue());
        dependent.setEnabled(enabled);
        if (autoAdopt) {
            dependent.setAutoAdopt(enabled);
        }
    }
}
