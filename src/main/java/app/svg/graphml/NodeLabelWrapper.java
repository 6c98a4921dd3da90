/*
 * Stand-in for a node label while SvgGraphPainter paints with MODE_ALL. It reports the original's
 * text, visibility and box; painted, it draws the original into a new g under the container and
 * hands that group to the painter's nodeLabelPainted.
 */
package app.svg.graphml;

import java.awt.Graphics2D;

import org.w3c.dom.Element;

import app.editor.GraphNode;
import app.editor.Label;
import app.geom.OrientedRect;

public class NodeLabelWrapper extends Label {
    private final SvgGraphPainter painter;
    private final Element container;
    private final Label original;

    public NodeLabelWrapper(SvgGraphPainter painter, Element container, Label original) {
        this.painter = painter;
        this.container = container;
        this.original = original;
    }

    static Label replacementOf(NodeLabelWrapper w) {
        return w;
    }

    static Label originalOf(NodeLabelWrapper w) {
        return w.original;
    }

    /**
     * The Label constructor sets an empty text before the original is known; that text is the
     * wrapper's own until then.
     */
    public String getLabelText() {
        return original == null ? super.getLabelText() : original.getLabelText();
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

    /**
     * The original is off its node while the wrapper stands in, so it is lent the wrapper's host
     * for painting.
     */
    public void paint(Graphics2D g) {
        Element group = painter.createElement("g");
        container.appendChild(group);
        Element previous = painter.getCurrentElement();
        painter.setCurrentElement(group);
        GraphNode host = original.getHost();
        original.setHost(getHost());
        try {
            original.paint(g);
        } finally {
            original.setHost(host);
            painter.setCurrentElement(previous);
        }
        painter.nodeLabelPainted(original, group);
    }
}
