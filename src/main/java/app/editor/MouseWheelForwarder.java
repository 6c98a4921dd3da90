/*
 * Mouse wheel listener that hands every wheel event unchanged to the ViewController given at
 * construction.
 */
package app.editor;

import java.awt.event.MouseWheelEvent;
import java.awt.event.MouseWheelListener;

class MouseWheelForwarder implements MouseWheelListener
{
    private final ViewController viewController;

    MouseWheelForwarder(ViewController nController)
    {
        this.viewController = nController;
    }

    public void mouseWheelMoved(MouseWheelEvent e)
    {
        viewController.mouseWheelMoved(e);
    }

}
