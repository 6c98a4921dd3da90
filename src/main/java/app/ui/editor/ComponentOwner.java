/*
 * Root type of the item editors: EditorItem and EditableItem extend it, WeakItemRegistry and
 * ItemVisitor handle editors through it, and a table edits a row through its component.
 */
package app.ui.editor;

import java.awt.Component;

public interface ComponentOwner {

    Component getComponent();
}
