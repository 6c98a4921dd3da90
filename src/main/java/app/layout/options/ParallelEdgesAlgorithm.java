/*
 * Layout module of ParallelEdgesOptions whose core layouter is a ParallelEdgeSettings.
 */
package app.layout.options;

import app.algorithms.LayoutAlgorithm;
import app.algorithms.ParallelEdgeSettings;
import app.layout.Layouter;

public class ParallelEdgesAlgorithm extends LayoutAlgorithm {

    public ParallelEdgesAlgorithm(ParallelEdgesOptions options) {
    }

    protected Layouter createCoreLayouter() {
        return new ParallelEdgeSettings();
    }
}
