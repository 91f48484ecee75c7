/*
 * Adapts a StreamSource to MediaDataSource and tracks the current read position, so sequential
 * reads need no seek. Size is reported as unknown and close does nothing. A position of -1 marks
 * an error or end state, and it forces a seek on the next read.
 */
package app.core;

import android.media.MediaDataSource;

import java.io.IOException;

public final class StreamMediaDataSource extends MediaDataSource {
    public long position;
    public final StreamSource source;

    public StreamMediaDataSource(StreamSource streamSource) {
        this.source = streamSource;
    }

    @Override // android.media.MediaDataSource, java.io.Closeable, java.lang.AutoCloseable
    public final void close() {
    }

    @Override // android.media.MediaDataSource
    public final long getSize() {
        return -1L;
    }

    @Override // android.media.MediaDataSource
    public final int readAt(long offset, byte[] buffer, int bufferOffset, int size) {
        if (size == 0) {
            return 0;
        }
        if (offset < 0) {
            return -1;
        }
        try {
            long current = this.position;
            StreamSource streamSource = this.source;
            int length = size;
            if (current != offset) {
                // An offset at or beyond the bytes available from the current position is treated
                // as end of stream. For example, at position 100 with 50 bytes available, offset
                // 150 returns -1.
                if (current >= 0 && offset >= streamSource.stream.available() + current) {
                    return -1;
                }
                streamSource.seek(offset);
                this.position = offset;
            }
            // Reads are capped at what available reports, so one call may return fewer bytes than
            // were asked for.
            if (length > streamSource.stream.available()) {
                length = streamSource.stream.available();
            }
            int read = streamSource.read(buffer, bufferOffset, length);
            if (read < 0) {
                this.position = -1L;
                return -1;
            }
            this.position += read;
            return read;
        } catch (IOException e) {
            this.position = -1L;
            return -1;
        }
    }
}
