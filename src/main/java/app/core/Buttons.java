/*
 * Forwards two Material3 button composables to ButtonKt and passes the Composer, the changed word
 * and the defaults word straight through, so callers keep Compose's default-argument handling.
 * textButton fills two argument slots itself and forces the matching defaults bits on.
 */
package app.core;

import androidx.compose.foundation.BorderStroke;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.material3.ButtonColors;
import androidx.compose.material3.ButtonElevation;
import androidx.compose.material3.ButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

/**
 * Material3 Button and TextButton as the decompiled code calls them, with their change and
 * default masks passed through (the masks use the library's own parameter positions).
 */
public final class Buttons {
    private Buttons() {}

    /** Button(onClick, modifier, enabled, shape, colors, elevation, border, contentPadding, interactionSource, content). */
    public static void button(Function0 onClick, Modifier modifier, boolean enabled, Shape shape, ButtonColors colors,
            ButtonElevation elevation, BorderStroke border, PaddingValues contentPadding,
            MutableInteractionSource interactionSource, Function3 content, Composer composer, int changed,
            int defaults) {
        // Each argument goes through as given. A set bit in defaults makes the library use its own
        // value for that parameter instead of the one passed here.
        ButtonKt.Button(onClick, modifier, enabled, shape, colors, elevation, border, contentPadding,
                interactionSource, content, composer, changed, defaults);
    }

    /**
     * TextButton without the contentPadding and interactionSource arguments, which always take
     * their defaults (mask bits 7 and 8).
     */
    public static void textButton(Function0 onClick, Modifier modifier, boolean enabled, Shape shape,
            ButtonColors colors, ButtonElevation elevation, BorderStroke border, Function3 content,
            Composer composer, int changed, int defaults) {
        // The two nulls take positions 7 and 8. OR-ing 0x180 (binary 1 1000 0000) sets exactly
        // those bits whatever the caller sent, so the library never uses the nulls. For example,
        // defaults 0x02 becomes 0x182.
        ButtonKt.TextButton(onClick, modifier, enabled, shape, colors, elevation, border, null, null, content,
                composer, changed, defaults | 0x180);
    }
}
