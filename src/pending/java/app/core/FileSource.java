/*
 * Reads bytes from a shared, reference-counted file handle into an Okio buffer, keeping its own
 * read position. Each read seeks to that position while holding the handle's monitor, so several
 * sources can share one file without their seeks mixing. It then fills buffer segments in place.
 * close() has effect only once and drops one reference under the handle's lock. The file itself is
 * closed only when the count reaches zero and the handle is already marked closed.
 */
package app.core;

import java.io.IOException;
import java.util.concurrent.locks.ReentrantLock;
import okio.Buffer;
import okio.Timeout;

public final class FileSource implements Source {
    public boolean closed;
    public final RefCountedFile fileHandle;
    /**
     * Absolute file offset of the next read; only read() moves it.
     */
    public long position;

    public FileSource(RefCountedFile refCountedFile, long position) {
        this.fileHandle = refCountedFile;
        this.position = position;
    }

    @Override // app.core.Source, java.io.Closeable
    public void close() throws IOException {
        RefCountedFile refCountedFile = this.fileHandle;
        boolean shouldClose = false;
        // A second close returns here, so the reference count drops at most once per source.
        if (this.closed) {
            return;
        }
        this.closed = true;
        ReentrantLock lock = refCountedFile.lock;
        lock.lock();
        try {
            int remaining = refCountedFile.refCount - 1;
            refCountedFile.refCount = remaining;
            // Both conditions are needed: the last source out closes the file only if the handle
            // itself is already marked closed.
            if (remaining == 0 && refCountedFile.closed) {
                shouldClose = true;
            }
        } finally {
            lock.unlock();
        }
        if (shouldClose) {
            // The file close runs after the lock is released but inside the handle's monitor, the
            // same one read() holds while seeking and reading.
            synchronized (refCountedFile) {
                refCountedFile.file.close();
            }
        }
    }

    @Override // app.core.Source
    public long read(Buffer buffer, long byteCount) {
        try {
            if (this.closed) {
                throw new IllegalStateException("closed");
            }
            RefCountedFile refCountedFile = this.fileHandle;
            long start = this.position;
            // Zero is allowed and returns 0 without touching the buffer or the position; a
            // negative count throws.
            if (!(byteCount >= 0)) {
                throw new IllegalArgumentException(StringFormats.concatWithLong(byteCount, "byteCount < 0: ").toString());
            }
            long end = byteCount + start;
            long offset = start;
            long result;
            while (true) {
                if (offset >= end) {
                    result = offset - start;
                    break;
                }
                // Okio returns the tail segment when it has at least one free byte and appends a
                // new segment when it does not.
                Segment segment = buffer.writableSegment(1);
                byte[] data = segment.data;
                int limit = segment.limit;
                // Asks for the smaller of the bytes still wanted and the free room in the
                // 8192-byte segment. For example, limit 8000 with 1000 bytes wanted gives 192.
                int toRead = (int) Math.min(end - offset, 8192 - limit);
                int bytesRead;
                synchronized (refCountedFile) {
                    // Seeking on every pass matters because other sources sharing the handle may
                    // have moved the file pointer in between.
                    refCountedFile.file.seek(offset);
                    bytesRead = 0;
                    // Keeps reading until this segment's share is full. End of file after some
                    // bytes keeps the partial count, and end of file with no bytes gives -1.
                    while (bytesRead < toRead) {
                        int read = refCountedFile.file.read(data, limit + bytesRead, toRead - bytesRead);
                        if (read == -1) {
                            if (bytesRead == 0) {
                                bytesRead = -1;
                            }
                            break;
                        } else {
                            bytesRead += read;
                        }
                    }
                }
                if (bytesRead == -1) {
                    // A segment left empty by an end-of-file pass is popped from the buffer and
                    // recycled, so the buffer keeps no empty segment.
                    if (segment.pos == segment.limit) {
                        buffer.head = segment.pop();
                        SegmentPool.recycle(segment);
                    }
                    // Returns -1 only when this call read nothing. For example, asking for 10000
                    // bytes with 3000 left returns 3000, and the next call returns -1.
                    if (start == offset) {
                        result = -1;
                    } else {
                        result = offset - start;
                    }
                    break;
                } else {
                    segment.limit += bytesRead;
                    long readCount = bytesRead;
                    offset += readCount;
                    buffer.size += readCount;
                }
            }
            // The position advances by the bytes read, but not on end of file.
            if (result != -1) {
                this.position += result;
            }
            return result;
        } catch (Throwable thrown) {
            // The closed and byteCount exceptions thrown above also leave through this rethrow
            // unchanged.
            throw sneakyThrow(thrown);
        }
    }

    @Override // app.core.Source
    public Timeout timeout() {
        return Timeout.NONE;
    }

    // Rethrows checked I/O exceptions without declaring them on read().
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
