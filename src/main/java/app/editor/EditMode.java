/*
 * Edit mode of a graph view; snap strategies create their feedback overlays for it.
 */
package app.editor;

public class EditMode {
    /**
     * The view this mode edits.
     */
    public final ViewModel view;

    public EditMode(ViewModel view) {
        this.view = view;
    }
}
