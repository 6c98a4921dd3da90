/*
 * Start and end callbacks for each GraphML element kind met while parsing.
 */
package graphml.io.core;

/**
 * Each callback gets a ParseEvent whose getElement gives the DOM element being started or ended,
 * so attributes are read from there. There are sixteen abstract methods, one start and one end for
 * each of graphml, graph, node, edge, port, key, data and desc, and an implementation must define
 * all of them. Any callback may throw the checked GraphMLException.
 */
public interface ParseListener {
    void onGraphMLStart(ParseEvent e) throws GraphMLException;

    void onGraphMLEnd(ParseEvent e) throws GraphMLException;

    void onGraphStart(ParseEvent e) throws GraphMLException;

    void onGraphEnd(ParseEvent e) throws GraphMLException;

    void onNodeStart(ParseEvent e) throws GraphMLException;

    void onNodeEnd(ParseEvent e) throws GraphMLException;

    void onEdgeStart(ParseEvent e) throws GraphMLException;

    void onEdgeEnd(ParseEvent e) throws GraphMLException;

    void onPortStart(ParseEvent e) throws GraphMLException;

    void onPortEnd(ParseEvent e) throws GraphMLException;

    void onKeyStart(ParseEvent e) throws GraphMLException;

    void onKeyEnd(ParseEvent e) throws GraphMLException;

    void onDataStart(ParseEvent e) throws GraphMLException;

    void onDataEnd(ParseEvent e) throws GraphMLException;

    void onDescStart(ParseEvent e) throws GraphMLException;

    void onDescEnd(ParseEvent e) throws GraphMLException;
}
