/*
 * Owns the printer job that prints the preview.
 */
package app.editor;

import java.awt.print.PrinterJob;

public class PrintManager {
    private final PrinterJob job;

    public PrintManager(PrinterJob job) {
        this.job = job;
    }

    static PrinterJob jobOf(PrintManager m) {
        return m.job;
    }
}
