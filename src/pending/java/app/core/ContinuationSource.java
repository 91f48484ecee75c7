/*
 * Presents an HTTP/2 header block split over CONTINUATION frames as one stream. Each read serves
 * bytes of the current frame. When a frame runs out, it skips the padding, stops if END_HEADERS
 * (flag 4) was set, and otherwise parses the next 9-byte frame header, which must be type 9 on the
 * same stream id.
 */
package app.core;

import java.io.IOException;
import java.util.logging.Level;
import java.util.logging.Logger;
import okio.ByteString;
import okio.Buffer;
import okio.Timeout;

public final class ContinuationSource implements Source {
    public int flags;
    public int frameLength;
    public int padding;
    public int previousStreamId;
    public final BufferedSource source;
    public int bytesLeft;

    public ContinuationSource(BufferedSource bufferedSource) {
        this.source = bufferedSource;
    }

    @Override
    public void close() {
    }

    @Override
    public long read(Buffer sink, long j) {
        try {
            while (true) {
                int i = this.bytesLeft;
                BufferedSource bufferedSource = this.source;
                // No bytes are left in the current frame, so the next frame header is loaded
                // before looping back.
                if (i == 0) {
                    bufferedSource.skip(this.padding);
                    this.padding = 0;
                    if ((this.flags & 4) != 0) {
                        return -1L;
                    }
                    int i2 = this.previousStreamId;
                    // This reads a 24-bit length: bytes 00 01 00 give 256. The value sets both the
                    // frame length and the count still to serve.
                    this.frameLength = this.bytesLeft = SourceUtil.readMedium(bufferedSource);
                    int readByte = bufferedSource.readByte() & 255;
                    this.flags = bufferedSource.readByte() & 255;
                    Logger logger = Http2FrameReader.logger;
                    if (logger.isLoggable(Level.FINE)) {
                        ByteString preface = Http2Frames.preface;
                        logger.fine(Http2Frames.frameLog(this.previousStreamId, this.frameLength, readByte, this.flags, true));
                    }
                    // Masking clears the reserved top bit, leaving a 31-bit stream id.
                    int readInt = bufferedSource.readInt() & Integer.MAX_VALUE;
                    this.previousStreamId = readInt;
                    if (readByte != 9) {
                        throw new IOException(readByte + " != TYPE_CONTINUATION");
                    } else if (readInt != i2) {
                        throw new IOException("TYPE_CONTINUATION streamId changed");
                    }
                } else {
                    // This caps the read at the caller's limit and at what remains in the frame,
                    // so bytes of the next frame header are never returned as data.
                    long read = bufferedSource.read(sink, Math.min(j, i));
                    if (read == -1) {
                        return -1L;
                    }
                    this.bytesLeft -= (int) read;
                    return read;
                }
            }
        } catch (Throwable thrown) {
            // Checked exceptions such as IOException are rethrown as they are, even though read
            // declares none.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public Timeout timeout() {
        return this.source.timeout();
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
