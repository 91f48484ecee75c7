/*
 * Closeable, flushable byte destination that writes from a DataBuffer and exposes an IoTimeout.
 */
package app.core;

import java.io.Closeable;
import java.io.Flushable;

public interface ByteSink extends Closeable, Flushable {
    @Override
    void close();

    @Override
    void flush();

    IoTimeout timeout();

    void write(DataBuffer buffer, long j);
}
