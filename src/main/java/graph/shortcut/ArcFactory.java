/*
 * Creates shortcut arcs and puts them into the adjacency lists of both ends. debug is an opaque
 * flag that stays false.
 */
package graph.shortcut;

final class ArcFactory {
    static boolean debug;

    //arc joining a and b at a's side indexA and b's side indexB (0 front, 1 back)
    static Arc createArc(AbstractVertex a, AbstractVertex b, int indexA, int indexB, int weight) {
        Arc arc = new Arc(a, b, weight);
        arc.shortcut = true;
        if(indexA == 0)
            a.edgeTo(arc);
        else
            a.edgeFrom(arc);
        if(indexB == 0)
            b.edgeTo(arc);
        else
            b.edgeFrom(arc);
        return arc;
    }
}
