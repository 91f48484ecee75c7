/*
 * Wraps a response body Source, counting the bytes read against an expected length and telling the
 * exchange when the body is done. finishExchange calls exchange.finish at most once, guarded by
 * completed. That call can come from end of stream, from reaching the expected length, from close
 * or from an IOException. An expected length of -1 turns off the overflow check.
 */
package app.core;

import java.io.IOException;
import java.net.ProtocolException;
import okio.Buffer;

public final class ContentLengthSource extends ForwardingSource {
    public long bytesReceived;
    public final long expectedBytes;
    public final Exchange exchange;
    public boolean awaitingFirstRead;
    public boolean closed;
    public boolean completed;

    public ContentLengthSource(Exchange exchange, Source delegate, long expectedBytes) {
        super(delegate);
        this.exchange = exchange;
        this.expectedBytes = expectedBytes;
        this.awaitingFirstRead = true;
        // A zero-length body counts as finished before any read.
        if (expectedBytes == 0) {
            finishExchange(null);
        }
    }

    @Override
    public final long read(Buffer sink, long byteCount) {
        try {
            if (this.closed) {
                throw new IllegalStateException("closed");
            }
            try {
                long read = delegate().read(sink, byteCount);
                if (this.awaitingFirstRead) {
                    this.awaitingFirstRead = false;
                }
                if (read == -1) {
                    finishExchange(null);
                    return -1L;
                }
                long newBytesReceived = this.bytesReceived + read;
                long expectedBytes = this.expectedBytes;
                if (expectedBytes != -1) {
                    // Example: with 100 expected and 60 already received, a read of 50 gives 110
                    // and throws; the inner catch then passes that ProtocolException to
                    // finishExchange.
                    if (newBytesReceived > expectedBytes) {
                        throw new ProtocolException("expected " + expectedBytes + " bytes but received " + newBytesReceived);
                    }
                }
                this.bytesReceived = newBytesReceived;
                // With expectedBytes at -1 this never matches, so a body of unknown length
                // finishes only at end of stream or on close.
                if (newBytesReceived == expectedBytes) {
                    finishExchange(null);
                }
                return read;
            } catch (IOException e2) {
                // Throws whatever exchange.finish returns, or the original exception if the
                // exchange was already finished.
                throw finishExchange(e2);
            }
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    @Override
    public final void close() throws IOException {
        // After the first call, further close calls do nothing.
        if (this.closed) {
            return;
        }
        this.closed = true;
        try {
            super.close();
            finishExchange(null);
        } catch (IOException e2) {
            throw finishExchange(e2);
        }
    }

    public final IOException finishExchange(IOException ioException) {
        if (this.completed) {
            return ioException;
        }
        this.completed = true;
        if (ioException == null && this.awaitingFirstRead) {
            this.awaitingFirstRead = false;
        }
        return this.exchange.finish(true, false, ioException);
    }

    // Rethrows a checked exception from a method that does not declare it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
