/*
 * Edit command that replaces cells by inserted cells at an index of their parent.
 */
package app.editor;

import java.util.Collection;

public class ReplaceCommand implements EditCommand {
    final Collection replaced;
    final Collection inserted;
    final int parentIndex;

    public ReplaceCommand(Collection replaced, Collection inserted, int parentIndex) {
        this.replaced = replaced;
        this.inserted = inserted;
        this.parentIndex = parentIndex;
    }
}
