/*
 * Print action of a preview: it hands the preview panel to the printer job as what to print and
 * runs a PrintTask on a background thread. When the task has printed, its PrintFinishedTask
 * finds the action again and the action fires a "printed" property change on the Swing thread.
 */
package app.editor;

import java.awt.event.ActionEvent;
import java.util.Map;
import java.util.WeakHashMap;

import javax.swing.AbstractAction;

public class PrintAction extends AbstractAction {
    /** Running print tasks and the actions that started them. */
    private static final Map running = new WeakHashMap();

    private final PrintManager manager;
    private final PreviewPanel panel;

    public PrintAction(PrintManager manager, PreviewPanel panel) {
        super("Print");
        this.manager = manager;
        this.panel = panel;
    }

    public void actionPerformed(ActionEvent e) {
        PrintManager.jobOf(manager).setPrintable(panel);
        PrintTask task = new PrintTask(this, panel, manager);
        synchronized (running) {
            running.put(task, this);
        }
        new Thread(task, "Print").start();
    }

    static PrintManager managerOf(PrintAction a) {
        return a.manager;
    }

    /**
     * Called on the Swing thread once the task has printed.
     */
    static void printed(PrintTask task) {
        PrintAction a;
        synchronized (running) {
            a = (PrintAction) running.remove(task);
        }
        a.firePropertyChange("printed", Boolean.FALSE, Boolean.TRUE);
    }
}
