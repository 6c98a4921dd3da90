/*
 * In-place editor for label text: its text area is editable and widens to keep the caret in view.
 */
package app.editor;

import javax.swing.JTextArea;

public class InlineTextEditor {

    public JTextArea createTextArea(String text) {
        return new AutoWidthTextArea(this, text);
    }
}
