/*
 * Forwards to OkHttp's shared helpers for timeouts, reading, discarding, formatting, charset
 * sniffing and quiet closing.
 */
package app.core;

import java.io.Closeable;
import java.io.IOException;
import java.nio.charset.Charset;
import java.util.concurrent.TimeUnit;

import okhttp3.internal.Util;
import okio.BufferedSource;
import okio.Source;

/**
 * OkHttp's shared helpers (okhttp3.internal.Util) under the name the decompiled code calls.
 */
public final class SourceUtil {
    public static final byte[] EMPTY_BYTES = Util.EMPTY_BYTE_ARRAY;
    /**
     * EMPTY_BYTES and bytes are the same zero-length array.
     */
    public static final byte[] bytes = Util.EMPTY_BYTE_ARRAY;
    public static final String clientName = Util.okHttpName;

    private SourceUtil() {}

    /** A timeout given in seconds, checked and kept in milliseconds. */
    public static int secondsToMillis(long seconds) {
        // checkDuration rejects negative values and results above Integer.MAX_VALUE milliseconds;
        // 10 seconds gives 10000.
        return Util.checkDuration("timeout", seconds, TimeUnit.SECONDS);
    }

    public static int timeoutValue(long seconds) {
        return Util.checkDuration("timeout", seconds, TimeUnit.SECONDS);
    }

    public static int readMedium(BufferedSource source) throws IOException {
        // Reads three bytes as one big-endian unsigned value.
        return Util.readMedium(source);
    }

    /** Reads the rest of the source away within the time limit, in milliseconds. */
    public static boolean discard(Source source, int timeoutMillis) {
        // True once the source is exhausted within the limit; false on timeout or IOException.
        return Util.discard(source, timeoutMillis, TimeUnit.MILLISECONDS);
    }

    public static String format(String format, Object... args) {
        // OkHttp formats with Locale.US, so numbers never take local digits.
        return Util.format(format, args);
    }

    /** The charset a byte order mark names, else the given one. */
    public static Charset charsetOrDefault(BufferedSource source, Charset charset) throws IOException {
        // A byte order mark that is found is consumed, so reading resumes after it.
        return Util.readBomAsCharset(source, charset);
    }

    public static void closeQuietly(Closeable closeable) {
        Util.closeQuietly(closeable);
    }
}
