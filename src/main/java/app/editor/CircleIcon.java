/*
 * Paints a 16-pixel square Swing icon: a white 14-pixel square with an antialiased black 12-pixel
 * disc inset inside it.
 */
package app.editor;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;

import javax.swing.Icon;

class CircleIcon implements Icon {
	
	private final IconHost host;
	
	CircleIcon(IconHost host) {
		this.host = host;
	}
	
	public void paintIcon(Component c, Graphics g, int x, int y) {
		
		// Works on a copy so colour and hint changes stay off the caller's graphics.
		Graphics g2 = g.create();
		
		g2.setColor(Color.white);
		g2.fillRect(x+1,y+1,14,14);
		g2.setColor(Color.black);
		
		((Graphics2D)g2).setRenderingHint(
			RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
		g2.fillOval(x+2,y+2,12,12);
		
		g2.dispose();
	}

	public int getIconWidth() {
		return 16;
	}

	public int getIconHeight() {
		return 16;
	}

}
