/*
 * Decides whether an item is loaded or saved.
 */
package graphml.io;

import graphml.io.event.LoadSaveItem;

public interface LoadSaveFilter {
    boolean accept(LoadSaveItem item);
}
