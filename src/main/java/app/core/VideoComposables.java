/*
 * Gathers static helpers over Compose's packed values. Constraints are built through ConstraintsKt
 * and then checked and coerced through method handles. Colors are built through ColorKt and turned
 * to ARGB through a handle. The handles are resolved once in the static initialiser, and each call
 * goes through invokeExact and sends any failure through rethrow. A list conversion and a read of
 * an integer state value complete the set.
 */
package app.core;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.util.ArrayList;
import java.util.List;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.graphics.colorspace.ColorSpace;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.unit.ConstraintsKt;

import kotlin.collections.CollectionsKt;

/**
 * Compose Constraints and Color helpers on packed values, and small list and state helpers,
 * under the name the decompiled code gathers them by. The Constraints and Color functions whose
 * JVM names carry Compose's value-class suffix (which Java source cannot spell) are looked up once
 * by those names.
 */
public final class VideoComposables {
    /**
     * Key of the fallback panel address that ServiceFactory2 holds encoded. The key is not part of
     * this tree (hidden strings stay encoded), so that fallback decodes nothing.
     */
    public static final byte[] XOR_KEY = new byte[0];

    /** Lazily built Block icon, cached by its caller. */
    public static ImageVector blockIcon;

    /**
     * Each handle is resolved once, in the static block below, and shared by all later calls.
     */
    private static final MethodHandle IS_SATISFIED_BY;
    private static final MethodHandle CONSTRAIN_SIZE;
    private static final MethodHandle CONSTRAIN_WIDTH;
    private static final MethodHandle CONSTRAIN_HEIGHT;
    private static final MethodHandle OFFSET;
    private static final MethodHandle TO_ARGB;

    static {
        try {
            // publicLookup can resolve only public members, so each named function must be public
            // or class initialisation fails.
            MethodHandles.Lookup lookup = MethodHandles.publicLookup();
            IS_SATISFIED_BY = lookup.findStatic(ConstraintsKt.class, "isSatisfiedBy-4WqzIAM",
                    MethodType.methodType(boolean.class, long.class, long.class));
            CONSTRAIN_SIZE = lookup.findStatic(ConstraintsKt.class, "constrain-4WqzIAM",
                    MethodType.methodType(long.class, long.class, long.class));
            CONSTRAIN_WIDTH = lookup.findStatic(ConstraintsKt.class, "constrainWidth-K40F9xA",
                    MethodType.methodType(int.class, long.class, int.class));
            CONSTRAIN_HEIGHT = lookup.findStatic(ConstraintsKt.class, "constrainHeight-K40F9xA",
                    MethodType.methodType(int.class, long.class, int.class));
            OFFSET = lookup.findStatic(ConstraintsKt.class, "offset-NN6Ew-U",
                    MethodType.methodType(long.class, long.class, int.class, int.class));
            TO_ARGB = lookup.findStatic(ColorKt.class, "toArgb-8_81llA",
                    MethodType.methodType(int.class, long.class));
        } catch (ReflectiveOperationException e) {
            // Any name or signature mismatch surfaces as ExceptionInInitializerError, and later
            // uses of the class then fail with NoClassDefFoundError.
            throw new ExceptionInInitializerError(e);
        }
    }

    private VideoComposables() {}

    /**
     * invokeExact is declared to throw Throwable. Runtime exceptions come back for the caller to
     * throw, errors are thrown at once, and checked exceptions come back wrapped in
     * IllegalStateException.
     */
    private static RuntimeException rethrow(Throwable e) {
        if (e instanceof RuntimeException) {
            return (RuntimeException) e;
        }
        if (e instanceof Error) {
            throw (Error) e;
        }
        return new IllegalStateException(e);
    }

    // Constraints

    /** Constraints(minWidth = 0, maxWidth, minHeight = 0, maxHeight) with Kotlin's default mask. */
    public static long intrinsicConstraints(int maxWidth, int maxHeight, int mask) {
        // Bit 2 of mask picks Integer.MAX_VALUE (Compose's Constraints.Infinity) for maxWidth, and
        // bit 8 does the same for maxHeight; the minimums are always 0. For example, mask 10
        // ignores both sizes and gives Constraints(0, Integer.MAX_VALUE, 0, Integer.MAX_VALUE),
        // while mask 0 keeps them.
        return ConstraintsKt.Constraints(0, (mask & 2) != 0 ? Integer.MAX_VALUE : maxWidth, 0,
                (mask & 8) != 0 ? Integer.MAX_VALUE : maxHeight);
    }

    public static long makeConstraints(int maxWidth, int maxHeight, int mask) {
        return intrinsicConstraints(maxWidth, maxHeight, mask);
    }

    public static long packConstraints(int maxWidth, int maxHeight, int mask) {
        return intrinsicConstraints(maxWidth, maxHeight, mask);
    }

    /**
     * Unlike the three-int overload, this one takes explicit minimums and no mask.
     */
    public static long packConstraints(int minWidth, int maxWidth, int minHeight, int maxHeight) {
        return ConstraintsKt.Constraints(minWidth, maxWidth, minHeight, maxHeight);
    }

    public static long constraintsOf(int minWidth, int maxWidth, int minHeight, int maxHeight) {
        return ConstraintsKt.Constraints(minWidth, maxWidth, minHeight, maxHeight);
    }

    public static long constraints(int minWidth, int maxWidth, int minHeight, int maxHeight) {
        return ConstraintsKt.Constraints(minWidth, maxWidth, minHeight, maxHeight);
    }

    public static long createConstraints(int minWidth, int maxWidth, int minHeight, int maxHeight) {
        // Calls ConstraintsKt.createConstraints rather than Constraints, unlike the three methods
        // above.
        return ConstraintsKt.createConstraints(minWidth, maxWidth, minHeight, maxHeight);
    }

    /** Constraints.offset(horizontal, vertical). */
    public static long insetConstraints(int vertical, int horizontal, long constraints) {
        try {
            // The handle takes the constraints first, then horizontal, then vertical. This
            // method's parameters put vertical before horizontal, so swapping them here would
            // offset the wrong axis.
            return (long) OFFSET.invokeExact(constraints, horizontal, vertical);
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    /** Whether an IntSize satisfies the constraints. */
    public static boolean fits(long constraints, long size) {
        try {
            // invokeExact needs the call site to match the handle type exactly. The (boolean) cast
            // and the long arguments must stay as they are, or a WrongMethodTypeException follows.
            return (boolean) IS_SATISFIED_BY.invokeExact(constraints, size);
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    /** An IntSize coerced into the constraints. */
    public static long constrain(long constraints, long size) {
        try {
            return (long) CONSTRAIN_SIZE.invokeExact(constraints, size);
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    public static int constrainWidth(int width, long constraints) {
        try {
            // The width comes first in this method's parameters but second in the handle call,
            // after the constraints.
            return (int) CONSTRAIN_WIDTH.invokeExact(constraints, width);
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    public static int withWidth(int width, long constraints) {
        return constrainWidth(width, constraints);
    }

    public static int constrainHeight(int height, long constraints) {
        try {
            return (int) CONSTRAIN_HEIGHT.invokeExact(constraints, height);
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    public static int withHeight(int height, long constraints) {
        return constrainHeight(height, constraints);
    }

    // Colors

    public static long colorFromArgb(int argb) {
        // Builds a Compose color from an ARGB int; colorOf(int) makes the same call.
        return ColorKt.Color(argb);
    }

    public static long colorOf(int argb) {
        return ColorKt.Color(argb);
    }

    public static long colorOf(long argb) {
        return ColorKt.Color(argb);
    }

    public static long color(float x, float y, float z, float alpha, ColorSpace colorSpace) {
        // The components are read in the given colorSpace; packColor makes the same call.
        return ColorKt.Color(x, y, z, alpha, colorSpace);
    }

    public static long packColor(float x, float y, float z, float alpha, ColorSpace colorSpace) {
        return ColorKt.Color(x, y, z, alpha, colorSpace);
    }

    public static int toArgb(long color) {
        try {
            return (int) TO_ARGB.invokeExact(color);
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    // Lists and state

    public static List toList(ArrayList list) {
        return CollectionsKt.toList(list);
    }

    public static int readCount(MutableState state) {
        // The state must hold a Number. Any other value fails the cast with ClassCastException,
        // and null fails when intValue is called.
        return ((Number) state.getValue()).intValue();
    }
}
