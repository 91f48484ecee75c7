/*
 * Closeable adapter whose close simply calls close on the wrapped ResourceHandle.
 */
package app.core;

import java.io.Closeable;

public final class SourceCloser implements Closeable {
    public final ResourceHandle source;

    public SourceCloser(ResourceHandle source) {
        this.source = source;
    }

    @Override
    public final void close() {
        this.source.close();
    }
}
