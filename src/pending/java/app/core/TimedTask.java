/*
 * Wraps a Runnable with its submission time and TaskContext, runs it in place, and describes
 * itself by class name, identity hex, time and context.
 */
package app.core;

public final class TimedTask extends BaseTask {
    public final Runnable task;

    public TimedTask(Runnable runnable, long submissionTime, TaskContext context) {
        super(submissionTime, context);
        this.task = runnable;
    }

    @Override
    public final void run() {
        try {
            this.task.run();
        } finally {
            // Runs whether or not the task throws; the task's own exception still propagates
            // afterwards.
            this.context.getClass();
        }
    }

    @Override
    public final String toString() {
        Runnable runnable = this.task;
        return "Task[" + runnable.getClass().getSimpleName() + "@" + ChipScreen.hexAddress(runnable) + ", " + this.submissionTime + ", " + this.context + "]";
    }
}
