/*
 * Exposes Dispatchers.IO as a static field resolved when the class loads; the private constructor
 * keeps the class a holder of constants only.
 */
package app.core;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

/**
 * The coroutine dispatcher the data stores do their file work on (Dispatchers.IO, as DataStore's
 * own default scope uses), under the name the decompiled code reads it by.
 */
public final class DispatcherSource {
    public static final CoroutineDispatcher DEFAULT = Dispatchers.getIO();

    private DispatcherSource() {}
}
