/*
 * Renderer that is told which editor or table row it renders for.
 */
package app.ui.editor;

public interface ItemAware {

    void setItem(EditorItem item);

    EditorItem getItem();
}
