/*
 * Wraps a GridItemSource delegate as a ContentMarker and exposes it through a public final field.
 */
package app.core;

public final class GridItemSourceWrapper implements ContentMarker {
    public final GridItemSource delegate;

    public GridItemSourceWrapper(GridItemSource delegate) {
        this.delegate = delegate;
    }
}
