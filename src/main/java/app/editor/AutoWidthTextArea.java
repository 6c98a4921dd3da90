/*
 * JTextArea that, while editable, widens its preferred size so the caret's position fits, and
 * skips painting when the font height is zero.
 */
package app.editor;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Rectangle;

import javax.swing.JTextArea;
import javax.swing.text.BadLocationException;

/**
 * Text area that widens its preferred size so that the caret stays visible.
 */
class AutoWidthTextArea
	extends JTextArea {
	private final InlineTextEditor editor;
  AutoWidthTextArea(InlineTextEditor editor, String text) {
		super( text );
	  this.editor = editor;
  }


	public Dimension getPreferredSize() {
		Dimension preferredSize = super.getPreferredSize();

		if ( isEditable() ) {
			try {
				// A BadLocationException leaves the superclass preferred size unchanged.
				Rectangle location = modelToView( getCaretPosition() );

				if (location != null
						&& preferredSize != null
						&& location.x + 3 > preferredSize.width) {
					// E.g. a caret at x 120 with width 1 against a preferred width of 100 gives
					// 124, a 3-pixel margin past the caret.
					preferredSize.width = location.x + Math.max(0, location.width) + 3;
				}
			} catch (BadLocationException ex) {
			}
		}

		return preferredSize;
	}


	protected void paintComponent(Graphics g) {
		int height = g.getFontMetrics().getHeight();
		if (height > 0) {
			super.paintComponent(g);
		}
	}
}
