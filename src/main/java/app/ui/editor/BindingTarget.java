/*
 * Protocol of the binding driver: bind once, then onItemAdded for every editor, then
 * finishBinding.
 */
package app.ui.editor;

import java.util.Map;

public interface BindingTarget {

    void bind(ComponentOwner source, Map bindings);

    void onItemAdded(EditorItem item);

    void finishBinding();
}
