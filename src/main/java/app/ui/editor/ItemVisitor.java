/*
 * Visitor of the editors held by a WeakItemRegistry.
 */
package app.ui.editor;

public interface ItemVisitor {

    void accept(ComponentOwner item);
}
