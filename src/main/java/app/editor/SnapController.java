/*
 * Keyboard-driven snapping: while snapping is active a KeyReleaseHandler listens on the view and
 * ends snapping when the snap key is released.
 */
package app.editor;

import java.awt.Component;

public class SnapController {
    public Component view;
    private final int snapKeyCode;
    private boolean snapActive;
    private KeyReleaseHandler keyReleaseHandler;

    public SnapController(Component view, int snapKeyCode) {
        this.view = view;
        this.snapKeyCode = snapKeyCode;
    }

    public boolean isSnapActive() {
        return snapActive;
    }

    /**
     * Starts snapping and registers the key release handler on the view, once.
     */
    public void startSnapping() {
        snapActive = true;
        if (keyReleaseHandler == null) {
            keyReleaseHandler = new KeyReleaseHandler(this);
            view.addKeyListener(keyReleaseHandler);
        }
    }

    public void endSnapping() {
        snapActive = false;
    }

    static int getSnapKeyCode(SnapController c) {
        return c.snapKeyCode;
    }

    static void setKeyReleaseHandler(SnapController c, KeyReleaseHandler h) {
        c.keyReleaseHandler = h;
    }
}
