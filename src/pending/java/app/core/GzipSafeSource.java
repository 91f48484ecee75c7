/*
 * Wraps a zi source in ks0 and reads through it, treating one specific gzip error as a normal end
 * of stream; timeout and close pass straight through to the wrapper.
 */
package app.core;

import java.io.IOException;

import app.core.i03;
import app.core.ks0;
import app.core.pu2;
import app.core.ri;
import app.core.xq2;
import app.core.zi;

public final class GzipSafeSource implements xq2 {
    public final ks0 source;
    /**
     * Once set, every later read returns -1 without touching the source again.
     */
    public boolean finished;

    public GzipSafeSource(zi source) {
        this.source = new ks0(source);
    }

    @Override public long read(ri sink, long byteCount) throws IOException {
        if (finished) return -1;
        try {
            return source.read(sink, byteCount);
        } catch (IOException e) {
            String msg = e.getMessage();
            // Trailing bytes after the gzip stream end the read instead of failing it.
            if (msg != null && pu2.a0(msg, "gzip finished without exhausting source", false)) {
                finished = true;
                return -1;
            }
            // Any other IOException, or one with a null message, is rethrown unchanged.
            throw e;
        }
    }

    @Override public i03 timeout() {
        return source.timeout();
    }

    @Override public void close() throws IOException {
        source.close();
    }
}
