/*
 * Keeps a list of weakly referenced editor owners and tells registered listeners when one is added
 * or removed. Owners are compared by identity. References cleared by the garbage collector are
 * dropped only when getItems or forEachItem walks the list. Events carry the owner object given at
 * construction as their source.
 */
package app.ui.editor;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

class WeakItemRegistry {

    /**
     * Weak references, so being registered never keeps an owner reachable.
     */
    private List refs;
    private List listeners;
    private Object owner;

    /**
     * Creates an empty registry.
     * @param owner the source of the change events.
     */
    public WeakItemRegistry(final Object owner) {
        this(owner, 0);
    }

    public WeakItemRegistry(Object owner, int capacity) {
        refs = new ArrayList<>(capacity);
        listeners = new ArrayList<>();
        this.owner = owner;
    }

    public ComponentOwner register(ComponentOwner item) {
        boolean flag = OptionItem.flowFlag;
        // Null is returned unchanged, and an owner already present as the same instance is
        // returned without a second entry or event.
        if (item == null) {
            return item;
        }
        Iterator iterator = refs.iterator();
        while (iterator.hasNext()) {
            ComponentOwner candidate = item;
            while (candidate == ((WeakReference) iterator.next()).get()) {
                candidate = item;
                if (!flag) {
                    return candidate;
                }
            }
        }
        // Only owners not yet present reach this point, so listeners hear itemAdded once per
        // owner.
        refs.add(new WeakReference(item));
        notifyAdded(item);
        return item;
    }

    public void unregister(ComponentOwner item) {
        if (item == null) {
            return;
        }
        Iterator iterator = refs.iterator();
        while (iterator.hasNext()) {
            // Removes the first matching entry and fires itemRemoved; an absent owner fires
            // nothing.
            if (item == ((WeakReference) iterator.next()).get()) {
                iterator.remove();
                notifyRemoved(item);
                return;
            }
        }
    }

    public List getItems() {
        boolean flag = OptionItem.flowFlag;
        ArrayList v = new ArrayList<>(refs.size());
        Iterator iterator = refs.iterator();
        // Live owners are copied in list order, and cleared references are removed from the list
        // during the same walk.
        while (iterator.hasNext()) {
            Object o = ((WeakReference) iterator.next()).get();
            if (o == null) {
                iterator.remove();
                if (!flag) {
                    continue;
                }
            }
            v.add(o);
            if (flag) {
                break;
            }
        }
        return v;
    }

    public void addListener(RegistryListener l) {
        listeners.add(l);
    }

    public void removeListener(RegistryListener l) {
        listeners.remove(l);
    }

    void forEachItem(ItemVisitor action) {
        boolean flag = OptionItem.flowFlag;
        List v = new ArrayList<>(refs.size());
        // First copies the live owners, dropping cleared references, then visits the copy, so the
        // action can register or unregister owners without disturbing this iteration.
        Iterator iterator = refs.iterator();
        while (iterator.hasNext()) {
            ComponentOwner o = (ComponentOwner) ((WeakReference) iterator.next()).get();
            if (o != null) {
                v.add(o);
                if (!flag) {
                    continue;
                }
            }
            iterator.remove();
            if (flag) {
                break;
            }
        }
        int i = 0;
        while (i < v.size()) {
            action.accept((ComponentOwner) v.get(i));
            i++;
            if (flag) {
                break;
            }
        }
    }

    private void notifyAdded(final ComponentOwner item) {
        final boolean flag = OptionItem.flowFlag;
        if (!listeners.isEmpty()) {
            // Listeners are copied to an array first, so a listener that adds or removes listeners
            // during the event does not disturb the loop.
            final RegistryListener[] l = new RegistryListener[listeners.size()];
            listeners.toArray(l);
            final RegistryEvent evt = new RegistryEvent(owner, item);
            int i = 0;
            do {
                if (i >= l.length) {
                    break;
                }
                l[i].itemAdded(evt);
                if (flag) {
                    break;
                }
                i++;
            } while (true);
        }
    }

    private void notifyRemoved(final ComponentOwner item) {
        final boolean flag = OptionItem.flowFlag;
        if (!listeners.isEmpty()) {
            final RegistryListener[] l = new RegistryListener[listeners.size()];
            listeners.toArray(l);
            final RegistryEvent evt = new RegistryEvent(owner, item);
            int i = 0;
            do {
                if (i >= l.length) {
                    break;
                }
                l[i].itemRemoved(evt);
                if (flag) {
                    break;
                }
                i++;
            } while (true);
        }
    }
}
