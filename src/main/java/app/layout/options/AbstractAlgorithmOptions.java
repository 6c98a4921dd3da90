/*
 * Option module of one layout algorithm: its name, its option set (built once from
 * getDefaultOptions and then kept), and the graph and view it works on. runLayout lays out the
 * editor graph: it builds a layout graph with a node box per realizer and an edge per edge (its
 * ports and bends included), through which the editor graph's data is read for the matching editor
 * items and the selected nodes under TransformerSettings.SELECTED_NODES_KEY. The layouter runs on
 * it when it can, and the node boxes, both ports and the bends are written back to the realizers.
 * backupData and restoreData save and put back whatever the graph holds under a key.
 */
package app.layout.options;

import java.awt.Component;
import java.awt.geom.Point2D;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import app.algorithms.transform.TransformerSettings;
import app.editor.EdgeSets;
import app.editor.EdgeView;
import app.editor.GraphNode;
import app.editor.NodeAccessor;
import app.geom.MouseCoords;
import app.layout.Layouter;
import app.ui.editor.RoutingKeys;
import graphlib.base.Edge;
import graphlib.base.EdgeCursor;
import graphlib.base.Node2;
import graphlib.base.NodeList2;
import graphlib.base.NodeMap;
import graphlib.util.ForwardingMap;

public abstract class AbstractAlgorithmOptions {

    private final String name;
    private RoutingKeys options;
    private NodeAccessor graph;
    private Component view;
    private final Map backups = new HashMap<>();

    public AbstractAlgorithmOptions(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public RoutingKeys getOptions() {
        if (options == null) {
            options = getDefaultOptions();
        }
        return options;
    }

    public abstract RoutingKeys getDefaultOptions();

    public abstract void applyLayout();

    /**
     * Sets the editor graph the module lays out and the view showing it (may be null).
     */
    public void setTarget(NodeAccessor graph, Component view) {
        this.graph = graph;
        this.view = view;
    }

    public Component getView() {
        return view;
    }

    public NodeAccessor getGraph() {
        return graph;
    }

    public void runLayout(Layouter layouter) {
        final NodeAccessor graph = this.graph;
        final Map originals = new HashMap<>();
        graphlib.layout.Graph layoutGraph = new graphlib.layout.Graph() {
            @Override
            public NodeMap getDataProvider(Object key) {
                NodeMap own = super.getDataProvider(key);
                NodeMap data = graph.getDataProvider(key);
                return own != null || data == null ? own : forward(data, originals);
            }
        };
        Node2[] nodes = graph.getNodeArray();
        Node2[] copies = new Node2[nodes.length];
        for (int i = 0; i < nodes.length; i++) {
            GraphNode v = graph.getNodeView(nodes[i]);
            copies[i] = layoutGraph.createNode();
            originals.put(copies[i], nodes[i]);
            layoutGraph.setSize(copies[i], v.getWidth(), v.getHeight());
            layoutGraph.setCenter(copies[i], v.getCenterX(), v.getCenterY());
        }
        for (EdgeCursor ec = graph.edges(); ec.ok(); ec.next()) {
            Edge e = ec.edge();
            Edge copy = layoutGraph.createEdge(copies[e.source().index()], copies[e.target().index()]);
            originals.put(copy, e);
            EdgeView view = graph.getEdgeView(e);
            MouseCoords port = view.getSourcePort().getLocation();
            GraphNode s = graph.getNodeView(e.source());
            layoutGraph.setSourcePoint(copy, new MouseCoords(port.x - s.getCenterX(), port.y - s.getCenterY()));
            port = view.getTargetPort().getLocation();
            GraphNode t = graph.getNodeView(e.target());
            layoutGraph.setTargetPoint(copy, new MouseCoords(port.x - t.getCenterX(), port.y - t.getCenterY()));
            NodeList2 bends = new NodeList2();
            for (int i = 0; i < view.getBends().size(); i++) {
                Point2D b = (Point2D) view.getBends().get(i);
                bends.add(new MouseCoords(b.getX(), b.getY()));
            }
            layoutGraph.setPoints(copy, bends);
        }
        layoutGraph.putData(TransformerSettings.SELECTED_NODES_KEY, forward(EdgeSets.getSelectedNodes(graph), originals));
        if (layouter.canLayout(layoutGraph)) {
            layouter.doLayout(layoutGraph);
        }
        for (int i = 0; i < nodes.length; i++) {
            double w = layoutGraph.getWidth(copies[i]);
            double h = layoutGraph.getHeight(copies[i]);
            graph.getNodeView(nodes[i]).getLayout().setFrame(layoutGraph.getCenterX(copies[i]) - w / 2, layoutGraph.getCenterY(copies[i]) - h / 2, w, h);
        }
        for (EdgeCursor ec = layoutGraph.edges(); ec.ok(); ec.next()) {
            EdgeView view = graph.getEdgeView((Edge) originals.get(ec.edge()));
            view.getSourcePort().setLocation(layoutGraph.getSourceLocation(ec.edge()));
            view.getTargetPort().setLocation(layoutGraph.getTargetLocation(ec.edge()));
            view.getBends().clear();
            for (Iterator it = layoutGraph.getPoints(ec.edge()).iterator(); it.hasNext();) {
                MouseCoords b = (MouseCoords) it.next();
                view.getBends().add(new Point2D.Double(b.x, b.y));
            }
        }
        graph.updateViews();
    }

    private static NodeMap forward(final NodeMap data, final Map originals) {
        return new ForwardingMap() {
            @Override
            public Object get(Object item) {
                return data.get(originals.get(item));
            }
        };
    }

    public void backupData(NodeAccessor graph, String key) {
        backups.put(key, graph.getDataProvider(key));
    }

    public void restoreData(NodeAccessor graph, String key) {
        NodeMap data = (NodeMap) backups.remove(key);
        if (data != null) {
            graph.putData(key, data);
        } else {
            graph.removeDataProvider(key);
        }
    }
}
