/*
 * Non-container row of the option table: one option item together with its editor.
 */
package app.ui.editor;

public interface ItemRow extends EditableItem, EditorItem {
}
