/*
 * Edit command over cells together with their connections.
 */
package app.editor;

import java.util.Collection;

public class PairCommand implements EditCommand {
    final Collection cells;
    final Collection connections;

    public PairCommand(Collection cells, Collection connections) {
        this.cells = cells;
        this.connections = connections;
    }
}
