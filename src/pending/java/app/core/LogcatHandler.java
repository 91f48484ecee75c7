/*
 * Forwards java.util.logging records to Android logcat. The record level is mapped to a logcat
 * priority, the logger name to a tag, and a thrown exception's stack trace is appended to the
 * message. The text is written line by line in pieces no longer than 4000 characters. close and
 * flush have nothing to do because publish writes each record immediately.
 */
package app.core;

import android.util.Log;

import java.util.concurrent.CopyOnWriteArraySet;
import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.LogRecord;

public final class LogcatHandler extends Handler {
    public static final LogcatHandler INSTANCE = new LogcatHandler();

    @Override
    public final void close() {
    }

    @Override
    public final void flush() {
    }

    @Override
    public final void publish(LogRecord logRecord) {
        CopyOnWriteArraySet copyOnWriteArraySet = LogFilters.SUPPRESSED;
        String loggerName = logRecord.getLoggerName();
        int level = logRecord.getLevel().intValue();
        Level level2 = Level.INFO;
        // Above INFO gives 5 (Log.WARN), so SEVERE also logs as a warning; exactly INFO gives 4
        // (Log.INFO); anything lower gives 3 (Log.DEBUG).
        int j = level > level2.intValue() ? 5 : logRecord.getLevel().intValue() == level2.intValue() ? 4 : 3;
        String message = logRecord.getMessage();
        Throwable thrown = logRecord.getThrown();
        String tag = (String) LogFilters.TAGS.get(loggerName);
        if (tag == null) {
            // Loggers without a mapped tag fall back to their own name cut to 23 characters, the
            // logcat tag limit.
            tag = StringUtils.truncateTag(23, loggerName);
        }
        // Nothing is built or split when logcat filters this tag and priority out.
        if (Log.isLoggable(tag, j)) {
            if (thrown != null) {
                message = message + '\n' + Log.getStackTraceString(thrown);
            }
            int length = message.length();
            // An empty message has length 0, so nothing is printed.
            int i = 0;
            // print line by line, splitting lines longer than 4000 chars
            while (i < length) {
                int lineEnd = StringUtils.indexOfChar(message, '\n', i, 4);
                if (lineEnd == -1) {
                    lineEnd = length;
                }
                while (true) {
                    // For a 9000-character line, this yields pieces [0,4000), [4000,8000) and
                    // [8000,9000); i then becomes 9001 and the loop ends.
                    int chunkEnd = Math.min(lineEnd, i + 4000);
                    String chunk = message.substring(i, chunkEnd);
                    Log.println(j, tag, chunk);
                    if (chunkEnd >= lineEnd) {
                        // The +1 steps past the newline so it never starts the next piece; a
                        // mid-line split continues at chunkEnd instead.
                        i = chunkEnd + 1;
                        break;
                    } else {
                        i = chunkEnd;
                    }
                }
            }
        }
    }
}
