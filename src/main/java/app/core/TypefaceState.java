/*
 * Compose State that returns the Typeface passed to the constructor on every read, with resolved
 * fixed at true.
 */
package app.core;

import android.graphics.Typeface;

import androidx.compose.runtime.State;

public final class TypefaceState implements State {
    public final boolean resolved = true;
    public final Object typeface;

    public TypefaceState(Typeface typeface) {
        this.typeface = typeface;
    }

    @Override
    public final Object getValue() {
        return this.typeface;
    }
}
