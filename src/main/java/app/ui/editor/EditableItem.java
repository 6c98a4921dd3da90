/*
 * Row contract for the option table: containers versus editable, labelled items.
 */
package app.ui.editor;

interface EditableItem extends ComponentOwner {

    boolean isContainer();

    boolean isEditable();

    boolean isVisible();

    String getLabel();

    Object getAttribute(String name);
}
