/*
 * Spreads parallel edges (edges between the same two nodes; with edge direction considered, in
 * the same direction) side by side at the line distance. Without joined ends each edge of a group
 * runs straight between ports shifted sideways; with joined ends all start and end at the node
 * centres and bend out to their lane at the join distance from either end. Adaptive line
 * distance narrows the lanes so a group fits the smaller end node. Edges marked by the
 * SELECTED_EDGES_KEY data are the only ones spread when that data exists; a master edge (marked
 * by MASTER_EDGES_KEY) gets the first lane, the middle one of a group of odd size. Lanes are
 * measured from the edge ends as they already are, or from the node centres after setEnabled(false).
 */
package app.algorithms;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.geom.MouseCoords;
import app.layout.Layouter;
import graphlib.base.Edge;
import graphlib.base.EdgeCursor;
import graphlib.base.Node2;
import graphlib.base.NodeList2;
import graphlib.base.NodeMap;

public class ParallelEdgeSettings implements Layouter {

    public static final String SELECTED_EDGES_KEY = "ParallelEdgeSettings.SELECTED_EDGES_KEY";
    public static final String MASTER_EDGES_KEY = "ParallelEdgeSettings.MASTER_EDGES_KEY";

    private boolean enabled = true;
    private boolean considerEdgeDirection;
    private boolean adaptiveLineDistance = true;
    private double lineDistance = 10;
    private boolean joinEnds;
    private double joinDistance = 20;

    public ParallelEdgeSettings() {
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isConsiderEdgeDirection() {
        return considerEdgeDirection;
    }

    public void setConsiderEdgeDirection(boolean b) {
        considerEdgeDirection = b;
    }

    public boolean isAdaptiveLineDistance() {
        return adaptiveLineDistance;
    }

    public void setAdaptiveLineDistance(boolean b) {
        adaptiveLineDistance = b;
    }

    public double getLineDistance() {
        return lineDistance;
    }

    public void setLineDistance(double d) {
        lineDistance = d;
    }

    public boolean isJoinEnds() {
        return joinEnds;
    }

    public void setJoinEnds(boolean b) {
        joinEnds = b;
    }

    public double getJoinDistance() {
        return joinDistance;
    }

    public void setJoinDistance(double d) {
        joinDistance = d;
    }

    public boolean canLayout(graphlib.layout.Graph g) {
        return true;
    }

    public void doLayout(graphlib.layout.Graph g) {
        NodeMap selected = g.getDataProvider(SELECTED_EDGES_KEY);
        NodeMap masters = g.getDataProvider(MASTER_EDGES_KEY);
        Map groups = new LinkedHashMap<>();
        for (EdgeCursor ec = g.edges(); ec.ok(); ec.next()) {
            Edge e = ec.edge();
            if (e.isSelfLoop() || selected != null && !selected.getBool(e)) {
                continue;
            }
            boolean forward = considerEdgeDirection || e.source().index() < e.target().index();
            List key = List.of(forward ? e.source() : e.target(), forward ? e.target() : e.source());
            List group = (List) groups.computeIfAbsent(key, k -> new ArrayList<>());
            if (masters != null && masters.getBool(e)) {
                group.add(0, e);
            } else {
                group.add(e);
            }
        }
        for (Object o : groups.entrySet()) {
            Map.Entry entry = (Map.Entry) o;
            List group = (List) entry.getValue();
            if (group.size() > 1) {
                Node2 from = (Node2) ((List) entry.getKey()).get(0);
                Node2 to = (Node2) ((List) entry.getKey()).get(1);
                spread(g, group, from, to);
            }
        }
    }

    private void spread(graphlib.layout.Graph g, List group, Node2 from, Node2 to) {
        Edge first = (Edge) group.get(0);
        boolean same = first.source() == from;
        MouseCoords a = enabled ? (same ? g.getSourceLocation(first) : g.getTargetLocation(first)) : new MouseCoords(g.getCenterX(from), g.getCenterY(from));
        MouseCoords b = enabled ? (same ? g.getTargetLocation(first) : g.getSourceLocation(first)) : new MouseCoords(g.getCenterX(to), g.getCenterY(to));
        double length = Math.max(1e-9, MouseCoords.distance(a, b));
        double ux = (b.x - a.x) / length;
        double uy = (b.y - a.y) / length;
        int k = group.size();
        double distance = lineDistance;
        if (adaptiveLineDistance) {
            double room = Math.min(Math.min(g.getWidth(from), g.getHeight(from)), Math.min(g.getWidth(to), g.getHeight(to)));
            distance = Math.min(distance, room / k);
        }
        for (int i = 0; i < k; i++) {
            Edge e = (Edge) group.get(i);
            // lane 0 is the middle, then alternately one side and the other
            double offset = (i + 1) / 2 * distance * (i % 2 == 0 ? -1 : 1);
            if (k % 2 == 0) {
                offset = (i / 2 + 0.5) * distance * (i % 2 == 0 ? -1 : 1);
            }
            double px = -uy * offset;
            double py = ux * offset;
            MouseCoords start = new MouseCoords(a.x + px, a.y + py);
            MouseCoords end = new MouseCoords(b.x + px, b.y + py);
            NodeList2 bends = new NodeList2();
            if (joinEnds) {
                bends.add(new MouseCoords(start.x + ux * joinDistance, start.y + uy * joinDistance));
                bends.add(new MouseCoords(end.x - ux * joinDistance, end.y - uy * joinDistance));
                start = a;
                end = b;
            }
            boolean forward = e.source() == from;
            MouseCoords source = forward ? start : end;
            MouseCoords target = forward ? end : start;
            if (!forward) {
                java.util.Collections.reverse(bends);
            }
            g.setSourcePoint(e, new MouseCoords(source.x - g.getCenterX(e.source()), source.y - g.getCenterY(e.source())));
            g.setTargetPoint(e, new MouseCoords(target.x - g.getCenterX(e.target()), target.y - g.getCenterY(e.target())));
            g.setPoints(e, bends);
        }
    }
}
