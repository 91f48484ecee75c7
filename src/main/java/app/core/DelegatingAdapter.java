/*
 * Wraps a single InsertEvent so it can be passed where a StateEvent is expected.
 */
package app.core;

public final class DelegatingAdapter implements StateEvent {
    public final InsertEvent options;

    public DelegatingAdapter(InsertEvent insertEvent) {
        this.options = insertEvent;
    }
}
