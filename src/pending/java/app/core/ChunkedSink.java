/*
 * Writes a message body in HTTP/1.1 chunked transfer encoding onto a connection's buffered output.
 * Each write becomes one chunk. close writes the terminating zero-length chunk, detaches the
 * timeout and moves the connection to state 3. close and flush are synchronized and do nothing
 * once closed.
 */
package app.core;

public final class ChunkedSink implements ByteSink {
    public boolean closed;
    public final HttpConnection sink;
    public final DelegatingTimeout timeout;

    public ChunkedSink(HttpConnection connection) {
        this.sink = connection;
        this.timeout = new DelegatingTimeout(((BufferedOutput) connection.bufferedSink).timeout());
    }

    @Override
    public final synchronized void close() {
        if (this.closed) {
            return;
        }
        this.closed = true;
        ((BufferedOutput) this.sink.bufferedSink).writeUtf8("0\r\n\r\n");
        // Swapping in IoTimeout.NONE before clearing the old delegate detaches this sink's timeout
        // from the output's.
        DelegatingTimeout forwardingTimeout = this.timeout;
        IoTimeout delegate = forwardingTimeout.delegate;
        forwardingTimeout.delegate = IoTimeout.NONE;
        delegate.clearDeadline();
        delegate.clearTimeout();
        this.sink.state = 3;
    }

    @Override
    public final synchronized void flush() {
        if (this.closed) {
            return;
        }
        ((BufferedOutput) this.sink.bufferedSink).flush();
    }

    @Override
    public final IoTimeout timeout() {
        return this.timeout;
    }

    @Override
    public final void write2(DataBuffer source, long byteCount) {
        BufferedOutput output = (BufferedOutput) this.sink.bufferedSink;
        if (this.closed) {
            throw new IllegalStateException("closed");
        }
        // An empty write is dropped because a zero-length chunk marks the end of the body. A
        // 16-byte write goes out as 10, CRLF, the 16 bytes, CRLF.
        if (byteCount == 0) {
            return;
        }
        // each chunk is its hex length, CRLF, the data, CRLF
        output.writeHexadecimalUnsignedLong(byteCount);
        output.writeUtf8("\r\n");
        output.write2(source, byteCount);
        output.writeUtf8("\r\n");
    }
}
