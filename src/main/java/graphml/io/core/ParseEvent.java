/*
 * Start or end of one GraphML element (graphml, graph, node, edge, port, key, data) met while
 * parsing, as handed to parse listeners.
 */
package graphml.io.core;

public class ParseEvent {
}
