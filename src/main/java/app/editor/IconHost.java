/*
 * Navigation panel of a graph view: a zoom slider (value v means zoom 10^(v/100)), four arrow
 * buttons that move the view by a quarter of its visible size, and a circle button that resets
 * the zoom to 1. Slider and view zoom follow each other; the updating flag keeps each from
 * reacting to the change the other made.
 */
package app.editor;

import app.geom.MouseCoords;
import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.awt.Rectangle;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JSlider;

public class IconHost extends JPanel {
    public ViewModel viewModel;
    private final JSlider slider;
    private boolean updating;

    public IconHost(ViewModel viewModel) {
        super(new BorderLayout());
        this.viewModel = viewModel;
        slider = new JSlider(JSlider.VERTICAL, -200, 200, sliderValue(viewModel.getZoom()));
        slider.addChangeListener(new ZoomSliderListener(this, null));
        add(slider, BorderLayout.CENTER);

        JPanel buttons = new JPanel(new GridLayout(3, 3));
        buttons.add(new JPanel());
        buttons.add(moveButton(new DirectionIcon(this, (byte) 1), 0, -1));
        buttons.add(new JPanel());
        buttons.add(moveButton(new DirectionIcon(this, (byte) 8), -1, 0));
        JButton reset = new JButton(new CircleIcon(this));
        reset.addActionListener(e -> this.viewModel.setZoom(1.0));
        buttons.add(reset);
        buttons.add(moveButton(new DirectionIcon(this, (byte) 4), 1, 0));
        buttons.add(new JPanel());
        buttons.add(moveButton(new DirectionIcon(this, (byte) 2), 0, 1));
        buttons.add(new JPanel());
        add(buttons, BorderLayout.NORTH);

        viewModel.addPropertyChangeListener("zoom", new PropertyChangeListener() {
            public void propertyChange(PropertyChangeEvent e) {
                if (updating) return;
                updating = true;
                slider.setValue(sliderValue(((Double) e.getNewValue()).doubleValue()));
                updating = false;
            }
        });
    }

    private static int sliderValue(double zoom) {
        return (int) Math.round(100 * Math.log10(zoom));
    }

    /**
     * A button that moves the view center by (dx, dy) quarters of the visible size.
     */
    private JButton moveButton(Icon icon, int dx, int dy) {
        JButton button = new JButton(icon);
        button.addActionListener(e -> {
            Rectangle visible = viewModel.getVisibleRect();
            MouseCoords center = viewModel.getViewCenter();
            viewModel.setCenter(center.x + dx * visible.width / 4.0, center.y + dy * visible.height / 4.0);
            viewModel.repaint();
        });
        return button;
    }

    static boolean isUpdating(IconHost h) {
        return h.updating;
    }

    static void setUpdating(IconHost h, boolean updating) {
        h.updating = updating;
    }
}
