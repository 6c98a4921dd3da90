/*
 * Listener told when an editor is added to or removed from a WeakItemRegistry.
 */
package app.ui.editor;

import java.util.EventListener;

public interface RegistryListener extends EventListener {

    void itemAdded(RegistryEvent e);

    void itemRemoved(RegistryEvent e);
}
