/*
 * Wraps a RandomAccessFile shared by handles opened at given positions, and tracks how many
 * handles are open and whether close was requested. Once the wrapper is closed, openAt and size
 * throw IllegalStateException. close marks the wrapper closed and shuts the file only if the open
 * count is zero at that moment. The ReentrantLock guards the closed flag and the counter, while
 * the monitor on this instance serializes the calls on the file itself.
 */
package app.core;

import java.io.Closeable;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.concurrent.locks.ReentrantLock;

public final class RefCountedFile implements Closeable {
    public final RandomAccessFile file;
    public final ReentrantLock lock = new ReentrantLock();
    public boolean closed;
    public int openCount;

    public RefCountedFile(RandomAccessFile randomAccessFile) {
        this.file = randomAccessFile;
    }

    @Override // java.io.Closeable, java.lang.AutoCloseable
    public final void close() {
        boolean z;
        int i = 0;
        this.lock.lock();
        try {
            // Only the first close call goes on; later calls find closed already set and return
            // without touching the file.
            if (!this.closed) {
                this.closed = true;
                i = this.openCount;
                z = true;
            } else {
                z = false;
            }
        } finally {
            this.lock.unlock();
        }
        // With handles still counted, for example openCount 2, the file is not closed here.
        if (!z || i != 0) {
            return;
        }
        try {
            synchronized (this) {
                this.file.close();
            }
        } catch (Throwable th) {
            // Any failure from the file's close, including IOException, is rethrown unchanged,
            // although close declares no checked exception.
            throw rethrow(th);
        }
    }

    public final FileHandle openAt(long j) {
        this.lock.lock();
        try {
            if (this.closed) {
                throw new IllegalStateException("closed");
            }
            // The count rises under the same lock that checks closed, so no handle is created
            // after close has marked the wrapper closed and read the count.
            this.openCount++;
            return new FileHandle(this, j);
        } finally {
            this.lock.unlock();
        }
    }

    public final long size() throws IOException {
        long length;
        this.lock.lock();
        try {
            if (this.closed) {
                throw new IllegalStateException("closed");
            }
        } finally {
            this.lock.unlock();
        }
        // The length is read under the instance monitor, the same one that close holds around
        // file.close.
        synchronized (this) {
            length = this.file.length();
        }
        return length;
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
