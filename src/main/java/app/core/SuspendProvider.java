/*
 * A Job exposing a continuation-based fetch and a cached value.
 */
package app.core;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.Job;

public interface SuspendProvider extends Job {
    Object fetchAsync(Continuation continuation);

    Object getCachedValue();
}
