/*
 * Factory of the radio button that stands for one choice value (unrelated to
 * treelayout.SpanningTree and app.editor.SpanningTree).
 */
package app.ui.editor;

import javax.swing.JRadioButton;

public interface SpanningTree {

    JRadioButton createButton(Object value);
}
