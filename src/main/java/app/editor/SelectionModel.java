/*
 * Contract for selecting Selectable items, with registration of change listeners.
 */
package app.editor;

import z.event.Selectable;

import javax.swing.event.ChangeListener;

public interface SelectionModel
{
    boolean isEmpty();

    boolean isSelected(Selectable r);

    boolean hasSelection();

    void clearSelection();

    void select(Selectable r);

    void selectAll();

    void addChangeListener(ChangeListener l);

    void removeChangeListener(ChangeListener l);

}
