/*
 * Lets callers replace the three-call sequence with one call. It holds no state and only uses the
 * composer passed in.
 */
package app.core;

import androidx.compose.runtime.Composer;

/**
 * Shared Composer call sequence of the compiled composables (an outlined helper): ends the current
 * replaceable group, opens the next one under key and returns that group's remembered value.
 */
public final class ComposerHelpers {
    private ComposerHelpers() {}

    public static Object switchGroup(Composer composer, int key) {
        // Ending before starting keeps the new group a sibling of the old one instead of nesting
        // inside it. If nothing was remembered yet, the composer's Empty marker is returned.
        composer.endReplaceableGroup();
        composer.startReplaceableGroup(key);
        return composer.rememberedValue();
    }
}
