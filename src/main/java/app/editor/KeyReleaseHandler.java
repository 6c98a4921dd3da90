/*
 * Listens for key releases on the view, ends the controller's snapping when the controller's snap
 * key comes up, and detaches itself from the view and from the controller once snapping is no
 * longer active.
 */
package app.editor;

import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

/**
 * A KeyListener that is registered with the view to end snapping when the
 * snapping key is released.
 * 
 */
class KeyReleaseHandler implements KeyListener {
	/**
	 * The associated snap controller.
	 */
	private final SnapController controller;
	/**
	 * Creates a new instance of this class.
	 * 
	 * @param controller the associated controller
	 */
	KeyReleaseHandler(SnapController controller) {
		this.controller = controller;
	}

	/**
	 * Does nothing.
	 */
	public void keyTyped(KeyEvent e) {
	}

	/**
	 * Does nothing.
	 */
	public void keyPressed(KeyEvent e) {
	}

	/**
	 * Ends snapping when the snap key has been released and unregisters this
	 * listener once snapping is no longer active.
	 */
	public void keyReleased(KeyEvent e) {
		// Releasing any other key while snapping is active does not end snapping.
		if (controller.isSnapActive() && e.getKeyCode() == SnapController.getSnapKeyCode(controller)) {
			controller.endSnapping();
		}
		// Checked separately so the listener also removes itself when snapping had already ended
		// before this release.
		if (!controller.isSnapActive()) {
			controller.view.removeKeyListener(this);
			// Clearing the controller's reference keeps it from holding a listener that is no
			// longer registered with the view.
			SnapController.setKeyReleaseHandler(controller, null);
		}
	}
}
