/*
 * Selects the option items that depend on a key item (not z.layout.ItemFilter).
 */
package app.ui.editor;

public interface ItemFilter {

    boolean accepts(OptionItem item);
}
