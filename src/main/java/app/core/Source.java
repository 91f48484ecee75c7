/*
 * Defines a closeable byte source that reads into an Okio buffer and exposes a timeout.
 */
package app.core;

import java.io.Closeable;
import okio.Buffer;
import okio.Timeout;

public interface Source extends Closeable {
    long read(Buffer buffer, long byteCount);

    Timeout timeout();
}
