/*
 * Holds a fixed ScopeNode and always reports itself inactive, whatever that scope's own state.
 */
package app.core;

public final class StaticScopeHolder implements ActiveStateHolder {
    public final ScopeNode scope;

    public StaticScopeHolder(ScopeNode scope) {
        this.scope = scope;
    }

    @Override
    public final boolean isActive() {
        return false;
    }

    @Override
    public final ScopeNode getScope() {
        return this.scope;
    }
}
