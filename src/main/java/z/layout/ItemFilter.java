/*
 * Predicate over graph items (nodes or edges): accept tells whether an item takes part.
 */
package z.layout;

public interface ItemFilter {
    boolean accept(Object item);
}
