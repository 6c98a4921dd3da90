/*
 * Rendering flags of a graph view; smoothing switches antialiasing on while the view paints.
 */
package app.editor;

public class RenderSettings {
    private boolean smoothing;

    public boolean isSmoothing() {
        return smoothing;
    }

    public void setSmoothing(boolean smoothing) {
        this.smoothing = smoothing;
    }
}
