/*
 * Adapts Compose's Updater calls to plain static methods. The composer itself stands for the
 * Updater value, and both setter entry points hand the value and setter to LayoutInlines.set.
 */
package app.core;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;

/**
 * Compose's Updater (androidx.compose.runtime.Updater, an inline class over the Composer) as the
 * decompiled code calls it: constructor-impl gives the composer back, set-impl runs Updater.set.
 */
public final class Updater {
    private Updater() {}

    public static Composer constructor_impl(Composer composer) {
        return composer;
    }

    /** Updater.set: stores the value and applies the setter to the node when the value is new. */
    public static void set_impl_2(Composer composer, Object value, Function2 setter) {
        LayoutInlines.set(composer, value, setter);
    }

    /**
     * Identical to set_impl_2: both names reach the same LayoutInlines.set call.
     */
    public static void set_impl(Composer composer, Object value, Function2 setter) {
        LayoutInlines.set(composer, value, setter);
    }
}
