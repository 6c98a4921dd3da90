/*
 * Offers the settings of the layout configured by ForceLayoutSettings as editable option keys,
 * then turns the chosen values back into settings and runs that layout. getDefaultOptions seeds
 * each key from a freshly built ForceLayoutSettings, so defaults follow that class. applyLayout
 * reads the same keys back through getOptions, so both methods must agree on key names and value
 * types.
 */
package app.layout.options;

import app.algorithms.ForceLayoutAlgorithm;
import app.algorithms.force.ForceLayoutSettings;
import app.ui.editor.RoutingKeys;

public class ForceLayoutOptions extends AbstractAlgorithmOptions {

    private static final String ALGORITHM_ID = "GRIP";

    private static final String ALLOW_MULTI_THREADING = "ALLOW_MULTI_THREADING";
    private static final String DETERMINISTIC_MODE = "DETERMINISTIC_MODE";
    private static final String SMART_INITIAL_PLACEMENT = "SMART_INITIAL_PLACEMENT";
    private static final String USE_NODE_SIZES = "USE_NODE_SIZES";
    private static final String INITIAL_TEMPERATURE = "INITIAL_TEMPERATURE";
    private static final String FINAL_ROUNDS = "FINAL_ROUNDS";
    private static final String INITIAL_ROUNDS = "INITIAL_ROUNDS";
    private static final String PREFERRED_EDGE_LENGTH = "PREFERRED_EDGE_LENGTH";


    public ForceLayoutOptions() {
        super(ALGORITHM_ID);
    }

    public RoutingKeys getDefaultOptions() {
        RoutingKeys keys = new RoutingKeys(getName());

        final ForceLayoutSettings settings = new ForceLayoutSettings();

        // The ranges bound what the editor accepts, for example an edge length from 5 to 300;
        // FINAL_ROUNDS alone may be 0.
        keys.addIntRange(PREFERRED_EDGE_LENGTH, settings.getPreferredEdgeLength(), 5, 300);
        keys.addIntRange(INITIAL_ROUNDS, settings.getInitialRounds(), 5, 50);
        keys.addIntRange(FINAL_ROUNDS, settings.getFinalRounds(), 0, 100);
        keys.addIntRange(INITIAL_TEMPERATURE, settings.getInitialTemperature(), 5, 30);

        keys.addBool(USE_NODE_SIZES, settings.isUseNodeSizes());

        keys.addBool(DETERMINISTIC_MODE, settings.isDeterministic());
        // Multi-threading defaults to true whatever ForceLayoutSettings holds.
        keys.addBool(ALLOW_MULTI_THREADING, true);

        return keys;
    }

    public void applyLayout() {
        RoutingKeys keys = getOptions();
        // A new settings object is built on every call, so only the option keys carry values from
        // one run to the next.
        final ForceLayoutSettings settings = new ForceLayoutSettings();

        settings.setPreferredEdgeLength(keys.getInt(PREFERRED_EDGE_LENGTH));
        settings.setInitialRounds(keys.getInt(INITIAL_ROUNDS));
        settings.setFinalRounds(keys.getInt(FINAL_ROUNDS));
        settings.setInitialTemperature(keys.getInt(INITIAL_TEMPERATURE));
        // Smart initial placement is always switched on, since no option key controls it.
        settings.setSmartInitialPlacement(true);
        settings.setUseNodeSizes(keys.getBool(USE_NODE_SIZES));

        settings.setDeterministic(keys.getBool(DETERMINISTIC_MODE));

        boolean multiThreading = keys.getBool(ALLOW_MULTI_THREADING);

        settings.setMultiThreading(multiThreading);

        // The cast holds only while getCoreLayouter returns a ForceLayoutAlgorithm; the mode must
        // be set here, before runLayout, to affect this run.
        ForceLayoutAlgorithm layoutAlgorithm = (ForceLayoutAlgorithm)settings.getCoreLayouter();
        layoutAlgorithm.setMode((byte)8);

        runLayout(settings);
    }
}
