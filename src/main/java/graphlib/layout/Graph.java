/*
 * Layout graph: a graph whose nodes have boxes (center, width, height) and whose edges have
 * layouts (end ports as offsets from the node centers, and bend points).
 */
package graphlib.layout;

import java.util.Collections;
import java.util.HashMap;

import app.geom.MouseCoords;
import graphlib.base.Edge;
import graphlib.base.Node2;
import graphlib.base.NodeList2;

public class Graph extends graphlib.base.Graph {
	private final HashMap boxes = new HashMap();
	private final HashMap routes = new HashMap();

	/**
	 * Box of a node; a node that was never sized or moved has an empty box at the origin.
	 */
	private static final class Box implements NodeLabel {
		double centerX;
		double centerY;
		double width;
		double height;

		public double getHeight() {
			return height;
		}
	}

	/**
	 * Ports and bends of an edge.
	 */
	private static final class Route implements EdgeLayout {
		MouseCoords sourcePort = MouseCoords.ORIGIN;
		MouseCoords targetPort = MouseCoords.ORIGIN;
		NodeList2 points = new NodeList2();

		public void reverse() {
			MouseCoords p = sourcePort;
			sourcePort = targetPort;
			targetPort = p;
			Collections.reverse(points);
		}
	}

	private Box box(Node2 n) {
		return (Box) boxes.computeIfAbsent(n, k -> new Box());
	}

	private Route route(Edge e) {
		return (Route) routes.computeIfAbsent(e, k -> new Route());
	}

	/**
	 * Gives a node its box size; a layout graph built from a view needs its node sizes.
	 */
	public void setSize(Node2 n, double width, double height) {
		Box b = box(n);
		b.width = width;
		b.height = height;
	}

	public double getWidth(Node2 n) {
		return box(n).width;
	}

	public double getHeight(Node2 n) {
		return box(n).height;
	}

	public void setCenter(Node2 n, double x, double y) {
		Box b = box(n);
		b.centerX = x;
		b.centerY = y;
	}

	public double getCenterX(Node2 n) {
		return box(n).centerX;
	}

	public double getCenterY(Node2 n) {
		return box(n).centerY;
	}

	public NodeLabel getNodeLabel(Node2 n) {
		return box(n);
	}

	public EdgeLayout getEdgeLayout(Edge e) {
		return route(e);
	}

	public void setSourcePoint(Edge e, MouseCoords p) {
		route(e).sourcePort = p;
	}

	public void setTargetPoint(Edge e, MouseCoords p) {
		route(e).targetPort = p;
	}

	public MouseCoords getSourceLocation(Edge e) {
		MouseCoords p = route(e).sourcePort;
		return new MouseCoords(getCenterX(e.source()) + p.x, getCenterY(e.source()) + p.y);
	}

	public MouseCoords getTargetLocation(Edge e) {
		MouseCoords p = route(e).targetPort;
		return new MouseCoords(getCenterX(e.target()) + p.x, getCenterY(e.target()) + p.y);
	}

	/**
	 * A copy of the edge's bends, in order from source to target.
	 */
	public NodeList2 getPoints(Edge e) {
		NodeList2 copy = new NodeList2();
		copy.addAll(route(e).points);
		return copy;
	}

	public void setPoints(Edge e, NodeList2 points) {
		NodeList2 copy = new NodeList2();
		copy.addAll(points);
		route(e).points = copy;
	}
}
