/*
 * A concrete builder type for the series catalogue state message; it only passes the default
 * instance up to its parent.
 */
package app.core;

import com.torbevio.cbplayer.core.cache.XtreamSeriesCatalogState;

/**
 * The builder that XtreamSeriesCatalogState hands out; its setters are in SeriesCatalogStateBuilder.
 */
public final class CatalogSeriesStateBuilder extends SeriesCatalogStateBuilder {
    public CatalogSeriesStateBuilder(XtreamSeriesCatalogState defaultInstance) {
        super(defaultInstance);
    }
}
