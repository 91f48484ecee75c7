package app.core;

public final class TaskResult {
    public static TaskResult CANCEL;
    public static TaskResult INIT;

    public final Throwable error;
    public final boolean cancelled;

    static {
        // With DETAILED_RESULTS set, INIT and CANCEL stay null, so callers in that mode cannot use
        // the shared instances.
        if (TaskConfig.DETAILED_RESULTS) {
            INIT = null;
            CANCEL = null;
        } else {
            INIT = new TaskResult(null, false);
            CANCEL = new TaskResult(null, true);
        }
    }

    public TaskResult(Throwable th, boolean z) {
        this.cancelled = z;
        this.error = th;
    }
}
