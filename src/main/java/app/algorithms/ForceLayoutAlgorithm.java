/*
 * Force-directed placement of the nodes of a layout graph. Edges pull their end nodes towards the
 * preferred edge length, every pair of nodes pushes apart (measured between the node borders
 * when node sizes are used). The initial rounds start at the initial temperature, which bounds
 * how far a node moves per round and cools down linearly to the end of the final rounds. Mode 8
 * is a full run: first an initial placement (random unless smart placement keeps the current
 * positions), then the initial and the final rounds; any other mode only refines the current
 * positions with the final rounds. Deterministic runs use a fixed random seed.
 */
package app.algorithms;

import java.util.Random;

import app.algorithms.force.ForceLayoutSettings;
import app.layout.Layouter;
import graphlib.base.Edge;
import graphlib.base.EdgeCursor;
import graphlib.base.Node2;

public class ForceLayoutAlgorithm implements Layouter {

    private final ForceLayoutSettings settings;
    private byte mode;

    public ForceLayoutAlgorithm(ForceLayoutSettings settings) {
        this.settings = settings;
    }

    public void setMode(byte mode) {
        this.mode = mode;
    }

    public boolean canLayout(graphlib.layout.Graph g) {
        return true;
    }

    public void doLayout(graphlib.layout.Graph g) {
        Node2[] nodes = g.getNodeArray();
        int n = nodes.length;
        double length = settings.getPreferredEdgeLength();
        Random random = settings.isDeterministic() ? new Random(0) : new Random();
        double[] x = new double[n];
        double[] y = new double[n];
        double[] radius = new double[n];
        for (int i = 0; i < n; i++) {
            x[i] = g.getCenterX(nodes[i]);
            y[i] = g.getCenterY(nodes[i]);
            radius[i] = settings.isUseNodeSizes() ? Math.hypot(g.getWidth(nodes[i]), g.getHeight(nodes[i])) / 2 : 0;
        }
        int rounds = settings.getFinalRounds();
        if (mode == 8) {
            rounds += settings.getInitialRounds();
            double side = length * Math.sqrt(n);
            for (int i = 0; i < n; i++) {
                if (!settings.isSmartInitialPlacement()) {
                    x[i] = random.nextDouble() * side;
                    y[i] = random.nextDouble() * side;
                }
            }
        }
        double[] dx = new double[n];
        double[] dy = new double[n];
        for (int round = 0; round < rounds; round++) {
            double limit = settings.getInitialTemperature() * length / 20.0 * (rounds - round) / rounds;
            java.util.Arrays.fill(dx, 0);
            java.util.Arrays.fill(dy, 0);
            for (int i = 0; i < n; i++) {
                for (int j = i + 1; j < n; j++) {
                    double ex = x[i] - x[j];
                    double ey = y[i] - y[j];
                    double d = Math.hypot(ex, ey);
                    if (d == 0) {
                        // coinciding nodes get a random direction
                        ex = random.nextDouble() - 0.5;
                        ey = random.nextDouble() - 0.5;
                        d = Math.hypot(ex, ey);
                    }
                    double force = length * length / Math.max(1, d - radius[i] - radius[j]);
                    dx[i] += ex / d * force;
                    dy[i] += ey / d * force;
                    dx[j] -= ex / d * force;
                    dy[j] -= ey / d * force;
                }
            }
            for (EdgeCursor ec = g.edges(); ec.ok(); ec.next()) {
                Edge e = ec.edge();
                int s = e.source().index();
                int t = e.target().index();
                double ex = x[t] - x[s];
                double ey = y[t] - y[s];
                double d = Math.hypot(ex, ey);
                if (d > 0) {
                    double force = Math.max(0, d - radius[s] - radius[t]) * d / length;
                    dx[s] += ex / d * force;
                    dy[s] += ey / d * force;
                    dx[t] -= ex / d * force;
                    dy[t] -= ey / d * force;
                }
            }
            for (int i = 0; i < n; i++) {
                double d = Math.hypot(dx[i], dy[i]);
                if (d > 0) {
                    x[i] += dx[i] / d * Math.min(d, limit);
                    y[i] += dy[i] / d * Math.min(d, limit);
                }
            }
        }
        for (int i = 0; i < n; i++) {
            g.setCenter(nodes[i], x[i], y[i]);
        }
    }
}
