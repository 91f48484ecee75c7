/*
 * An output sink for an HttpConnection that forwards writes and flushes to the connection's
 * buffered sink until closed. The first close detaches the timeout and marks the connection's
 * state, and any later close does nothing. After close, a flush is silently ignored while a write
 * throws. The timeout wrapper is created once in the constructor, so timeout() returns the same
 * object for the sink's whole life.
 */
package app.core;

public final class CloseOnceSink implements ByteSink {
	public final DelegatingTimeout timeout;
	public final HttpConnection connection;
	public CloseOnceSink(HttpConnection connection) {
		this.connection = connection;
		// Wraps the connection's own timeout so close can later swap out the delegate without
		// touching the connection's sink.
		this.timeout = new DelegatingTimeout(((BufferedOutput) connection.sink).timeout());
	}


	@Override
	public final void close() {
		// Returns at once on a second call, so the timeout is cleared and the state is set only
		// once.
		if(this.closed) {
			return;
		}
		this.closed = true;
		DelegatingTimeout timeout = this.timeout;
		IoTimeout previous = timeout.delegate;
		// The delegate is replaced with NONE before the old one is cleared, so callers holding
		// this sink's timeout no longer reach the connection's timeout.
		timeout.delegate = IoTimeout.NONE;
		previous.clearDeadline();
		previous.clearTimeout();
		// Sets the connection's state to 3 as the last step of closing.
		this.connection.state = 3;
	}

	public boolean closed;
	@Override
	public final void flush() {
		if(this.closed) {
			return;
		}
		((BufferedOutput) this.connection.sink).flush();
	}

	@Override
	public final IoTimeout timeout() {
		return this.timeout;
	}

	@Override
	public final void write(DataBuffer source, long byteCount) {
		if(this.closed) {
			throw new IllegalStateException("closed");
		}
		long size = source.size;
		byte[] emptyBytes = SourceUtil.EMPTY_BYTES;
		// Checks the range before writing. Example: a source holding 10 bytes with byteCount 12
		// throws, and byteCount -1 throws as well.
		if(byteCount < 0L || 0L > size || size < byteCount) {
			throw new ArrayIndexOutOfBoundsException();
		}
		((BufferedOutput) this.connection.sink).write(source, byteCount);
	}
}
