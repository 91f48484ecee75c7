/*
 * ByteSink with two behaviours chosen by kind. Kind 0 wraps another WrappingSink (second) with a
 * WatchdogTimeout (first): each write, flush and close of the inner sink runs between
 * watchdog.enter() and watchdog.exit(). When exit() returns true, the outcome becomes the
 * watchdog's timeout exception. Every other kind writes to an OutputStream (first) and checks a
 * TimeoutPolicy (second) before each segment. Checked exceptions leave all three methods through
 * sneakyThrow.
 */
package app.core;

import java.io.IOException;
import java.io.OutputStream;

public final class WrappingSink implements ByteSink {
    /**
     * Kind fixes how first and second are cast: 0 means watchdog and inner sink, anything else
     * means output stream and timeout policy. A mismatch fails with ClassCastException on first
     * use.
     */
    public final int kind;
    public final Object first;
    public final Object second;

    public WrappingSink(int i, Object obj, Object obj2) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public final void close() {
        try {
            switch (this.kind) {
                case 0: {
                    WatchdogTimeout watchdog = (WatchdogTimeout) this.first;
                    WrappingSink wrappingSink = (WrappingSink) this.second;
                    // The inner close runs inside the watchdog window. If exit() returns true, a
                    // timeout exception is thrown even when the close succeeded, and a failing
                    // close's IOException is passed to newTimeoutException.
                    watchdog.enter();
                    try {
                        try {
                            // lets the IOException that the inner sink rethrows unchecked be caught
                            if (false) {
                                throw (IOException) null;
                            }
                            wrappingSink.close();
                        } catch (IOException e) {
                            throw watchdog.exit() ? watchdog.newTimeoutException(e) : e;
                        }
                    } catch (Throwable e) {
                        watchdog.exit();
                        throw e;
                    }
                    if (watchdog.exit()) {
                        throw watchdog.newTimeoutException(null);
                    }
                    return;
                }
                // Other kinds close the output stream directly, with no timeout check.
                default:
                    ((OutputStream) this.first).close();
                    return;
            }
        } catch (Throwable thrown) {
            // Rethrows whatever escaped, checked or not, without wrapping it.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final void flush() {
        try {
            switch (this.kind) {
                case 0: {
                    WatchdogTimeout watchdog = (WatchdogTimeout) this.first;
                    WrappingSink wrappingSink = (WrappingSink) this.second;
                    // Same watchdog window as close, around the inner flush.
                    watchdog.enter();
                    try {
                        try {
                            // lets the IOException that the inner sink rethrows unchecked be caught
                            if (false) {
                                throw (IOException) null;
                            }
                            wrappingSink.flush();
                        } catch (IOException e) {
                            throw watchdog.exit() ? watchdog.newTimeoutException(e) : e;
                        }
                    } catch (Throwable e) {
                        watchdog.exit();
                        throw e;
                    }
                    if (watchdog.exit()) {
                        throw watchdog.newTimeoutException(null);
                    }
                    return;
                }
                // Other kinds flush the output stream directly.
                default:
                    ((OutputStream) this.first).flush();
                    return;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final TimeoutPolicy timeout() {
        // Kind 0 exposes the watchdog itself, which is the deadline applied to the inner sink;
        // other kinds return the stored policy.
        switch (this.kind) {
            case 0:
                return (WatchdogTimeout) this.first;
            default:
                return (TimeoutPolicy) this.second;
        }
    }

    @Override
    public final String toString() {
        // Kind 0 shows the wrapped sink inside AsyncTimeout.sink(…), and other kinds show the
        // output stream inside sink(…).
        switch (this.kind) {
            case 0:
                return "AsyncTimeout.sink(" + ((WrappingSink) this.second) + ")";
            default:
                return "sink(" + ((OutputStream) this.first) + ")";
        }
    }

    @Override
    public final void write(SegmentBuffer source, long byteCount) {
        try {
            switch (this.kind) {
                case 0:
                    // Validates byteCount against source.size from offset 0 before any byte moves.
                    RangeChecks.checkOffsetAndCount(source.size, 0L, byteCount);
                    while (true) {
                        long toWrite = 0;
                        if (byteCount <= 0) {
                            return;
                        }
                        // Reads source.head afresh each round, because the inner write consumes
                        // bytes from the front of source. For example, with 8192-byte segments and
                        // byteCount 100000, the first round sums eight segments to 65536 and
                        // writes that. The second round sums five segments to 40960, caps the
                        // total at the remaining 34464, and writes that.
                        BufferSegment segment = source.head;
                        // write at most 64 KiB per timed call, ending on a segment boundary
                        while (true) {
                            if (toWrite >= 65536) {
                                break;
                            }
                            toWrite += segment.limit - segment.pos;
                            if (toWrite >= byteCount) {
                                toWrite = byteCount;
                                break;
                            }
                            segment = segment.next;
                        }
                        WatchdogTimeout watchdog = (WatchdogTimeout) this.first;
                        WrappingSink wrappingSink = (WrappingSink) this.second;
                        // Each chunk gets its own watchdog window, so the timeout bounds one chunk
                        // rather than the whole write.
                        watchdog.enter();
                        try {
                            try {
                                // lets the IOException that the inner sink rethrows unchecked be caught
                                if (false) {
                                    throw (IOException) null;
                                }
                                wrappingSink.write(source, toWrite);
                            } catch (IOException e) {
                                throw watchdog.exit() ? watchdog.newTimeoutException(e) : e;
                            }
                        } catch (Throwable e) {
                            watchdog.exit();
                            throw e;
                        }
                        if (watchdog.exit()) {
                            throw watchdog.newTimeoutException(null);
                        }
                        byteCount -= toWrite;
                    }
                default:
                    RangeChecks.checkOffsetAndCount(source.size, 0L, byteCount);
                    // Before each segment the policy may throw. Then min(byteCount, bytes left in
                    // head) go to the stream, and head.pos and source.size advance. For example,
                    // with byteCount 10000 and a full 8192-byte head, 8192 bytes go out and the
                    // head is recycled; then 1808 bytes come from the next segment, which stays at
                    // the front partly read.
                    while (byteCount > 0) {
                        ((TimeoutPolicy) this.second).throwIfReached();
                        BufferSegment head = source.head;
                        int iMin = (int) Math.min(byteCount, head.limit - head.pos);
                        ((OutputStream) this.first).write(head.data, head.pos, iMin);
                        int i = head.pos + iMin;
                        head.pos = i;
                        long written = iMin;
                        byteCount -= written;
                        source.size -= written;
                        // Only an exhausted segment is popped and recycled; a partly read one
                        // stays at the head with its pos advanced.
                        if (i == head.limit) {
                            source.head = head.pop();
                            SegmentRecycler.recycle(head);
                        }
                    }
                    return;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to a type variable is erased, so nothing is checked at run time and the
        // throwable passes through as it is. The RuntimeException return type only lets callers
        // write throw sneakyThrow(…).
        throw (T) thrown;
    }
}
