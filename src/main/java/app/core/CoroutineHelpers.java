/*
 * Both launch forms end in CoroutineBuildersKt.launch and get its context and mask handling. The
 * two-argument form has no context of its own. reportSuppressed is Kotlin's closeFinally under
 * another name.
 */
package app.core;

import java.io.Closeable;
import kotlin.coroutines.CoroutineContext;
import kotlin.io.CloseableKt;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;

/**
 * kotlinx.coroutines launch, as in {@link CoroutineBuildersKt}, and Kotlin's closeFinally.
 */
public final class CoroutineHelpers {
    private CoroutineHelpers() {
    }

    public static Job launch(CoroutineScope scope, CoroutineContext context, Function2 block, int mask) {
        return CoroutineBuildersKt.launch(scope, context, block, mask);
    }

    /**
     * The null context makes the coroutine run with the scope's context alone. The mask is still
     * forwarded.
     */
    public static Job launch(CoroutineScope scope, Function2 block, int mask) {
        return CoroutineBuildersKt.launch(scope, null, block, mask);
    }

    /** Closes the resource; a failure while closing is added to cause as suppressed. */
    public static void reportSuppressed(Closeable resource, Throwable cause) {
        CloseableKt.closeFinally(resource, cause);
    }
}
