/*
 * Each copy method first checks whether the source cell's graph is a NodeAccessor. If so, it casts
 * the target model to NodeAccessor and creates the cell with a copied view. Otherwise copyNode and
 * copyEdge hand off to one shared BasicLayoutOperations. In the same case the value variants
 * create a bare cell with no view. copyNodeView and copyEdgeView are the points a subclass overrides to
 * change how views are duplicated.
 */
package app.editor;

import java.util.Map;

import graphlib.base.Edge;
import graphlib.base.Graph;
import z.graph.GraphFactory;
import graphlib.base.Node2;
import z.layout.BasicLayoutOperations;
import app.ops.LayoutOperations;

/**
 * Default {@link LayoutOperations}.
 *
 * <p>Copies of nodes and edges of a {@link NodeAccessor} keep copies of their views;
 * other cells are copied by a delegate implementation.</p>
 */
public class DefaultCopier implements LayoutOperations, GraphFactory
{
    private static final LayoutOperations DEFAULT_DELEGATE = new BasicLayoutOperations();

    /**
     * A NodeAccessor source is cloned through its copy constructor; any other source gets an empty
     * NodeAccessor.
     */
    public Graph createModel(Object source)
    {
        if (source instanceof NodeAccessor)
        {
            return new NodeAccessor((NodeAccessor) source);
        }

        return new NodeAccessor();
    }

    /**
     * Only a Node2 whose graph is a NodeAccessor carries its view across, and then the model must
     * also be a NodeAccessor, or the cast throws ClassCastException.
     */
    public Node2 copyNodeValue(Graph model, Object value)
    {
        if (value instanceof Node2)
        {
            Node2 n = (Node2) value;

            if (n.getGraph() instanceof NodeAccessor)
            {
                NodeAccessor g = (NodeAccessor) n.getGraph();

                return ((NodeAccessor) model).createNode(copyNodeView(g.getNodeView(n)));
            }

        }

        return model.createNode();
    }

    public Edge copyEdgeValue(Graph model, Node2 sourceTerminal, Node2 targetTerminal, Object value)
    {
        if (value instanceof Edge)
        {
            Edge e = (Edge) value;

            if (e.getGraph() instanceof NodeAccessor)
            {
                NodeAccessor g = (NodeAccessor) e.getGraph();

                return ((NodeAccessor) model).createEdge(sourceTerminal, targetTerminal, copyEdgeView(g.getEdgeView(e)));
            }

        }

        return model.createEdge(sourceTerminal, targetTerminal);
    }

    protected EdgeView copyEdgeView(EdgeView edge)
    {
        return edge.createCopy();
    }

    /**
     * Same rule as copyNodeValue: a NodeAccessor source needs a NodeAccessor target model.
     */
    public Node2 copyNode(Graph model, Node2 cell)
    {
        Graph m = cell.getGraph();

        if (m instanceof NodeAccessor)
        {
            return ((NodeAccessor) model).createNode(copyNodeView(((NodeAccessor) m).getNodeView(cell)));
        }

        return DEFAULT_DELEGATE.copyNode(model, cell);
    }

    protected GraphNode copyNodeView(GraphNode view)
    {
        return view.createCopy();
    }

    public Edge copyEdge(Graph model, Node2 sourceTerminal, Node2 targetTerminal, Edge edge)
    {
        Graph m = edge.getGraph();

        if (m instanceof NodeAccessor)
        {
            NodeAccessor g = (NodeAccessor) m;

            return ((NodeAccessor) model).createEdge(sourceTerminal, targetTerminal,
                copyEdgeView(g.getEdgeView(edge)));
        }

        return DEFAULT_DELEGATE.copyEdge(model, sourceTerminal, targetTerminal, edge);
    }

    /**
     * Both copy notifications are no-ops here.
     */
    public void onModelCopied(Graph source, Graph copy)
    {
    }

    public void onModelCopiedWithMaps(Graph source, Graph copy, Map nodeMap, Map edgeMap)
    {
    }

    public Graph newModel()
    {
        return new NodeAccessor();
    }

}
