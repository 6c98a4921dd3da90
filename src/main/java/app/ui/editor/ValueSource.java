/*
 * Single-method interface for anything that can supply a current value.
 */
package app.ui.editor;

public interface ValueSource {

    Object getValue();
}
