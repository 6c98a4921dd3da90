/*
 * Switches a ToolPanel active on state events of type 3 and inactive on type 4; other event types
 * change nothing.
 */
package app.editor;

import z.event.StateEvent;
import z.event.StateListener;

class PanelStateListener implements StateListener
{
    private final ToolPanel panel;

    PanelStateListener(ToolPanel nPanel)
    {
        this.panel = nPanel;
    }

    public void stateChanged(StateEvent nEvent)
    {
        if (nEvent.getType() == 3)
        {
            ToolPanel.setActive(this.panel, true);

            if (!GraphNode.guard) return;
        }

        if (nEvent.getType() == 4)
        {
            ToolPanel.setActive(this.panel, false);
        }

    }

}
