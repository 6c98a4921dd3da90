/*
 * Settings of the force-directed layout (GRIP) and the layouter that runs with them: its core is a
 * ForceLayoutAlgorithm reading these settings at each run. Multi-threading is recorded only; the
 * core runs in the calling thread.
 */
package app.algorithms.force;

import app.algorithms.ForceLayoutAlgorithm;
import app.layout.Layouter;

public class ForceLayoutSettings implements Layouter {

    /**
     * The core gets this object and reads its values on each run, so a setting changed between
     * runs applies to the next doLayout without building a new core.
     */
    private final ForceLayoutAlgorithm core = new ForceLayoutAlgorithm(this);
    /**
     * In the core, this is the distance at which an edge's pull matches the pairwise push. It also
     * scales the random start square (this length times the square root of the node count) and the
     * step limit per round.
     */
    private int preferredEdgeLength = 80;
    /**
     * The core adds these rounds only in its full-run mode 8, so a default full run has 20 + 30 =
     * 50 rounds.
     */
    private int initialRounds = 20;
    private int finalRounds = 30;
    /**
     * In the core, the step limit is temperature * length / 20 * (rounds - round) / rounds. With
     * the defaults and 50 rounds, round 0 allows 20 * 80 / 20 = 80 and round 49 allows 1.6.
     */
    private int initialTemperature = 20;
    private boolean useNodeSizes = true;
    private boolean deterministic;
    private boolean smartInitialPlacement;
    /**
     * This value has no getter and the core does not read it.
     */
    private boolean multiThreading;

    public ForceLayoutSettings() {
    }

    public int getPreferredEdgeLength() {
        return preferredEdgeLength;
    }

    public void setPreferredEdgeLength(int v) {
        preferredEdgeLength = v;
    }

    public int getInitialRounds() {
        return initialRounds;
    }

    public void setInitialRounds(int v) {
        initialRounds = v;
    }

    public int getFinalRounds() {
        return finalRounds;
    }

    public void setFinalRounds(int v) {
        finalRounds = v;
    }

    public int getInitialTemperature() {
        return initialTemperature;
    }

    public void setInitialTemperature(int v) {
        initialTemperature = v;
    }

    public boolean isUseNodeSizes() {
        return useNodeSizes;
    }

    public void setUseNodeSizes(boolean b) {
        useNodeSizes = b;
    }

    public boolean isDeterministic() {
        return deterministic;
    }

    public void setDeterministic(boolean b) {
        deterministic = b;
    }

    public boolean isSmartInitialPlacement() {
        return smartInitialPlacement;
    }

    public void setSmartInitialPlacement(boolean b) {
        smartInitialPlacement = b;
    }

    public void setMultiThreading(boolean b) {
        multiThreading = b;
    }

    public Layouter getCoreLayouter() {
        return core;
    }

    public boolean canLayout(graphlib.layout.Graph g) {
        return core.canLayout(g);
    }

    /**
     * This calls no setMode, so the core keeps its last mode (0 until set); any mode but 8 only
     * refines the current positions.
     */
    public void doLayout(graphlib.layout.Graph g) {
        core.doLayout(g);
    }
}
