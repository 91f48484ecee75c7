/*
 * Starts a coroutine in the given scope and picks its extra context according to a mask.
 */
package app.core;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

/**
 * CoroutineScope.launch as the decompiled code calls it, with the default mask of launch's
 * default-argument form: bit 1 leaves the context empty, bit 2 the start mode at DEFAULT.
 */
public final class Launchers {
    private Launchers() {}

    public static Job launch(CoroutineScope scope, CoroutineContext context, Function2 block, int mask) {
        // Bit 1 and a null context both fall back to the empty context; for example mask 1
        // together with a given context still launches with the scope's context alone.
        CoroutineContext launchContext = (mask & 1) != 0 || context == null ? EmptyCoroutineContext.INSTANCE : context;
        // The start mode is always DEFAULT whatever the mask holds, so the coroutine is scheduled
        // at once.
        return BuildersKt.launch(scope, launchContext, CoroutineStart.DEFAULT, block);
    }
}
