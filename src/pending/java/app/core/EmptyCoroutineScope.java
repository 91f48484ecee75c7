/*
 * Gives callers a shared CoroutineScope whose context is always EmptyCoroutineContext.INSTANCE.
 */
package app.core;

import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.CoroutineContext;

public final class EmptyCoroutineScope implements CoroutineScope {
    /**
     * The class has no fields, so this instance behaves the same as any other.
     */
    public static final EmptyCoroutineScope INSTANCE = new EmptyCoroutineScope();

    @Override
    public final CoroutineContext getCoroutineContext() {
        // EmptyCoroutineContext carries no Job and no dispatcher.
        return EmptyCoroutineContext.INSTANCE;
    }
}
