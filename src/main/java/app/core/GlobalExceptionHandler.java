/*
 * Acts as an uncaught-exception hook. It builds a crash report with device, memory and stack
 * details, sends it from a daemon thread, waits up to three seconds, and then passes the exception
 * to the handler that was the default before. reportPreviousCrash reuses buildReport to send a log
 * about an earlier abnormal exit without waiting. Both paths send through CrashReportSender on a
 * new daemon thread.
 */
package app.core;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import kotlinx.coroutines.CoroutineScope;

public final class GlobalExceptionHandler implements Thread.UncaughtExceptionHandler {
    public static final Placeholder4 Companion = new Placeholder4();
    public final Context context;
    public final Thread.UncaughtExceptionHandler defaultHandler;
    public final CrashReportApi sender;
    public final CoroutineScope scope;

    public GlobalExceptionHandler(Context context, CrashReportApi sender) {
        this.context = context;
        this.sender = sender;
        // This is read at construction, so uncaughtException can pass the exception on to whatever
        // handler was the default at that moment.
        this.defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        this.scope = ChipScreen.coroutineScopeOf(CoroutineDispatchers.background);
    }

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        try {
            final CrashReport buildReport = buildReport(thread, throwable);
            Thread sendThread = new Thread(new CrashReportSender(buildReport));
            // As a daemon, the send thread cannot keep the process alive. The join caps the wait
            // at 3000 ms, so a slow send cannot hold up the crash for long.
            sendThread.setDaemon(true);
            sendThread.start();
            try {
                sendThread.join(3000L);
            } catch (InterruptedException ignored) {
            }
        } catch (Throwable ignore) {
        } finally {
            if (defaultHandler != null) {
                defaultHandler.uncaughtException(thread, throwable);
            }
        }
    }

    /**
     * Sends what AbnormalExitDetector found about the previous session's end, as an
     * "abnormal_exit" report, on a background thread.
     */
    public final void reportPreviousCrash(String crashLog) {
        // The log is wrapped in an exception only so buildReport can gather the device fields. The
        // report below uses the log itself as the stack trace field.
        CrashReport base = buildReport(Thread.currentThread(), new IllegalStateException(crashLog));
        int firstLineEnd = crashLog.indexOf('\n');
        // The summary is the first line of the log: "Killed\nmore" gives "Killed". A log with no
        // newline is used whole.
        String summary = firstLineEnd < 0 ? crashLog : crashLog.substring(0, firstLineEnd);
        CrashReport report = new CrashReport("abnormal_exit", base.getAppVersion(), base.getDeviceModel(), base.getAndroidVersion(), base.getManufacturer(), base.getTotalRam(), base.getAvailableRam(), crashLog, base.getTimestamp(), base.getThreadName(), "AbnormalExit", summary, null);
        Thread sendThread = new Thread(new CrashReportSender(report));
        sendThread.setDaemon(true);
        sendThread.start();
    }

    public final CrashReport buildReport(Thread thread, Throwable throwable) {
        ActivityManager activityManager = (ActivityManager) this.context.getSystemService("activity");
        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        activityManager.getMemoryInfo(memoryInfo);
        // This turns bytes into whole megabytes by integer division: 3,221,225,472 bytes gives
        // 3072.
        long totalMemoryMb = memoryInfo.totalMem / (1024 * 1024);
        long availableMemoryMb = memoryInfo.availMem / (1024 * 1024);
        StringWriter stringWriter = new StringWriter();
        throwable.printStackTrace(new PrintWriter(stringWriter));
        String stackTrace = stringWriter.toString();
        String timestamp = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date());
        return new CrashReport("crash", "3.3 (33)", Build.MANUFACTURER + " " + Build.MODEL, "Android " + Build.VERSION.RELEASE + " (SDK " + Build.VERSION.SDK_INT + ')', Build.MANUFACTURER, totalMemoryMb + "MB", availableMemoryMb + "MB", stackTrace, timestamp, thread.getName(), throwable.getClass().getSimpleName(), throwable.getMessage() != null ? throwable.getMessage() : "Sem mensagem", null);
    }
}
