/*
 * Element service of a label style, keyed by this interface in the style's service map.
 */
package app.editor;

public interface GraphElement {
}
