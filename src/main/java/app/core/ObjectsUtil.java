/*
 * Static forwarders that let Java code reach Kotlin runtime helpers, kotlinx.coroutines, OkHttp's
 * HttpMethod and a Material icon by short names. No method keeps any state. Each one passes its
 * arguments straight to a single library call, so several names share one behaviour: the five
 * equality names all give the same answer, and so do the two resume methods and the two context
 * methods. Only createChannel does work of its own, turning an ordinal and a default mask back
 * into a BufferOverflow before it builds the channel.
 */
package app.core;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.ChildCareKt;
import androidx.compose.ui.graphics.vector.ImageVector;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.TypeIntrinsics;
import kotlinx.coroutines.CoroutineContextKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.channels.Channel;
import kotlinx.coroutines.channels.ChannelKt;
import kotlinx.coroutines.internal.DispatchedContinuationKt;
import okhttp3.internal.http.HttpMethod;

/**
 * Equality and comparison helpers of the Kotlin runtime, with a few coroutine, OkHttp and icon
 * helpers, under the name the decompiled code calls them by.
 */
public class ObjectsUtil {
    /**
     * Equality that handles null: two nulls are equal, a null and a non-null are not, and
     * otherwise first.equals(second) decides. The four methods below return the same result for
     * the same pair.
     */
    public static boolean areEqual(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    public static boolean equal(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    public static boolean equals(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    public static boolean isEqual(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    public static boolean equalsImpl(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    /**
     * Returns -1, 0 or 1 by order, for example compare(3, 7) is -1. It compares rather than
     * subtracts, so extreme values cannot overflow.
     */
    public static int compare(int first, int second) {
        return Intrinsics.compare(first, second);
    }

    /**
     * The same three-way result for longs, so comparing Long.MIN_VALUE with 1 still gives -1 and
     * never an overflowed difference.
     */
    public static int compare(long first, long second) {
        return Intrinsics.compare(first, second);
    }

    public static int compareInts(int first, int second) {
        return Intrinsics.compare(first, second);
    }

    /** Resumes the continuation through its dispatcher with a result (a value or a failure). */
    public static void resumeWithResult(Object result, Continuation continuation) {
        DispatchedContinuationKt.resumeCancellableWith(continuation, result);
    }

    /** Resumes the continuation through its dispatcher with a value. */
    public static void resumeCancellable(Object value, Continuation continuation) {
        DispatchedContinuationKt.resumeCancellableWith(continuation, value);
    }

    /**
     * OkHttp's rule: every method except GET and HEAD may carry a request body.
     */
    public static boolean permitsRequestBody(String method) {
        return HttpMethod.permitsRequestBody(method);
    }

    public static CoroutineContext newCoroutineContext(CoroutineScope scope, CoroutineContext context) {
        return CoroutineContextKt.newCoroutineContext(scope, context);
    }

    /** Adds a context to another, copying the copyable elements as coroutine builders do. */
    public static CoroutineContext combineContexts(CoroutineContext context, CoroutineContext added, boolean isNewCoroutine) {
        return CoroutineContextKt.newCoroutineContext(context, added);
    }

    /**
     * Capacity follows Channel's own encoding, for example 0 for a rendezvous channel and a
     * positive number for a buffer of that size. A sender to a full buffer suspends until there is
     * room.
     */
    public static Channel newChannel(int capacity) {
        return ChannelKt.Channel(capacity, BufferOverflow.SUSPEND, null);
    }

    /**
     * Channel(capacity, onBufferOverflow) with the overflow policy as an unboxed enum (ordinal + 1,
     * so 1 is SUSPEND); the mask marks the arguments left at their defaults (2: the policy, 4: the
     * undelivered element handler, which is never given here).
     */
    public static Channel createChannel(int capacity, int overflow, int mask) {
        // Example: overflow 2 with mask 0 picks values()[1], the second BufferOverflow constant.
        // Mask bit 2, or overflow 0, falls back to SUSPEND. An overflow larger than the number of
        // constants throws ArrayIndexOutOfBoundsException.
        BufferOverflow onBufferOverflow = (mask & 2) != 0 || overflow == 0 ? BufferOverflow.SUSPEND : BufferOverflow.values()[overflow - 1];
        return ChannelKt.Channel(capacity, onBufferOverflow, null);
    }

    /**
     * Returns the same object when it is null or a function of that arity. A function of a
     * different arity makes TypeIntrinsics throw ClassCastException before the caller's cast.
     */
    public static Object checkArity(int arity, Object function) {
        return TypeIntrinsics.beforeCheckcastToFunctionOfArity(function, arity);
    }

    public static ImageVector kidsIcon() {
        return ChildCareKt.getChildCare(Icons.Filled.INSTANCE);
    }
}
