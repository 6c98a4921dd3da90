/*
 * Realizer whose edges can be routed; the routable flag says whether they are.
 */
package app.editor.nodes;

public interface Bendable {
    void setRoutable(boolean routable);
}
