/*
 * Gives DisposableEffect a result whose dispose does nothing, tagged with the kind that made it.
 */
package app.core;

import androidx.compose.runtime.DisposableEffectResult;

/**
 * The empty onDispose {} of the screens' DisposableEffects (Compose's DisposableEffectResult),
 * R8-merged into one class whose kind tells which effect made it; disposing it does nothing.
 */
public final class SimpleDisposable implements DisposableEffectResult {
    /**
     * Only a tag; dispose never reads it.
     */
    public final int kind;

    public SimpleDisposable(int kind) {
        this.kind = kind;
    }

    @Override
    public final void dispose() {
    }
}
