/*
 * One drag gesture on a canvas: started on press, finished on release, cancelled, or reset.
 */
package app.editor;

public interface DragHandler {
    void start(CanvasEvent e);

    void finish(CanvasEvent e);

    void cancel(CanvasEvent e);

    void reset();
}
