/*
 * One incremental step of placement work: step runs it once and returns true when it is
 * finished. Steps wait in the steps list of a PlacementContext until they are.
 */
package app.editor;

public interface Step {
    boolean step();
}
