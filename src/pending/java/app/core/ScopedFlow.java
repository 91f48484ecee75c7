package app.core;

/**
 * Each instance gets its own fresh ScopeState.
 */
public final class ScopedFlow extends ScopeBase implements EmptyMarker7 {
    public final ScopeState state;
    public final ComposableFunction handler;

    public ScopedFlow(ScopeParams params, ComposableFunction composableFunction) {
        super(params);
        this.state = new ScopeState();
        this.handler = composableFunction;
    }
}
