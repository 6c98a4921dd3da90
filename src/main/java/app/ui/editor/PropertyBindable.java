/*
 * Editor that fires "value" property changes when its value changes.
 */
package app.ui.editor;

import java.beans.PropertyChangeListener;

public interface PropertyBindable {

    void addPropertyChangeListener(String property, PropertyChangeListener l);
}
