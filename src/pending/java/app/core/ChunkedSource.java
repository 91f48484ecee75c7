/*
 * Reads an HTTP/1.1 chunked response body from the connection's source. read parses each
 * chunk-size line, a hex size plus optional ';' extensions, then copies at most the bytes left in
 * the current chunk. A zero-size chunk ends the body: trailers are read, handed to the client's
 * cookie jar, and finishBody is called. close discards unread chunks and invalidates the
 * connection link if that fails. bytesRemaining and hasMoreChunks carry the parse position between
 * read calls.
 */
package app.core;

import okhttp3.OkHttpClient;

import java.io.IOException;
import java.net.ProtocolException;

public final class ChunkedSource extends AbstractSource {
    public long bytesRemaining;
    public final HttpConnection connection;
    public boolean hasMoreChunks;
    public final ResponseTrailers trailers;

    public ChunkedSource(HttpConnection connection, ResponseTrailers trailers) {
        super(connection);
        this.connection = connection;
        this.trailers = trailers;
        // -1 means no chunk header has been read yet, so the first read does not consume a line
        // ending before the size.
        this.bytesRemaining = -1L;
        this.hasMoreChunks = true;
    }

    @Override
    public final void close() {
        if (this.closed) {
            return;
        }
        // Unread chunks are skipped through discard. If that does not succeed, the connection link
        // is invalidated and the body finished.
        if (this.hasMoreChunks) {
            boolean discarded;
            try {
                // the helper can throw IOException without declaring it
                if (false) {
                    throw new IOException();
                }
                discarded = SourceUtil.discard(this, 100);
            } catch (IOException ignored) {
                discarded = false;
            }
            if (!discarded) {
                ((ConnectionTimeout) this.connection.link).invalidate();
                finishBody();
            }
        }
        this.closed = true;
    }

    @Override
    public final long read(SourceBuffer sink, long byteCount) {
        HttpConnection httpConnection = this.connection;
        SourceReader source = (SourceReader) httpConnection.source;
        if (byteCount < 0) {
            throw new IllegalArgumentException(StringHelper.withPrefix(byteCount, "byteCount < 0: ").toString());
        } else if (!this.closed) {
            if (this.hasMoreChunks) {
                long remaining = this.bytesRemaining;
                // 0 means the previous chunk's data is done, so its line ending is read before the
                // next size line. For example, after all 26 bytes of a chunk sized "1a" are read,
                // the empty line is consumed, then the next size.
                if (remaining == 0 || remaining == -1) {
                    if (remaining != -1) {
                        source.readLine();
                    }
                    try {
                        this.bytesRemaining = source.readHexLong();
                        String extensions = StringUtils.trim(source.readLine()).toString();
                        // A negative size, or extensions that do not begin with ';', are rejected
                        // as a protocol error.
                        if (this.bytesRemaining < 0 || (extensions.length() > 0 && !LongParser.startsWith(extensions, ";", false))) {
                            throw rethrow(new ProtocolException("expected chunk size and optional extensions but was \""
                                    + this.bytesRemaining + extensions + "\""));
                        }
                    } catch (NumberFormatException e) {
                        throw rethrow(new ProtocolException(e.getMessage()));
                    }
                    if (this.bytesRemaining == 0) {
                        this.hasMoreChunks = false;
                        HeaderBlock headers = ((ResponseReader) httpConnection.reader).readHeaders();
                        HttpHeaderUtils.receiveHeaders(((OkHttpClient) httpConnection.client).cookieJar, this.trailers, headers);
                        finishBody();
                    }
                    if (!this.hasMoreChunks) {
                        return -1;
                    }
                }
                // Never reads past the current chunk, so the next size line is not taken as data.
                long read = super.read(sink, Math.min(byteCount, this.bytesRemaining));
                if (read != -1) {
                    this.bytesRemaining -= read;
                    return read;
                }
                ((ConnectionTimeout) httpConnection.link).invalidate();
                ProtocolException exception = new ProtocolException("unexpected end of stream");
                finishBody();
                throw rethrow(exception);
            }
            return -1;
        } else {
            throw new IllegalStateException("closed");
        }
    }

    // throws a checked exception from a method that does not declare it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
