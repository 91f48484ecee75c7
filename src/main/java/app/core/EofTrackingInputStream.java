/*
 * Every read variant passes through to the wrapped stream and watches for a -1 result; that single
 * transition decides what available() answers, while skip and close are passed on untouched.
 */
package app.core;

import java.io.IOException;
import java.io.InputStream;

// Reports a large available() count until the wrapped stream reaches end of input.
public final class EofTrackingInputStream extends InputStream {
    public final InputStream wrapped;
    /**
     * Starts at 2^30 (1073741824) and only ever drops to 0; reads never lower it by the number of
     * bytes consumed.
     */
    public int remaining;

    public EofTrackingInputStream(InputStream stream) {
        this.wrapped = stream;
        remaining = 1073741824;
    }

    @Override
    public final int available() {
        return remaining;
    }

    @Override
    public final void close() throws IOException {
        wrapped.close();
    }

    @Override
    public final int read() throws IOException {
        int result = wrapped.read();
        // Once any read returns -1, remaining becomes 0 and stays there, since nothing sets it
        // back.
        if (result == -1) {
            remaining = 0;
        }
        return result;
    }

    @Override
    public final long skip(long n) throws IOException {
        // Skipping past the end leaves remaining unchanged, because only a -1 from a read clears
        // it.
        return wrapped.skip(n);
    }

    @Override
    public final int read(byte[] buffer) throws IOException {
        int result = wrapped.read(buffer);
        if (result == -1) {
            remaining = 0;
        }
        return result;
    }

    @Override
    public final int read(byte[] buffer, int offset, int length) throws IOException {
        int result = wrapped.read(buffer, offset, length);
        if (result == -1) {
            remaining = 0;
        }
        return result;
    }
}
