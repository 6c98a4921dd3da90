/*
 * State of one GraphML parse: the graph being built, the parser's lookups and properties, and
 * the item (node, edge or graph) whose elements are being read. lookup(key) gives the value
 * registered under key; without one, it gives the item being read when that item is an instance
 * of key, so an input handler reaches the current node with lookup(Node2.class) and the current
 * edge with lookup(Edge.class).
 */
package graphml.io.core;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import graphlib.base.Graph;

public class ParseContext {
    Graph graph;
    Map lookups = new HashMap();
    Map properties = new HashMap();
    Object item;
    List keys = new ArrayList();
    GraphMLParser parser;

    public ParseContext() {
    }

    public Graph getGraph() {
        return graph;
    }

    public Object lookup(Class key) {
        Object value = lookups.get(key);
        return value == null && key.isInstance(item) ? item : value;
    }

    public Object getProperty(String key) {
        return properties.get(key);
    }
}
