/*
 * Runnable that opens the print dialog of the job reached through the action's manager and, if the
 * user confirms, prints and then queues a PrintFinishedTask on the Swing event thread. A
 * PrinterException is only printed as a stack trace.
 */
package app.editor;

import java.awt.print.PrinterException;

import javax.swing.SwingUtilities;

class PrintTask
implements Runnable {
	private final PreviewPanel panel;
	private final PrintManager printer;
  private final PrintAction action;


	PrintTask(PrintAction action, PreviewPanel panel, PrintManager printer) {
    this.action = action;
		this.panel = panel;
		this.printer = printer;
	}


	public void run() {
		if (PrintManager.jobOf(PrintAction.managerOf(action)).printDialog()) {
			try {
				PrintManager.jobOf(PrintAction.managerOf(action)).print();
				// Queued only after print returns without an exception.
				SwingUtilities.invokeLater(new PrintFinishedTask(this));
			} catch (PrinterException ex) {
				ex.printStackTrace();
			}
		}
	}
}
