/*
 * Supplies Hilt's application component, chosen by a kind value. Only kind 10 produces anything:
 * get casts the target to a Context and builds a new AppComponent around it on every call.
 */
package app.core;

import android.content.Context;

import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;

/**
 * Small class that several callers share, each under its own kind. Kind 10 is the application's
 * component supplier: it builds the singleton component from the application's context the first
 * time the component manager asks for it.
 */
public final class DefaultOffsetSpec implements ComponentSupplier {
    public final Object target;
    public final int kind;

    public DefaultOffsetSpec(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final Object get() {
        // Any kind other than 10 throws with the kind in the message; kind 3, for example, gives
        // "No component for kind 3".
        switch (this.kind) {
            case 10:
                // For kind 10 the target must be a Context, or the cast throws ClassCastException.
                return new AppComponent(new ApplicationContextModule((Context) this.target));
            default:
                throw new IllegalStateException("No component for kind " + this.kind);
        }
    }
}
