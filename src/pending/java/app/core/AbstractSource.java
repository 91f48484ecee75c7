/*
 * Base for readers of an HTTP connection's response data. Reads pass straight to the connection's
 * buffered source, whose timeout is shared through a DelegatingTimeout. When a read fails with
 * IOException, the connection's link is marked failed and closeInternal detaches the timeout,
 * moving the connection from state 5 to state 6 before the exception is rethrown.
 */
package app.core;

import java.io.IOException;

public abstract class AbstractSource implements ReadableSource {
    public boolean closed;
    public final HttpConnection connection;
    public final DelegatingTimeout timeout;

    public AbstractSource(HttpConnection httpConnection) {
        this.connection = httpConnection;
        this.timeout = new DelegatingTimeout(((BufferedInput) httpConnection.source).timeout());
    }

    public final void closeInternal() {
        HttpConnection httpConnection = this.connection;
        int i = httpConnection.state;
        // A repeated call in state 6 returns without change. From state 5 the method detaches the
        // timeout and moves to 6, and any other state throws IllegalStateException naming that
        // state.
        if (i != 6) {
            if (i == 5) {
                DelegatingTimeout delegatingTimeout = this.timeout;
                IoTimeout previous = delegatingTimeout.delegate;
                // IoTimeout.NONE goes in before the old timeout is cleared. Later timeout()
                // callers then see no deadline, and the old deadline stops applying to the shared
                // source.
                delegatingTimeout.delegate = IoTimeout.NONE;
                previous.clearDeadline();
                previous.clearTimeout();
                httpConnection.state = 6;
                return;
            }
            throw new IllegalStateException("state: " + httpConnection.state);
        }
    }

    @Override
    public final IoTimeout timeout() {
        return this.timeout;
    }

    /**
     * Throws any Throwable without declaring it, which lets read pass checked exceptions through
     * unchanged.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        throw (T) th;
    }

    @Override
    public long read(SegmentBuffer sink, long j) {
        try {
            try {
                // keeps the IOException handler legal when read() declares no checked exceptions
                if (false) {
                    throw (IOException) null;
                }
                return ((BufferedInput) this.connection.source).read(sink, j);
            } catch (IOException e) {
                ((ConnectionTimeout) this.connection.link).markFailed();
                // If the connection is in neither state 5 nor state 6, closeInternal throws
                // IllegalStateException, and that replaces the IOException about to be rethrown.
                closeInternal();
                throw e;
            }
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }
}
