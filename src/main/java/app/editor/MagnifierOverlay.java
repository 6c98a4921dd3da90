/*
 * Paints a circular magnifying lens by rendering the graph a second time through a separate view
 * model at a higher zoom around the lens center. paint alternates between re-registering itself
 * with the view and really painting; the painting pass renders either into a cached offscreen
 * buffer masked to a circle or straight into a circle-clipped graphics, then strokes the lens
 * border. Around every lens render collectOverlays pushes the view's other overlays onto pending
 * and removes them from lensView, and flushPending adds them all to lensView again, so the two
 * are always called as a pair. The center is in world coordinates while the radius is in screen
 * pixels.
 */
package app.editor;

import app.geom.MouseCoords;
import graphlib.base.NodeList2;
import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.GraphicsConfiguration;
import java.awt.Rectangle;
import java.awt.Shape;
import java.awt.Transparency;
import java.awt.geom.AffineTransform;
import java.awt.geom.Ellipse2D;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;
import java.util.Collection;

/**
 * This class is used by {@link ViewController} to paint the magnifier.
 * 
 */
class MagnifierOverlay implements Overlay {
	/**
	 * The color value used for the pixels outside the lens.
	 */
	private static final int WHITE_RGB = 0xFFFFFF;
	/**
	 * The controller of the view that displays this {@link Overlay}.
	 * 
	 */
	private final ViewController viewController;
	/**
	 * The current center of the magnifier's lens in world coordinates.
	 */
	private MouseCoords center;
	/**
	 * The current zoom scale of the lens' content.
	 */
	private double scale;
	/**
	 * The current lens' radius in screen coordinates.
	 */
	private int radius;
	/**
	 * Indicates whether the next call to paint only re-registers this overlay.
	 */
	private boolean skipNext;
	/**
	 * This view model is to be used to draw the contents of the lens.
	 */
	private ViewModel lensView;
	/**
	 * This collection of {@link Overlay}s is collected and drawn while drawing
	 * the contents of the lens.
	 */
    NodeList2 pending;
	/**
	 * This image buffer is to be used as offscreen buffer for the lens.
	 */
	private BufferedImage buffer;

	/**
	 * Creates a new magnifier overlay for the specified controller using the
	 * given view model to render the lens contents.
	 * 
	 * @param viewController The view controller to which this overlay is bound to.
	 * @param lensView The view model which will be used to render the contents
	 *           of the lens.
	 */
	MagnifierOverlay(ViewController viewController, ViewModel lensView) {
		this.viewController = viewController;
		// Starts true, so the first paint call only re-registers the overlay and draws nothing.
		skipNext = true;
		pending = new NodeList2();
		// Defaults: twice the view's zoom and a radius of 100 pixels, giving a 200 by 200 buffer
		// on the buffered path.
		scale = 2.0d;
		radius = 100;
		// Stays at the origin until setCenter is called.
		center = MouseCoords.ORIGIN;
		this.lensView = lensView;
	}

	/**
	 * Renders the magnifier into the given graphics context.
	 * <p>
	 * With double buffering, the lens contents are rendered into an offscreen
	 * buffer whose pixels outside the lens radius are painted white before the
	 * buffer is drawn. Otherwise the lens contents are drawn directly into the
	 * graphics clipped to the lens. Finally, the border of the lens is drawn.
	 * </p>
	 * 
	 * @param g the graphics context to be used for rendering the lens
	 */
	public void paint(Graphics2D g) {
		/*
		 * Every other call only moves this overlay to the end of the view's
		 * overlays and returns without painting.
		 */
		if (skipNext) {
			// The flag flips on every call, so real painting happens only on every second call.
			viewController.view.removeDrawable(this);
			viewController.view.addDrawable(this);
			skipNext = false;
			return;
		} else {
			skipNext = true;
		}
		// Works on a copy so the clip, transform, color and stroke changes below never reach the
		// caller's graphics; the copy is disposed at the end.
		Graphics2D g2d = (Graphics2D) g.create();
		// The bounds are in world units: radius 100 at zoom 2 gives a 100 by 100 square centred on
		// the lens center.
		Rectangle2D clip = getLensBounds();

		Ellipse2D.Double circleClip = new Ellipse2D.Double();
		circleClip.setFrame(clip);

		double currentZoom = viewController.view.getZoom();
		// The inverse zoom is used both to draw the buffer and to divide the border width below.
		double inverseZoom = 1 / currentZoom;

		// A scale of exactly 1.0 skips the lens contents and only the border is drawn.
		if (scale != 1.0) {
			// save state
			Shape oldClip = g2d.getClip();
			AffineTransform oldTransform = g2d.getTransform();
			if (viewController.view.getClientProperty(
					"MagnifierViewMode.noDoubleBuffering") != null) {
				/*
				 * Without double buffering the lens contents are drawn directly
				 * into the graphics clipped to the lens.
				 */
				g2d.clip(circleClip);
				g2d.translate(clip.getX(), clip.getY());
				drawLens(g2d);
			} else {
				/*
				 * Render the lens contents into an offscreen buffer, paint all
				 * pixels that are outside the lens white and finally paint the
				 * buffer on the screen scaled by the inverse of the current zoom.
				 */
				int lensDiameter = 2 * this.radius;
				// set up the transform for the lens area
				g2d.translate(clip.getX(), clip.getY());

				// cache the buffer
				if (buffer == null || buffer.getWidth() < lensDiameter
						|| buffer.getHeight() < lensDiameter) {
					// The buffer is reused while it is at least the diameter in both directions;
					// only a larger radius allocates a new one, and after shrinking just its
					// top-left part is used.
					buffer = createBuffer(g2d, lensDiameter, lensDiameter);
				}
				// render the lens contents into the buffer
				Graphics2D bufferGraphics = buffer.createGraphics();
				bufferGraphics.addRenderingHints(g2d.getRenderingHints());
				bufferGraphics.setClip(0, 0, lensDiameter, lensDiameter);
				// Must come before paintContent and be matched by flushPending after it.
				collectOverlays();

				NodeAccessor graph = viewController.getGraph();
				lensView.setGraph(graph);

				lensView.setSize(lensDiameter, lensDiameter);
				// The lens renders at scale times the view's zoom, e.g. 2.0 at zoom 0.5 gives 1.0.
				lensView.setZoom(scale * currentZoom); 
				lensView.setCenter(
						center.x, 
						center.y);
				lensView.paintContent(bufferGraphics);

				// lensView is removed from the graph's views again after every render.
				graph.removeView(lensView);
				flushPending();

				bufferGraphics.dispose();
				
				// paint all pixels outside the lens radius white; inside the
				// lens, skip ahead to the mirrored position of the column
				int maxRadiusSquared = radius * radius;
				for (int x = 0; x < lensDiameter; x++) {
					for (int y = 0; y < lensDiameter; y++) {
						int distanceSquared = (x - radius) * (x - radius) + (y - radius)
								* (y - radius);
						if (distanceSquared > maxRadiusSquared) {
							// paint the current position white
							buffer.setRGB(x, y, WHITE_RGB);
						} else {
							y = Math.max(y, lensDiameter - y);
						}
					}
				}
				// set the scale
				g2d.scale(inverseZoom, inverseZoom);
				//finally draw the buffer
				g2d.drawImage(buffer, 0, 0, lensDiameter, lensDiameter, 0, 0,
						lensDiameter, lensDiameter, null);
			}
			// Restored before the border is drawn, so the outline uses the original transform and
			// is not cut by the circle clip.
			g2d.setTransform(oldTransform);
			g2d.setClip(oldClip);
		}
		// paint the border of the lens
		g2d.setColor(Color.BLACK);
		// The width is divided by the view's zoom, e.g. 0.75 at zoom 2.
		g2d.setStroke(new BasicStroke((float) (1.5d * inverseZoom)));
		g2d.draw(circleClip);
		g2d.dispose();
	}

	/**
	 * Unbuffered path: renders directly into the clipped, translated graphics with scale alone as
	 * lensView's zoom, using the same collect and flush pairing as the buffered path.
	 */
	private void drawLens(Graphics2D g) {
		collectOverlays();

		NodeAccessor graph = viewController.getGraph();
		lensView.setGraph(graph);

		// Extra height in world units, e.g. 10 at zoom 2, added only to the final size set before
		// painting.
		double addHeight = 20 / viewController.view.getZoom();
		lensView.setSize((int)(2 * radius / viewController.view.getZoom()), (int)(2 * radius / viewController.view.getZoom()));
		lensView.setZoom(scale);
		lensView.setCenter(center.x, center.y);
		lensView.setSize((int)(2 * radius / viewController.view.getZoom()), (int)(2 * radius / viewController.view.getZoom() + addHeight));
		lensView.paintContent(g);

		graph.removeView(lensView);
		flushPending();
	}

	/**
	 * Converts the pixel radius into world units, so the box grows as the view zooms out: radius
	 * 100 at zoom 0.5 gives 400 by 400 around the center.
	 */
	public Rectangle2D getLensBounds() {
		Rectangle2D.Double clip = new Rectangle2D.Double();
		double tmpRadius = radius / viewController.view.getZoom();
		clip.setFrame(center.x - tmpRadius, center.y - tmpRadius,
				2 * tmpRadius, 2 * tmpRadius);
		return clip;
	}

	public void collectOverlays() {
		// The controller's magnifier is skipped, so it never enters pending and is never removed
		// from lensView here.
		for (Overlay o : (Collection<Overlay>) viewController.view.getDrawables()) {
			if (o == ViewController.getMagnifier(viewController)) {
				continue;
			}
			pending.push(o);
			lensView.removeDrawable(o);
		}
	}

	/**
	 * Drains pending completely, so each collected overlay is added back exactly once and a second
	 * call adds nothing.
	 */
	public void flushPending() {
		while (!pending.isEmpty()) {
			lensView.addDrawable((Overlay) pending.pop());
		}
	}

	/**
	 * Returns a rectangle of the size that the lens will take up in the graphics
	 * context.
	 * 
	 * @return a rectangle of the size of the lens whose center is the current
	 *           center of the lens
	 */
	public Rectangle getBounds() {
		// setFrame widens the world-unit lens box to the smallest enclosing integer rectangle.
		Rectangle rectangle = new Rectangle();
		rectangle.setFrame(getLensBounds());
		return rectangle;
	}

	/**
	 * Specifies the center of the lens in world coordinates.
	 * 
	 * @param center the center of the magnifier's lens
	 */
	public void setCenter(MouseCoords center) {
		// Only stored; the new center shows up on the next painting pass.
		this.center = center;
	}

	/**
	 * Returns the center of the lens in world coordinates.
	 * 
	 * @return the center of the current lens
	 */
	public MouseCoords getCenter() {
		return center;
	}

	/**
	 * Returns the current radius of the magnifier's lens in screen coordinates.
	 * 
	 * @return the current radius of the lens in pixels
	 */
	public int getRadius() {
		return radius;
	}

	/**
	 * Sets the radius of the magnifier's lens in screen coordinates.
	 * 
	 * @param radius the radius of the lens in pixels
	 */
	public void setRadius(int radius) {
		// A larger radius makes the next buffered paint allocate a new offscreen buffer.
		this.radius = radius;
	}

	/**
	 * Returns the magnification factor of the magnifier.
	 * 
	 * @return the current scaling factor of the lens' contents
	 */
	public double getScale() {
		return scale;
	}

	/**
	 * Sets the magnification factor of this magnifier.
	 * 
	 * @param scale the scaling factor for the lens' contents
	 */
	public void setScale(double scale) {
		// A value of exactly 1.0 makes paint skip the lens contents and draw only the border.
		this.scale = scale;
	}

	/**
	 * Creates an image buffer that is compatible to the specified graphics.
	 * 
	 * @param g the graphics context where the created buffer will be used
	 * @param width the width of the buffer in pixels
	 * @param height the height of the buffer in pixels
	 * @return a buffer with a transparency of {@link Transparency#TRANSLUCENT}
	 */
	private BufferedImage createBuffer(Graphics2D g, int width, int height) {
		// Without a device configuration a plain ARGB image is created instead.
		GraphicsConfiguration gc = g.getDeviceConfiguration();
		if (gc != null) {
			return gc.createCompatibleImage(width, height, Transparency.TRANSLUCENT);
		} else {
			return new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
		}
	}
}
