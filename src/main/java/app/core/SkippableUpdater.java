/*
 * Stands in for an inline class whose unboxed form is the Composer itself.
 */
package app.core;

import androidx.compose.runtime.Composer;

/**
 * Compose's SkippableUpdater (an inline class over the Composer) as the decompiled code calls it:
 * constructor-impl gives the composer back, box-impl wraps it for a layout's materializer.
 */
public final class SkippableUpdater {
    private SkippableUpdater() {}

    public static Composer constructor_impl(Composer composer) {
        // The value is the composer, so nothing is wrapped.
        return composer;
    }

    public static androidx.compose.runtime.SkippableUpdater box_impl(Composer composer) {
        return LayoutInlines.skippableUpdater(composer);
    }
}
