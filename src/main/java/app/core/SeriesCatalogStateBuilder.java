/*
 * Changes a series catalogue message through the protobuf-lite builder: the category list, the
 * series list and one update time in milliseconds. Every setter first calls copyOnWrite, then
 * changes instance and returns this so calls chain; the inherited build() ends the chain.
 * SeriesCatalogStore chains clear, addAll and a new time inside one updateData step to replace a
 * list.
 */
package app.core;

import com.google.protobuf.GeneratedMessageLite;
import com.torbevio.cbplayer.core.cache.XtreamCatalogCategory;
import com.torbevio.cbplayer.core.cache.XtreamCatalogSeries;
import com.torbevio.cbplayer.core.cache.XtreamSeriesCatalogState;

/**
 * Setters of the series catalogue builder. XtreamSeriesCatalogState hands out its subclass
 * CatalogSeriesStateBuilder; each setter copies the shared message before changing it.
 */
public class SeriesCatalogStateBuilder extends GeneratedMessageLite.Builder<XtreamSeriesCatalogState, CatalogSeriesStateBuilder> {
    /**
     * The base builder makes its working message from the given default instance, which itself
     * stays unchanged.
     */
    protected SeriesCatalogStateBuilder(XtreamSeriesCatalogState defaultInstance) {
        super(defaultInstance);
    }

    public final SeriesCatalogStateBuilder addAllCategories(Iterable<? extends XtreamCatalogCategory> values) {
        // copyOnWrite gives the builder its own message when the current one is shared with an
        // earlier build() result, so that result keeps its old lists.
        copyOnWrite();
        ((XtreamSeriesCatalogState) instance).addAllCategories(values);
        return this;
    }

    public final SeriesCatalogStateBuilder addAllSeries(Iterable<? extends XtreamCatalogSeries> values) {
        copyOnWrite();
        ((XtreamSeriesCatalogState) instance).addAllSeries(values);
        return this;
    }

    public final SeriesCatalogStateBuilder addCategories(XtreamCatalogCategory value) {
        copyOnWrite();
        XtreamSeriesCatalogState.addCategories((XtreamSeriesCatalogState) instance, value);
        return this;
    }

    public final SeriesCatalogStateBuilder addSeries(XtreamCatalogSeries value) {
        copyOnWrite();
        XtreamSeriesCatalogState.addSeries((XtreamSeriesCatalogState) instance, value);
        return this;
    }

    /**
     * Clearing before addAllCategories makes the add replace the list; without it each update
     * would append a second copy.
     */
    public final SeriesCatalogStateBuilder clearCategories() {
        copyOnWrite();
        ((XtreamSeriesCatalogState) instance).clearCategories();
        return this;
    }

    public final SeriesCatalogStateBuilder clearSeries() {
        copyOnWrite();
        ((XtreamSeriesCatalogState) instance).clearSeries();
        return this;
    }

    /**
     * Resets the update time to its default while both lists stay.
     */
    public final SeriesCatalogStateBuilder clearUpdatedAtMs() {
        copyOnWrite();
        XtreamSeriesCatalogState.clearUpdatedAtMs((XtreamSeriesCatalogState) instance);
        return this;
    }

    public final SeriesCatalogStateBuilder removeCategories(int index) {
        copyOnWrite();
        XtreamSeriesCatalogState.removeCategories((XtreamSeriesCatalogState) instance, index);
        return this;
    }

    public final SeriesCatalogStateBuilder removeSeries(int index) {
        copyOnWrite();
        XtreamSeriesCatalogState.removeSeries((XtreamSeriesCatalogState) instance, index);
        return this;
    }

    public final SeriesCatalogStateBuilder setCategories(int index, XtreamCatalogCategory value) {
        copyOnWrite();
        XtreamSeriesCatalogState.setCategories((XtreamSeriesCatalogState) instance, index, value);
        return this;
    }

    public final SeriesCatalogStateBuilder setSeries(int index, XtreamCatalogSeries value) {
        copyOnWrite();
        XtreamSeriesCatalogState.setSeries((XtreamSeriesCatalogState) instance, index, value);
        return this;
    }

    /**
     * One time covers both lists, so setting it after a category change also moves the time
     * readers see for series.
     */
    public final SeriesCatalogStateBuilder setUpdatedAtMs(long value) {
        copyOnWrite();
        ((XtreamSeriesCatalogState) instance).setUpdatedAtMs(value);
        return this;
    }

    /**
     * Another name for setUpdatedAtMs; value is still in milliseconds.
     */
    public final SeriesCatalogStateBuilder setUpdatedAt(long value) {
        return setUpdatedAtMs(value);
    }
}
