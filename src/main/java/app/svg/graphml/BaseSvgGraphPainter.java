/*
 * Graph painter that draws into an SVG DOM through Batik's SVGGraphics2D. A whole-graph paint
 * takes the graphics' top-level group as the current element; output always goes into the current
 * element, which subclasses move into groups they create with createElement.
 */
package app.svg.graphml;

import java.awt.Graphics2D;

import org.apache.batik.svggen.SVGGraphics2D;
import org.apache.batik.svggen.SVGSyntax;
import org.w3c.dom.Element;

import app.editor.GraphPainter;
import app.editor.NodeAccessor;

public class BaseSvgGraphPainter extends GraphPainter {
    private SVGGraphics2D svg;
    private Element currentElement;

    public BaseSvgGraphPainter() {
    }

    public void paint(Graphics2D g, NodeAccessor graph) {
        begin(g);
        super.paint(g, graph);
    }

    public void paintSelected(Graphics2D g, NodeAccessor graph) {
        begin(g);
        super.paintSelected(g, graph);
    }

    /**
     * Takes g's top-level group as the current element. Batik hands it out only by replacing it,
     * so it is put back at once.
     */
    private void begin(Graphics2D g) {
        svg = (SVGGraphics2D) g;
        Element root = svg.getTopLevelGroup(false);
        setCurrentElement(root);
    }

    protected Element getCurrentElement() {
        return currentElement;
    }

    /**
     * Makes element (a g element) the place where the following drawing goes.
     */
    protected void setCurrentElement(Element element) {
        currentElement = element;
        svg.setTopLevelGroup(element);
    }

    /**
     * A new element of the SVG namespace in the target document.
     */
    protected Element createElement(String tagName) {
        return svg.getDOMFactory().createElementNS(SVGSyntax.SVG_NAMESPACE_URI, tagName);
    }
}
