/*
 * Read once at class load.
 */
package app.core;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

/**
 * The coroutine runtime's "suspended" marker (kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED)
 * under the name the decompiled code reads it by; Kotlin sources cannot name the runtime's own
 * internal enum, so both languages read it here.
 */
public final class CoroutineSingletons {
    /**
     * A suspend call that returns this object has suspended and will resume later. Compare it by
     * identity only.
     */
    public static final Object COROUTINE_SUSPENDED = IntrinsicsKt.getCOROUTINE_SUSPENDED();

    private CoroutineSingletons() {}
}
