/*
 * Edit command over a collection of cells.
 */
package app.editor;

import java.util.Collection;

public class CollectionCommand implements EditCommand {
    final Collection cells;

    public CollectionCommand(Collection cells) {
        this.cells = cells;
    }
}
