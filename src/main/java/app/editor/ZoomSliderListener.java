/*
 * Turns slider moves into zoom changes on the IconHost's view model and repaints it. A flag on the
 * IconHost keeps it from handling changes it causes itself.
 */
package app.editor;

import javax.swing.JSlider;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/** Apply zoom edits from the graph slider.
 */
class ZoomSliderListener implements ChangeListener {
    private final IconHost iconHost;

    private ZoomSliderListener(IconHost iconHost) {
        this.iconHost = iconHost;
    }

    public void stateChanged(ChangeEvent e) {
        if (IconHost.isUpdating(iconHost)) { //reduce cyclic calls
            return;
        }

        IconHost.setUpdating(iconHost, true);

        // The slider value is a base-10 exponent in hundredths: 0 gives zoom 1.0, 100 gives 10.0
        // and -100 gives 0.1.
        double zoom = Math.pow(10.0, ((JSlider) e.getSource()).getValue() / 100.0);

        iconHost.viewModel.setZoom(zoom);
        iconHost.viewModel.repaint();
        IconHost.setUpdating(iconHost, false);
    }

    ZoomSliderListener(IconHost iconHost, RegistryAccess access) {
        this(iconHost);
    }
}
