/*
 * Wraps a GridItemSource as a StateEvent and keeps it in a public field.
 */
package app.core;

public final class DelegatingWrapper implements StateEvent {
    public final GridItemSource delegate;

    public DelegatingWrapper(GridItemSource gridItemSource) {
        this.delegate = gridItemSource;
    }
}
