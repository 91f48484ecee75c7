/*
 * Pairs a composable handler with a DialogProperties built by its no-argument constructor, and
 * hands the scope params to the base class.
 */
package app.core;

import androidx.compose.ui.window.DialogProperties;

/**
 * Each instance gets its own fresh ScopeState.
 */
public final class ScopedFlow extends ScopeBase implements EmptyMarker7 {
    public final DialogProperties state;
    public final ComposableFunction handler;

    public ScopedFlow(ScopeParams params, ComposableFunction composableFunction) {
        super(params);
        this.state = new DialogProperties();
        this.handler = composableFunction;
    }
}
