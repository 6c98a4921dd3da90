/*
 * A view that a view manager can show as its current view; ViewModel is the graph view kind.
 */
package app.editor;

public interface ViewComponent {
}
