/*
 * A change that can be taken back: apply makes it, revert restores the state before it.
 */
package app.editor;

public interface Reversible {
    void apply();

    void revert();
}
