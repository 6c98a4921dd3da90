/*
 * An undoable edit command: the record of the cells one edit touches. The command kinds keep
 * their cells; LayoutCommand also does its edit when it is executed.
 */
package app.editor;

public interface EditCommand {
}
