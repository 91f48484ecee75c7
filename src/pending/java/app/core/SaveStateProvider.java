/*
 * Supplies a saved-state Bundle from one of three sources chosen by kind: 0 expects a
 * ComponentActivity, 1 a SaveableStateRegistry, and any other value a SavedStateHolder. The source
 * is cast on every call, so a mismatched pair throws ClassCastException.
 */
package app.core;

import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.compose.runtime.saveable.SaveableStateRegistry;
import androidx.compose.ui.platform.DisposableSaveableStateRegistry_androidKt;

public final class SaveStateProvider implements BundleSupplier {
    public final int kind;
    public final Object source;

    public SaveStateProvider(Object source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Bundle saveState() {
        switch (kind) {
            case 0:
                return ComponentActivity.O((ComponentActivity) source);
            case 1:
                return DisposableSaveableStateRegistry_androidKt.o((SaveableStateRegistry) source);
            default:
                return SavedStateHolder.toBundle((SavedStateHolder) source);
        }
    }
}
