/*
 * Writes SVG for a graph by giving every node and edge its own g element, whose id comes from
 * nodeId or edgeId, and routing the inherited painting into it. renderMode picks one of three ways
 * to structure label output, or plain inherited painting. Empty protected hooks receive each
 * finished group, so subclasses can annotate the DOM. beforePaint runs before each whole-graph
 * paint call.
 */
package app.svg.graphml;

import java.awt.Graphics2D;
import java.util.StringTokenizer;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import graphlib.base.Edge;
import graphlib.base.Node2;
import app.editor.GraphNode;
import app.editor.AbstractLabel;
import app.editor.Label;
import app.editor.NodeAccessor;
import app.editor.EdgeView;

public class SvgGraphPainter extends BaseSvgGraphPainter {

    // Modes that select how the SVG elements of labels are grouped.
    public static final byte MODE_OFF = 0;

    /**
     * paintNode and paintEdge map this value to the grouping variants. Those variants paint
     * normally, then gather the text elements of each multi-line label under one g.
     */
    public static final byte MODE_NODES = 1;

    /**
     * Selects the variants that paint the item with its labels suppressed, then draw each label
     * into its own g.
     */
    public static final byte MODE_EDGES = 2;

    /**
     * The default mode. It selects the variants that put a wrapper object in place of every label
     * during painting.
     */
    public static final byte MODE_ALL = 3;

    private byte renderMode = MODE_ALL;

    public SvgGraphPainter() {
    }


    /**
     * beforePaint runs before the inherited graph painting, so a subclass can reset its state for
     * each pass.
     */
    public void paint(Graphics2D gr, NodeAccessor graph) {
        beforePaint();
        super.paint(gr, graph);
    }


    public void paintSelected(Graphics2D gr, NodeAccessor graph) {
        beforePaint();
        super.paintSelected(gr, graph);
    }


    /**
     * paintNode draws a node unselected and paintSelectedNode draws it selected.
     */
    public void paintNode(Graphics2D gr, GraphNode node) {
        paintNode(gr, node, false);
    }


    public void paintSelectedNode(Graphics2D gr, GraphNode node) {
        paintNode(gr, node, true);
    }


    /**
     * paintEdge draws an edge unselected and paintSelectedEdge draws it selected, matching the super
     * calls in paintEdge(gr, edge, selected).
     */
    public void paintEdge(Graphics2D gr, EdgeView edge) {
        paintEdge(gr, edge, false);
    }


    public void paintSelectedEdge(Graphics2D gr, EdgeView edge) {
        paintEdge(gr, edge, true);
    }


    protected void paintNode(Graphics2D gr, GraphNode node, boolean selected) {
        // The previous element is saved and the new group made current, so everything drawn in the
        // switch lands inside it. The previous element is restored before nodePainted sees the
        // finished group.
        final Element current = getCurrentElement();
        final Element container = createElement("g");
        container.setAttribute("id", nodeId(node.getNode()));
        current.appendChild(container);
        setCurrentElement(container);
        switch (getRenderMode()) {
            case MODE_NODES:
                paintNodeGroupingLabelTexts(gr, node, selected, container);
                break;

            case MODE_EDGES:
                paintNodeLabelsSeparately(gr, node, selected, container);
                break;

            case MODE_ALL:
                paintNodeWrappingLabels(gr, node, selected, container);
                break;

            // MODE_OFF and any value outside 1 to 3 end here and use plain inherited painting.
            default:
                if (selected) {
                    super.paintSelectedNode(gr, node);
                } else {
                    super.paintNode(gr, node);
                }
        }
        setCurrentElement(current);
        nodePainted(node.getNode(), container);
    }

    private void paintNodeWrappingLabels(Graphics2D gr, GraphNode node, boolean selected, Element container) {
        // The first pass builds wrappers from the last label to the first; for three labels that
        // is indices 2, 1, 0. Each replacement is then passed to addLabel in the order 0, 1, 2.
        int sz = node.labelCount();
        NodeLabelWrapper[] labelWrapper = new NodeLabelWrapper[sz];
        for (int i = sz - 1; i > -1; --i) {
            final Label label = node.getLabel(i);
            labelWrapper[i] = new NodeLabelWrapper(this, container, label);
            node.removeLabel(label);
        }
        for (int i = 0; i < sz; ++i) {
            node.addLabel(NodeLabelWrapper.replacementOf(labelWrapper[i]));
        }
        try {
            if (selected) {
                super.paintSelectedNode(gr, node);
            } else {
                super.paintNode(gr, node);
            }
        } finally {
            for (int i = sz - 1; i > -1; --i) {
                node.removeLabel(node.getLabel(i));
            }
            for (int i = 0; i < sz; ++i) {
                node.addLabel(NodeLabelWrapper.originalOf(labelWrapper[i]));
            }
        }
    }

    private void paintNodeLabelsSeparately(Graphics2D gr, GraphNode node, boolean selected, Element container) {
        // Selected nodes are painted as they are, with no per-label groups.
        if (selected) {
            super.paintSelectedNode(gr, node);
        } else {
            final int sz = node.labelCount();
            final boolean[] hidden = new boolean[sz];
            for (int i = 0; i < sz; ++i) {
                final Label label = node.getLabel(i);
                // Each label's isVisible value is saved and false is passed to setVisible before painting. The
                // finally block restores the saved values even on failure.
                hidden[i] = label.isVisible();
                label.setVisible(false);
            }
            try {
                super.paintNode(gr, node);
            } finally {
                for (int i = 0; i < sz; ++i) {
                    node.getLabel(i).setVisible(hidden[i]);
                }
            }
            // Each label is then drawn into its own g, with container made current again after
            // every label so the groups stay siblings.
            for (int i = 0; i < sz; ++i) {
                final Label label = node.getLabel(i);
                final Element texts = createElement("g");
                container.appendChild(texts);
                setCurrentElement(texts);
                try {
                    label.paint(gr);
                } finally {
                    setCurrentElement(container);
                    nodeLabelPainted(label, texts);
                }
            }
        }
    }

    private void paintNodeGroupingLabelTexts(Graphics2D gr, GraphNode node, boolean selected, Element container) {
        if (selected) {
            super.paintSelectedNode(gr, node);
        } else {
            super.paintNode(gr, node);
        }
        int labelIndex = 0;
        // The live NodeList is copied into an array first, because moving text elements below
        // would otherwise shift its indices.
        final NodeList nl = container.getElementsByTagName("text");
        final Node[] svgLabels = new Node[nl.getLength()];
        for (int i = 0; i < svgLabels.length; ++i) {
            svgLabels[i] = nl.item(i);
        }
        final int sz = node.labelCount();
        for (int i = 0; i < sz; ++i) {
            final Label label = node.getLabel(i);
            // Labels whose isVisible is false or whose text is empty take no text element, so
            // labelIndex does not advance for them.
            if (label.isVisible()) {
                if (!"".equals(label.getLabelText())) {
                    final StringTokenizer st = new StringTokenizer(label.getLabelText(),
                            "\n\r");
                    // Lines are counted as StringTokenizer tokens, so runs of CR and LF count as
                    // one break. One text element per line is expected, in label order. For labels
                    // "A" and "B\nC" with elements t0, t1 and t2, the first label gets t0, and a
                    // new g wraps t1 and t2.
                    final int lines = st.countTokens();
                    if (lines > 1) {
                        final Element texts = createElement("g");
                        // All lines of one label must share the first element's parent, because
                        // every element is removed from that parent.
                        final Node parent = svgLabels[labelIndex].getParentNode();
                        parent.insertBefore(texts, svgLabels[labelIndex]);
                        for (int j = 0; j < lines; ++j, ++labelIndex) {
                            Element p = (Element) svgLabels[labelIndex];
                            parent.removeChild(p);
                            texts.appendChild(p);
                        }
                        nodeLabelPainted(label, texts);
                    } else {
                        nodeLabelPainted(label, (Element) svgLabels[labelIndex]);
                        ++labelIndex;
                    }
                }
            }
        }
    }

    protected void paintEdge(Graphics2D gr, EdgeView edge, boolean selected) {
        // Mirrors paintNode, using edgeId and edgePainted.
        final Element current = getCurrentElement();
        final Element container = createElement("g");
        container.setAttribute("id", edgeId(edge.getEdge()));
        current.appendChild(container);
        setCurrentElement(container);
        switch (getRenderMode()) {
            case MODE_NODES:
                paintEdgeGroupingLabelTexts(gr, edge, selected, container);
                break;

            case MODE_EDGES:
                paintEdgeLabelsSeparately(gr, edge, selected, container);
                break;

            case MODE_ALL:
                paintEdgeWrappingLabels(gr, edge, selected, container);
                break;

            default:
                if (selected) {
                    super.paintSelectedEdge(gr, edge);
                } else {
                    super.paintEdge(gr, edge);
                }
        }
        setCurrentElement(current);
        edgePainted(edge.getEdge(), container);
    }

    private void paintEdgeWrappingLabels(Graphics2D gr, EdgeView edge, boolean selected, Element container) {
        // Swaps labels for wrapper replacements and back in the same order as
        // paintNodeWrappingLabels.
        int sz = edge.labelCount();
        EdgeLabelWrapper[] labelWrapper = new EdgeLabelWrapper[sz];
        for (int i = sz - 1; i > -1; --i) {
            final AbstractLabel label = edge.getLabel(i);
            labelWrapper[i] = new EdgeLabelWrapper(this, container, label);
            edge.removeLabel(label);
        }
        for (int i = 0; i < sz; ++i) {
            edge.addLabel(EdgeLabelWrapper.replacementOf(labelWrapper[i]));
        }
        try {
            if (selected) {
                super.paintSelectedEdge(gr, edge);
            } else {
                super.paintEdge(gr, edge);
            }
        } finally {
            for (int i = sz - 1; i > -1; --i) {
                edge.removeLabel(edge.getLabel(i));
            }
            for (int i = 0; i < sz; ++i) {
                edge.addLabel(EdgeLabelWrapper.originalOf(labelWrapper[i]));
            }
        }
    }

    private void paintEdgeLabelsSeparately(Graphics2D gr, EdgeView edge, boolean selected, Element container) {
        // Edge counterpart of paintNodeLabelsSeparately. The saved isVisible values are restored in
        // finally before each label gets its own g.
        if (selected) {
            super.paintSelectedEdge(gr, edge);
        } else {
            final int sz = edge.labelCount();
            final boolean[] hidden = new boolean[sz];
            for (int i = 0; i < sz; ++i) {
                final AbstractLabel label = edge.getLabel(i);
                hidden[i] = label.isVisible();
                label.setVisible(false);
            }
            try {
                super.paintEdge(gr, edge);
            } finally {
                for (int i = 0; i < sz; ++i) {
                    edge.getLabel(i).setVisible(hidden[i]);
                }
            }
            for (int i = 0; i < sz; ++i) {
                final AbstractLabel label = edge.getLabel(i);
                final Element texts = createElement("g");
                container.appendChild(texts);
                setCurrentElement(texts);
                try {
                    label.paint(gr);
                } finally {
                    setCurrentElement(container);
                    edgeLabelPainted(label, texts);
                }
            }
        }
    }

    private void paintEdgeGroupingLabelTexts(Graphics2D gr, EdgeView edge, boolean selected, Element container) {
        if (selected) {
            super.paintSelectedEdge(gr, edge);
        } else {
            super.paintEdge(gr, edge);
        }

        // Edge counterpart of paintNodeGroupingLabelTexts. The same line counting and the same
        // one-text-element-per-line matching apply.
        int labelIndex = 0;
        final int sz = edge.labelCount();
        final NodeList nl = container.getElementsByTagName("text");
        final Node[] svgLabels = new Node[nl.getLength()];
        for (int i = 0; i < svgLabels.length; ++i) {
            svgLabels[i] = nl.item(i);
        }

        for (int i = 0; i < sz; ++i) {
            final AbstractLabel label = edge.getLabel(i);
            if (label.isVisible()) {
                if (!"".equals(label.getLabelText())) {
                    final StringTokenizer st = new StringTokenizer(label.getLabelText(),
                            "\n\r");
                    final int lines = st.countTokens();
                    if (lines > 1) {
                        final Element texts = createElement("g");
                        final Node parent = svgLabels[labelIndex].getParentNode();
                        parent.insertBefore(texts, svgLabels[labelIndex]);
                        for (int j = 0; j < lines; ++j, ++labelIndex) {
                            Element p = (Element) svgLabels[labelIndex];
                            parent.removeChild(p);
                            texts.appendChild(p);
                        }
                        edgeLabelPainted(label, texts);
                    } else {
                        edgeLabelPainted(label, (Element) svgLabels[labelIndex]);
                        ++labelIndex;
                    }
                }
            }
        }
    }


    /**
     * Called with the finished group after the previous element is current again.
     */
    protected void nodePainted(Node2 node, Element container) {
    }


    /**
     * Receives either a label's own g or a single text element, depending on the mode.
     */
    protected void nodeLabelPainted(Label label, Element container) {
    }


    protected void edgePainted(Edge edge, Element container) {
    }


    protected void edgeLabelPainted(AbstractLabel label, Element container) {
    }


    /**
     * Runs before both whole-graph paint entry points.
     */
    protected void beforePaint() {
    }


    protected String nodeId(Node2 node) {
        // The prefix is joined to index()'s value, so a value of 7 gives the id "y.node.7".
        return "y.node." + node.index();
    }


    protected String edgeId(Edge edge) {
        return "y.edge." + edge.index();
    }


    public byte getRenderMode() {
        return renderMode;
    }

    /**
     * Any byte is accepted; values other than 1 to 3 behave like MODE_OFF.
     */
    public void setRenderMode(byte renderMode) {
        this.renderMode = renderMode;
    }
}
