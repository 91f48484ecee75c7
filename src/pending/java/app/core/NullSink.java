/*
 * Byte sink that discards everything: writes consume the bytes from the source, flush and close do
 * nothing, and there is no timeout.
 */
package app.core;

public final class NullSink implements ByteSink {
    @Override
    public final void close() {
    }

    @Override
    public final void flush() {
    }

    @Override
    public final TimeoutPolicy timeout() {
        return TimeoutPolicy.NONE;
    }

    @Override
    public final void write2(DataBuffer source, long byteCount) {
        source.skip(byteCount);
    }
}
