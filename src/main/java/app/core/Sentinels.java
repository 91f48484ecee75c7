/*
 * Holds two identity markers and small Compose helpers: size conversion, key event typing, paths,
 * padding, an icon and a stack pop for tree walks. Only UNINITIALIZED_VALUE is ever created, so
 * code compares against it with ==. The pop helpers take from the end, giving last-in first-out
 * order.
 */
package app.core;

import android.view.KeyEvent;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.CloseKt;
import androidx.compose.runtime.collection.MutableVector;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.geometry.SizeKt;
import androidx.compose.ui.graphics.AndroidPath_androidKt;
import androidx.compose.ui.graphics.Path;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.unit.IntSizeKt;

import kotlin.Unit;

/**
 * Marker values (the Unit value composable bodies return, the "not yet initialized" mark of a lazy
 * value) and small Compose helpers, under the name the decompiled code calls them by. Sizes pack
 * width in the high 32 bits and height in the low 32 bits.
 */
public final class Sentinels {
    public static final Unit INSTANCE = Unit.INSTANCE;
    /** Held by a lazy value until its initializer has run; equal only to itself. */
    public static final Sentinels UNINITIALIZED_VALUE = new Sentinels();

    /**
     * Private so UNINITIALIZED_VALUE stays the only instance and an identity check against it can
     * match nothing else.
     */
    private Sentinels() {}

    /** An IntSize as a Size: both sides as floats. */
    public static long toSize(long intSize) {
        // Shifting right 32 then narrowing gives the width; narrowing the low half gives the
        // height with its sign. IntSize(1920, 1080) becomes Size(1920f, 1080f).
        return SizeKt.Size((float) (int) (intSize >> 32), (float) (int) (intSize & 0xFFFFFFFFL));
    }

    public static long packIntSize(int width, int height) {
        return IntSizeKt.IntSize(width, height);
    }

    public static long refit(int width, int height) {
        return IntSizeKt.IntSize(width, height);
    }

    /** Compose's KeyEventType of a key event: 2 (KeyDown), 1 (KeyUp) or 0 (Unknown). */
    public static int keyEventType(KeyEvent event) {
        // Any other action, such as ACTION_MULTIPLE, falls to 0, neither press nor release.
        switch (event.getAction()) {
            case KeyEvent.ACTION_DOWN:
                return 2;
            case KeyEvent.ACTION_UP:
                return 1;
            default:
                return 0;
        }
    }

    public static Path newPath() {
        return AndroidPath_androidKt.Path();
    }

    /** Horizontal padding on both sides, in dp. */
    public static Modifier padding(Modifier modifier, float horizontal) {
        // Vertical padding is 0, so only the left and right sides grow.
        return PaddingKt.padding_VpY3zN4(modifier, horizontal, 0.0f);
    }

    public static ImageVector cancelIcon() {
        return CloseKt.getClose(Icons.Filled.INSTANCE);
    }

    /** Takes the last node off a traversal stack, or null when the stack is empty or absent. */
    public static <T> T nextNode(MutableVector<T> stack) {
        if (stack == null || stack.getSize() == 0) {
            return null;
        }
        // Taking the last index avoids shifting; for a stack [a, b, c] this returns c and leaves
        // [a, b].
        return stack.removeAt(stack.getSize() - 1);
    }

    public static <T> T popOrNull(MutableVector<T> stack) {
        return nextNode(stack);
    }

    public static <T> T popNext(MutableVector<T> stack) {
        return nextNode(stack);
    }
}
