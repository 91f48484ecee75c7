/*
 * Abstract DispatcherBase subtype that is also Closeable and declares no members of its own.
 */
package app.core;

import java.io.Closeable;

public abstract class KeyedCloseable extends DispatcherBase implements Closeable {
    static {
        DispatcherKey key = DispatcherBase.Key;
        if (key != null) {
            ContextKey baseKey = key.baseKey;
        }
    }
}
