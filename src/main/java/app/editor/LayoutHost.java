/*
 * Owner of a LayoutSyncer. getKind tells which kind of owner it is: 1 for a ViewContext, any
 * other value for a ModelContext.
 */
package app.editor;

public interface LayoutHost {
    int getKind();
}
