/*
 * Offers options for the parallel-edge layout and runs a ParallelEdgesAlgorithm with them.
 * applyLayout creates and activates the algorithm, copies the keys into its ParallelEdgeSettings,
 * then stores selection-based edge sets as graph data under the ParallelEdgeSettings key
 * constants. After the run, even a failing one, whatever was stored there before is put back.
 * prepareEdgeSets and restoreEdgeSets decide from the same keys, so every backup they make gets
 * restored.
 */
package app.layout.options;

import app.algorithms.LayoutAlgorithm;
import app.algorithms.ParallelEdgeSettings;
import app.editor.EdgeSets;
import app.editor.NodeAccessor;
import graphlib.base.NodeMap;
import app.ui.editor.RoutingKeys;
import app.ui.editor.ValueOwner;

/**
 * Note that the default settings (such as 'considerDirection') for this
 * algorithm are set in the ParallelEdgeSettings class.
 */
public class ParallelEdgesOptions extends AbstractAlgorithmOptions
{
	private static final String ALGORITHM_ID = "PARALLEL_EDGES";

	protected static final String SCOPE = "SCOPE";
	protected static final String ALL_EDGES = "ALL_EDGES";
	protected static final String SELECTED_EDGES = "SELECTED_EDGES";
	protected static final String AT_SELECTED_NODES = "AT_SELECTED_NODES";
	protected static final String USE_SELECTED_EDGES_AS_MASTER = "USE_SELECTED_EDGES_AS_MASTER";
	protected static final String CONSIDER_EDGE_DIRECTION = "CONSIDER_EDGE_DIRECTION";
	protected static final String USE_ADAPTIVE_LINE_DISTANCE = "USE_ADAPTIVE_LINE_DISTANCE";
	protected static final String LINE_DISTANCE = "LINE_DISTANCE";
	protected static final String JOINS_ENDS = "JOINS_ENDS";
	protected static final String JOIN_DISTANCE = "JOIN_DISTANCE";

	public ParallelEdgesOptions()
	{
		super(ALGORITHM_ID);
	}

	public RoutingKeys getDefaultOptions()
	{
		RoutingKeys keys = new RoutingKeys(getName());
		ValueOwner owner = new ValueOwner(keys);

		ParallelEdgeSettings settings = new ParallelEdgeSettings();
		// Index 0 selects ALL_EDGES, the one scope that needs no graph data prepared.
		keys.addEnum(SCOPE, new String[]{ALL_EDGES , SELECTED_EDGES, AT_SELECTED_NODES}, 0);
		// Defaults to false and is not read from ParallelEdgeSettings.
		keys.addBool(USE_SELECTED_EDGES_AS_MASTER, false);
		keys.addBool(CONSIDER_EDGE_DIRECTION, settings.isConsiderEdgeDirection());
		keys.addBool(USE_ADAPTIVE_LINE_DISTANCE, settings.isAdaptiveLineDistance());
		// The cast drops any fraction; both distances are limited to 0..50.
		keys.addIntRange(LINE_DISTANCE, (int)settings.getLineDistance(), 0, 50);
		keys.addBool(JOINS_ENDS, settings.isJoinEnds());
		keys.addIntRange(JOIN_DISTANCE, (int)settings.getJoinDistance(), 0, 50);
		// JOIN_DISTANCE can be edited only while JOINS_ENDS is true.
		owner.enableItemOnValue(JOINS_ENDS, Boolean.TRUE, JOIN_DISTANCE);

		return keys;
	}

	public void applyLayout()
	{
		// initialize and setActive run before getCoreLayouter, whose result is cast to
		// ParallelEdgeSettings below.
		LayoutAlgorithm algo = new ParallelEdgesAlgorithm(this);
		algo.initialize();
		algo.setActive(true);
		ParallelEdgeSettings settings = (ParallelEdgeSettings)algo.getCoreLayouter();

		RoutingKeys keys = getOptions();
		applyParallelEdgeOptions(settings, keys);

		NodeAccessor graph = getGraph();

		prepareEdgeSets(graph, keys);
		try
		{
			runLayout(algo);
		}
		finally
		{
			// Runs in finally so the edge data replaced by prepareEdgeSets is put back even if the
			// layout throws.
			restoreEdgeSets(graph, keys);
		}
	}

	// The data replaced here is backed up and restored again in restoreEdgeSets.
	protected void prepareEdgeSets(NodeAccessor graph, RoutingKeys keys)
	{
		String scope;
		// ALL_EDGES matches neither branch and leaves SELECTED_EDGES_KEY untouched.
		scope = keys.getString(SCOPE);
		if (scope.equals(AT_SELECTED_NODES))
		{
			NodeMap selectedNodes = EdgeSets.getSelectedNodes(graph);
			String dest = ParallelEdgeSettings.SELECTED_EDGES_KEY;
			backupData(graph, dest);
			// For AT_SELECTED_NODES, a SelectedNodesFilter built from the selected nodes is stored
			// instead of an edge set.
			graph.putData(dest, (new SelectedNodesFilter(this, selectedNodes)));
		}
		else if (scope.equals(SELECTED_EDGES))
		{
			String dest = ParallelEdgeSettings.SELECTED_EDGES_KEY;
			backupData(graph, dest);
			graph.putData(dest, EdgeSets.getSelectedEdges(graph));
		}
		// Independent of the scope, so one run may replace both the selected-edge and master-edge
		// data.
		if (keys.getBool(USE_SELECTED_EDGES_AS_MASTER))
		{
			String dest = ParallelEdgeSettings.MASTER_EDGES_KEY;
			backupData(graph, dest);
			graph.putData(dest, EdgeSets.getSelectedEdges(graph));
		}
	}

	protected void restoreEdgeSets(NodeAccessor graph, RoutingKeys keys)
	{
		// Restores in the reverse order of prepareEdgeSets, repeating the same key tests so only
		// data that was backed up is restored.
		if (keys.getBool(USE_SELECTED_EDGES_AS_MASTER))
		{
			String dest = ParallelEdgeSettings.MASTER_EDGES_KEY;
			restoreData(graph, dest);
		}
		String scope = keys.getString(SCOPE);
		if (scope.equals(AT_SELECTED_NODES) || scope.equals(SELECTED_EDGES))
		{
			String dest = ParallelEdgeSettings.SELECTED_EDGES_KEY;
			restoreData(graph, dest);
		}
	}

	protected void applyParallelEdgeOptions(ParallelEdgeSettings settings, RoutingKeys keys)
	{
		// Always set to false; no option key controls it.
		settings.setEnabled(false);
		settings.setConsiderEdgeDirection(keys.getBool(CONSIDER_EDGE_DIRECTION));
		settings.setAdaptiveLineDistance(keys.getBool(USE_ADAPTIVE_LINE_DISTANCE));
		settings.setLineDistance(keys.getInt(LINE_DISTANCE));
		settings.setJoinEnds(keys.getBool(JOINS_ENDS));
		settings.setJoinDistance(keys.getInt(JOIN_DISTANCE));
	}
}
