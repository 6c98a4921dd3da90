/*
 * Runs on the Swing thread after a PrintTask has printed and tells the task's action.
 */
package app.editor;

class PrintFinishedTask implements Runnable {
    private final PrintTask task;

    PrintFinishedTask(PrintTask task) {
        this.task = task;
    }

    public void run() {
        PrintAction.printed(task);
    }
}
