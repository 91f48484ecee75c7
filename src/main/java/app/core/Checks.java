/*
 * Static forwarders to Kotlin and coroutines helpers. Six equality names all reach
 * Intrinsics.areEqual, alongside a coroutine context builder and a lambda arity check.
 */
package app.core;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.TypeIntrinsics;
import kotlinx.coroutines.CoroutineContextKt;
import kotlinx.coroutines.CoroutineScope;

/**
 * Kotlin's null-safe equality (Intrinsics.areEqual) under the names the code uses, and the
 * few other Kotlin and coroutines helpers called through this class.
 */
public final class Checks {
    private Checks() {
    }

    public static boolean areEqual(Object first, Object second) {
        // Two nulls are equal and a single null is unequal; otherwise first.equals(second)
        // decides. The other five names behave identically.
        return Intrinsics.areEqual(first, second);
    }

    public static boolean sameValue(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    public static boolean isEqual(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    public static boolean equal(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    public static boolean same(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    public static boolean sameContext(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    /** kotlinx.coroutines newCoroutineContext(scope, context). */
    public static CoroutineContext newContext(CoroutineScope scope, CoroutineContext context) {
        // The scope's context is combined with context, and the elements of context win on
        // conflicts. Dispatchers.Default is added when neither supplies a ContinuationInterceptor.
        return CoroutineContextKt.newCoroutineContext(scope, context);
    }

    /** TypeIntrinsics.beforeCheckcastToFunctionOfArity: fails unless block takes arity arguments. */
    public static Object checkArity(int arity, Object block) {
        // A null block passes through unchanged. Otherwise a Kotlin lambda of another arity throws
        // ClassCastException, and the block is returned as given for the caller's cast.
        return TypeIntrinsics.beforeCheckcastToFunctionOfArity(block, arity);
    }
}
