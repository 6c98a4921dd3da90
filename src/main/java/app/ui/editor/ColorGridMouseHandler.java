/*
 * Mouse handling for a color grid popup. Moving the pointer tracks the color under it, updates the
 * host's preview and tooltip, and repaints. Leaving clears the hover, and clicking selects the
 * color under the pointer and closes the popup.
 */
package app.ui.editor;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionListener;

class ColorGridMouseHandler extends MouseAdapter implements MouseMotionListener {

    private final ComboBoxHost host;

    ColorGridMouseHandler(ComboBoxHost host) {
        this.host = host;
    }

    // Mouse Listener
    @Override
    public void mouseClicked(MouseEvent e) {
        host.getSelectionModel().setSelectedItem(host.colorAt(e.getX(), e.getY()));
        host.closePopup();
    }

    @Override
    public void mouseExited(MouseEvent e) {
        ComboBoxHost.setHoveredColor(host, null);
        host.repaint();
    }

    // Mouse motion listener
    @Override
    public void mouseMoved(MouseEvent e) {
        ComboBoxHost.setHoveredColor(host, host.colorAt(e.getX(), e.getY()));
        ComboBoxHost.previewOf(host).showColor(ComboBoxHost.getHoveredColor(host));
        // When there is no color under the pointer, the tooltip is removed instead of showing
        // formatted text.
        host.setToolTipText(ComboBoxHost.getHoveredColor(host) == null ? null
                : ColorPaletteModel.toText(ComboBoxHost.getHoveredColor(host), ComboBoxHost.formatModeOf(host), ComboBoxHost.formatOptionsOf(host)));
        host.repaint();
    }

    @Override
    public void mouseDragged(MouseEvent e) {
    }
}
