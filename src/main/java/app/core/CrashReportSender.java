/*
 * Each instance carries one report and serializes it to JSON with Gson when run. It then passes
 * that JSON to NativeApiBridge.performCrashReport on whatever thread executes it.
 */
package app.core;

import com.google.gson.Gson;

/**
 * Sends one crash report through the native bridge on the thread that runs it (the work of
 * TaskRunner's task 15, whose other tasks are library internals).
 */
public final class CrashReportSender implements Runnable {
    /**
     * Set once in the constructor. run reads it on the executing thread.
     */
    public final CrashReport report;

    public CrashReportSender(CrashReport report) {
        this.report = report;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Report failures are swallowed so that sending a crash report never throws from this
        // task.
        try {
            // A new Gson serializes the report's fields by reflection, and a report that cannot be
            // serialized is caught below.
            String json = new Gson().toJson(this.report);
            StringUtils.contains(NativeApiBridge.INSTANCE.performCrashReport(json), "\"error\"", false);
        } catch (Throwable th) {
        }
    }
}
