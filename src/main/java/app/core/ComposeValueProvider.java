/*
 * Two composer-bound lookups: one yields a ColorState, the other a long colour.
 */
package app.core;

import androidx.compose.runtime.Composer;

public interface ComposeValueProvider {
    ColorState remember(Composer composer);

    long getColor(Composer composer);
}
