/*
 * Stand-in for an edge label while SvgGraphPainter paints with MODE_ALL. It reports the original's
 * text, visibility and box; painted, it draws the original into a new g under the container and
 * hands that group to the painter's edgeLabelPainted.
 */
package app.svg.graphml;

import java.awt.Graphics2D;

import org.w3c.dom.Element;

import app.editor.AbstractLabel;
import app.geom.OrientedRect;

public class EdgeLabelWrapper extends AbstractLabel {
    private final SvgGraphPainter painter;
    private final Element container;
    private final AbstractLabel original;

    public EdgeLabelWrapper(SvgGraphPainter painter, Element container, AbstractLabel original) {
        this.painter = painter;
        this.container = container;
        this.original = original;
    }

    static AbstractLabel replacementOf(EdgeLabelWrapper w) {
        return w;
    }

    static AbstractLabel originalOf(EdgeLabelWrapper w) {
        return w.original;
    }

    public String getLabelText() {
        return original.getLabelText();
    }

    public boolean isVisible() {
        return original.isVisible();
    }

    public double getWidth() {
        return original.getWidth();
    }

    public double getHeight() {
        return original.getHeight();
    }

    public OrientedRect getOrientedBox() {
        return original.getOrientedBox();
    }

    public OrientedRect getBounds() {
        return original.getBounds();
    }

    public void paint(Graphics2D g) {
        Element group = painter.createElement("g");
        container.appendChild(group);
        Element previous = painter.getCurrentElement();
        painter.setCurrentElement(group);
        try {
            original.paint(g);
        } finally {
            painter.setCurrentElement(previous);
        }
        painter.edgeLabelPainted(original, group);
    }
}
