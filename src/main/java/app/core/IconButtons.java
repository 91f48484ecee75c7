/*
 * Static entry points for Material3 Icon and IconButton, with the Composer, the change mask and
 * the default mask passed by hand. The static block finds Icon once by reflection and keeps it as
 * a method handle, and every ImageVector overload calls it, including IconButton and iconButton,
 * which draw a plain icon. The onClick overloads go straight to IconButtonKt.
 */
package app.core;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.material3.IconButtonColors;
import androidx.compose.material3.IconButtonKt;
import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Material3 Icon and IconButton as the decompiled code calls them, with their own change and
 * default masks passed through. Icon's JVM name carries Compose's value-class suffix (its tint is a
 * Color), which Java source cannot spell, so it is looked up once by that name.
 */
public final class IconButtons {
    private static final MethodHandle ICON;

    static {
        try {
            // publicLookup is enough because the function is public. The method type must match
            // Icon's JVM signature exactly, with the tint as a raw long; otherwise findStatic
            // fails, class loading ends in ExceptionInInitializerError, and every later use of the
            // class throws NoClassDefFoundError.
            ICON = MethodHandles.publicLookup().findStatic(IconKt.class, "Icon-ww6aTOc",
                    MethodType.methodType(void.class, ImageVector.class, String.class, Modifier.class, long.class,
                            Composer.class, int.class, int.class));
        } catch (ReflectiveOperationException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    private IconButtons() {}

    /** Icon(imageVector, contentDescription, modifier, tint). */
    public static void icon(ImageVector imageVector, String contentDescription, Modifier modifier, long tint,
            Composer composer, int changed, int defaults) {
        try {
            // The argument types here match the looked-up type exactly, so nothing is boxed. A bit
            // set in defaults makes Icon use its own default for that parameter instead of the
            // value passed.
            ICON.invoke(imageVector, contentDescription, modifier, tint, composer, changed, defaults);
        } catch (RuntimeException | Error e) {
            // Unchecked throwables are rethrown as they are, so callers see the original
            // exception.
            throw e;
        } catch (Throwable e) {
            // invoke is declared to throw Throwable, so any checked exception is wrapped; this
            // lets these methods go without a throws clause.
            throw new IllegalStateException(e);
        }
    }

    /** Same as icon: Icon(imageVector, contentDescription, modifier, tint). */
    public static void draw(ImageVector imageVector, String contentDescription, Modifier modifier, long tint,
            Composer composer, int changed, int defaults) {
        icon(imageVector, contentDescription, modifier, tint, composer, changed, defaults);
    }

    /** Same as icon: Icon(imageVector, contentDescription, modifier, tint). */
    public static void show(ImageVector imageVector, String contentDescription, Modifier modifier, long tint,
            Composer composer, int changed, int defaults) {
        icon(imageVector, contentDescription, modifier, tint, composer, changed, defaults);
    }

    public static void Icon(ImageVector imageVector, String contentDescription, Modifier modifier, long tint,
            Composer composer, int changed, int defaults) {
        icon(imageVector, contentDescription, modifier, tint, composer, changed, defaults);
    }

    public static void IconButton(ImageVector imageVector, String contentDescription, Modifier modifier, long tint,
            Composer composer, int changed, int defaults) {
        icon(imageVector, contentDescription, modifier, tint, composer, changed, defaults);
    }

    public static void iconButton(ImageVector imageVector, String contentDescription, Modifier modifier, long tint,
            Composer composer, int changed, int defaults) {
        icon(imageVector, contentDescription, modifier, tint, composer, changed, defaults);
    }

    /** IconButton(onClick, modifier, enabled, colors, interactionSource, content). */
    public static void iconButton(Function0 onClick, Modifier modifier, boolean enabled, IconButtonColors colors,
            MutableInteractionSource interactionSource, Function2 content, Composer composer, int changed,
            int defaults) {
        // The masks pass straight through, so the caller's changed and defaults bits must describe
        // exactly this parameter list.
        IconButtonKt.IconButton(onClick, modifier, enabled, colors, interactionSource, content, composer, changed,
                defaults);
    }

    public static void button(Function0 onClick, Modifier modifier, boolean enabled, IconButtonColors colors,
            MutableInteractionSource interactionSource, Function2 content, Composer composer, int changed,
            int defaults) {
        iconButton(onClick, modifier, enabled, colors, interactionSource, content, composer, changed, defaults);
    }
}
