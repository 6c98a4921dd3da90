/*
 * Item that can be selected and may be moving while selected.
 */
package z.event;

public interface Selectable {
    boolean isSelected();

    boolean isMoving();
}
