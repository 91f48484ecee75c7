/*
 * Reads Dispatchers.IO once at class load, so every caller shares the same dispatcher instance,
 * which is meant for blocking I/O work.
 */
package app.core;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

/** The dispatcher background work runs on (Dispatchers.IO), under the name the code reads it by. */
public final class CoroutineDispatchers {
    public static final CoroutineDispatcher background = Dispatchers.getIO();

    private CoroutineDispatchers() {}
}
