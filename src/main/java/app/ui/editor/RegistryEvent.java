/*
 * Event of WeakItemRegistry: its source is the registry's owner, and it carries the editor that was
 * added or removed.
 */
package app.ui.editor;

import java.util.EventObject;

public class RegistryEvent extends EventObject {

    private final ComponentOwner item;

    public RegistryEvent(Object source, ComponentOwner item) {
        super(source);
        this.item = item;
    }

    public ComponentOwner getItem() {
        return item;
    }
}
