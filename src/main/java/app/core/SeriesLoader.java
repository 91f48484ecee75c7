/*
 * Returns ready-made animation specs, shapes, icons, packed sizes, composition local reads and
 * coroutine continuations from the Compose and Kotlin libraries. The spec helpers read only bit 4
 * of mask: when it is set, the easing or visibility threshold falls back to the library default.
 * Many methods are second names for the same call, and every shape field holds one rectangle
 * instance. accountCircle starts null and keeps whatever its first user stores.
 */
package app.core;

import androidx.compose.animation.core.AnimationSpecKt;
import androidx.compose.animation.core.Easing;
import androidx.compose.animation.core.EasingKt;
import androidx.compose.animation.core.SpringSpec;
import androidx.compose.animation.core.TweenSpec;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.SystemUpdateKt;
import androidx.compose.runtime.CompositionLocal;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.node.CompositionLocalConsumerModifierNode;
import androidx.compose.ui.node.CompositionLocalConsumerModifierNodeKt;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function2;

/**
 * Animation specs, shapes, composition local reads and coroutine intrinsics of the Compose and
 * Kotlin libraries, under the name the decompiled code calls them by. The spec helpers take the
 * default-arguments mask of the library call (a set bit leaves that argument at its default).
 */
public final class SeriesLoader {
    /** The shape a background gets when none is given. */
    public static final Shape shape = RectangleShapeKt.getRectangleShape();
    /**
     * All shape fields point to the one rectangle shape, so any of them compares equal by
     * identity.
     */
    public static final Shape rectangleShape = shape;
    public static final Shape defaultShape = shape;
    public static final Shape cardShape = shape;
    public static final Shape SHAPE = shape;
    public static final Shape RECTANGLE_SHAPE = shape;
    /** Held where nothing has been emitted yet; equal only to itself. */
    public static final Object UNSET = new Object();
    /** Cached Filled.AccountCircle icon, built by its first user. */
    public static ImageVector accountCircle;

    private SeriesLoader() {}

    /** tween(durationMillis, delayMillis = 0, easing): mask bit 4 leaves the easing at FastOutSlowIn. */
    public static <T> TweenSpec<T> tween(int durationMillis, int mask, Easing easing) {
        // Delay is always 0. Bit 4 wins over a given easing: tween(300, 4, LinearEasing) still
        // uses FastOutSlowIn, and a null easing does the same.
        return AnimationSpecKt.tween(durationMillis, 0, (mask & 4) != 0 || easing == null ? EasingKt.getFastOutSlowInEasing() : easing);
    }

    public static <T> TweenSpec<T> timedSpec(int durationMillis, int mask, Easing easing) {
        return tween(durationMillis, mask, easing);
    }

    /** spring() with all arguments at their defaults: no bounce, medium stiffness, no threshold. */
    public static <T> SpringSpec<T> spring(int mask, T visibilityThreshold) {
        // Damping 1.0 and stiffness 1500 are fixed. A mask with bit 4, such as 4 or 6, drops the
        // threshold to null; mask 0 keeps it.
        return AnimationSpecKt.spring(1.0f, 1500.0f, (mask & 4) != 0 ? null : visibilityThreshold);
    }

    public static <T> SpringSpec<T> defaultSpec(int mask, T visibilityThreshold) {
        return spring(mask, visibilityThreshold);
    }

    public static <T> SpringSpec<T> initialize(int mask, T visibilityThreshold) {
        return spring(mask, visibilityThreshold);
    }

    /** The medium-low stiffness spring of size transforms, with the size's visibility threshold. */
    public static <T> SpringSpec<T> springSpec(int mask, T visibilityThreshold) {
        return MotionSpecs.create(mask, visibilityThreshold);
    }

    public static <T> SpringSpec<T> createSpec(int mask, T visibilityThreshold) {
        return MotionSpecs.create(mask, visibilityThreshold);
    }

    public static <T> SpringSpec<T> snap(int mask, T visibilityThreshold) {
        return spring(mask, visibilityThreshold);
    }

    /** A DpSize (or any pair of floats): the first in the high 32 bits, the second in the low. */
    public static long packFloats(float first, float second) {
        // Raw bits keep NaN payloads as they are. The low half is masked to 32 bits because a
        // negative second float would otherwise sign-extend over the first: packFloats(1f, -1f)
        // keeps 1f in the high half.
        return ((long) Float.floatToRawIntBits(first) << 32) | (Float.floatToRawIntBits(second) & 0xFFFFFFFFL);
    }

    public static long packDp(float width, float height) {
        // Width goes in the high half, height in the low.
        return packFloats(width, height);
    }

    public static <T> T currentValueOf(CompositionLocalConsumerModifierNode node, CompositionLocal<T> local) {
        // Reads the local as seen from node's place in the tree; Compose requires node to be
        // attached for this read.
        return CompositionLocalConsumerModifierNodeKt.currentValueOf(node, local);
    }

    public static <T> T consume(CompositionLocalConsumerModifierNode node, CompositionLocal<T> local) {
        return CompositionLocalConsumerModifierNodeKt.currentValueOf(node, local);
    }

    public static <T> T resolveLocal(CompositionLocalConsumerModifierNode node, CompositionLocal<T> local) {
        return CompositionLocalConsumerModifierNodeKt.currentValueOf(node, local);
    }

    public static <T> T readLocal(CompositionLocalConsumerModifierNode node, CompositionLocal<T> local) {
        return CompositionLocalConsumerModifierNodeKt.currentValueOf(node, local);
    }

    public static <T> Continuation<T> intercepted(Continuation<T> continuation) {
        // Wraps continuation with the interceptor of its context so resuming runs there; without
        // one it comes back unchanged.
        return IntrinsicsKt.intercepted(continuation);
    }

    /** The coroutine of a suspending block with a receiver, not started and not intercepted. */
    public static <R, T> Continuation createContinuation(Function2 block, R receiver, Continuation<T> completion) {
        // Resuming the result with Unit starts block on receiver, and its outcome goes to
        // completion.
        return IntrinsicsKt.createCoroutineUnintercepted(block, receiver, completion);
    }

    public static ImageVector updateIcon() {
        return SystemUpdateKt.getSystemUpdate(Icons.Filled.INSTANCE);
    }
}
