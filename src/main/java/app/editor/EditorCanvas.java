/*
 * Canvas that sources CanvasEvents: it shows a graph view and, when feedback is enabled, gives
 * the drag feedback drawn on that view.
 */
package app.editor;

public class EditorCanvas {
    public ViewModel view;
    private final DragFeedback feedback = new DragFeedback();
    private final boolean feedbackEnabled;

    public EditorCanvas(ViewModel view, boolean feedbackEnabled) {
        this.view = view;
        this.feedbackEnabled = feedbackEnabled;
    }

    public boolean isFeedbackEnabled() {
        return feedbackEnabled;
    }

    public DragFeedback getFeedback() {
        return feedback;
    }
}
