/*
 * Integer constants for four tool states, from idle to done.
 */
package app.editor;

public interface ToolStates
{
    int STATE_IDLE = 0;
    int STATE_ACTIVE = 1;
    int STATE_DRAGGING = 2;
    int STATE_DONE = 3;
}
