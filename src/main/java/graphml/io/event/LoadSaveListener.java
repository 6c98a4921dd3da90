/*
 * Element callbacks around loading and saving; a listener may veto to stop the load or save.
 */
package graphml.io.event;

/**
 * Mirrors the parse callbacks, but each takes a LoadSaveEvent whose getItem gives the graph, node,
 * edge, key or data item concerned. There are sixteen abstract methods, a start and an end for
 * each element kind, and all must be defined. A veto is made by throwing LoadSaveVetoException
 * with a message, the only checked exception declared.
 */
public interface LoadSaveListener {
    void onGraphMLStart(LoadSaveEvent e) throws LoadSaveVetoException;

    void onGraphMLEnd(LoadSaveEvent e) throws LoadSaveVetoException;

    void onGraphStart(LoadSaveEvent e) throws LoadSaveVetoException;

    void onGraphEnd(LoadSaveEvent e) throws LoadSaveVetoException;

    void onNodeStart(LoadSaveEvent e) throws LoadSaveVetoException;

    void onNodeEnd(LoadSaveEvent e) throws LoadSaveVetoException;

    void onEdgeStart(LoadSaveEvent e) throws LoadSaveVetoException;

    void onEdgeEnd(LoadSaveEvent e) throws LoadSaveVetoException;

    void onPortStart(LoadSaveEvent e) throws LoadSaveVetoException;

    void onPortEnd(LoadSaveEvent e) throws LoadSaveVetoException;

    void onKeyStart(LoadSaveEvent e) throws LoadSaveVetoException;

    void onKeyEnd(LoadSaveEvent e) throws LoadSaveVetoException;

    void onDataStart(LoadSaveEvent e) throws LoadSaveVetoException;

    void onDataEnd(LoadSaveEvent e) throws LoadSaveVetoException;

    void onDescStart(LoadSaveEvent e) throws LoadSaveVetoException;

    void onDescEnd(LoadSaveEvent e) throws LoadSaveVetoException;
}
