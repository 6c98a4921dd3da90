/*
 * Switch that lets an editor mute its listeners; a new listener is active.
 */
package app.ui.editor;

public class GuardedListener {

    private boolean active = true;

    public GuardedListener() {
    }

    boolean isActive() {
        return active;
    }

    void setActive(boolean active) {
        this.active = active;
    }
}
