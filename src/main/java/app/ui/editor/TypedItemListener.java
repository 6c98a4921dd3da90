/*
 * Visitor that narrows each owner to EditorItem; other owner types throw ClassCastException.
 */
package app.ui.editor;

abstract class TypedItemListener implements ItemVisitor {

    public void accept(ComponentOwner item) {
        accept((EditorItem) item);
    }

    public abstract void accept(EditorItem item);
}
