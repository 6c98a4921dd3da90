/*
 * Swing panel holding a ViewModel; its paintComponent override draws nothing and does not call the
 * superclass.
 */
package app.editor;

import java.awt.Graphics;

import javax.swing.JPanel;

class CanvasPanel extends JPanel
{

    private final ViewModel viewModel;

    CanvasPanel(ViewModel nViewModel)
    {
        this.viewModel = nViewModel;
    }

    protected void paintComponent(Graphics g)
    {
    }

}
