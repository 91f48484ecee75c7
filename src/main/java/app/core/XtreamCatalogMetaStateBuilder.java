/*
 * Fills in the cache bookkeeping record of one account: the account id and server URL, a flag for
 * each catalogue part (live categories, live channels, movies, series, series categories, VOD
 * categories) and two sync times in ms. Each setter first calls copyOnWrite. In protobuf lite,
 * that gives the builder its own copy of the message whenever the current one may already be
 * shared with a message returned by build(). The setter then sets one field on that copy and
 * returns this, so calls can chain.
 */
package app.core;

import com.google.protobuf.GeneratedMessageLite;
import com.torbevio.cbplayer.core.cache.XtreamCatalogMetaState;

/**
 * Builder for the catalogue cache bookkeeping of one account (what was synced and when).
 */
public final class XtreamCatalogMetaStateBuilder extends GeneratedMessageLite.Builder<XtreamCatalogMetaState, XtreamCatalogMetaStateBuilder> {
    /**
     * The builder starts from the message type's default instance, and every field keeps its
     * default until a setter changes it.
     */
    public XtreamCatalogMetaStateBuilder(XtreamCatalogMetaState defaultInstance) {
        super(defaultInstance);
    }

    public final XtreamCatalogMetaStateBuilder setAccountId(String value) {
        copyOnWrite();
        ((XtreamCatalogMetaState) instance).setAccountId(value);
        return this;
    }

    public final XtreamCatalogMetaStateBuilder setHasLiveCategories(boolean value) {
        copyOnWrite();
        ((XtreamCatalogMetaState) instance).setHasLiveCategories(value);
        return this;
    }

    public final XtreamCatalogMetaStateBuilder setHasLiveChannels(boolean value) {
        copyOnWrite();
        ((XtreamCatalogMetaState) instance).setHasLiveChannels(value);
        return this;
    }

    public final XtreamCatalogMetaStateBuilder setHasMovies(boolean value) {
        copyOnWrite();
        ((XtreamCatalogMetaState) instance).setHasMovies(value);
        return this;
    }

    public final XtreamCatalogMetaStateBuilder setHasSeries(boolean value) {
        copyOnWrite();
        ((XtreamCatalogMetaState) instance).setHasSeries(value);
        return this;
    }

    public final XtreamCatalogMetaStateBuilder setHasSeriesCategories(boolean value) {
        copyOnWrite();
        ((XtreamCatalogMetaState) instance).setHasSeriesCategories(value);
        return this;
    }

    public final XtreamCatalogMetaStateBuilder setHasVodCategories(boolean value) {
        copyOnWrite();
        ((XtreamCatalogMetaState) instance).setHasVodCategories(value);
        return this;
    }

    /**
     * Both sync times are plain long values that the builder sets as given, with no check of which
     * one is later.
     */
    public final XtreamCatalogMetaStateBuilder setLastFullSyncAtMs(long value) {
        copyOnWrite();
        ((XtreamCatalogMetaState) instance).setLastFullSyncAtMs(value);
        return this;
    }

    public final XtreamCatalogMetaStateBuilder setLastRefreshAtMs(long value) {
        copyOnWrite();
        ((XtreamCatalogMetaState) instance).setLastRefreshAtMs(value);
        return this;
    }

    public final XtreamCatalogMetaStateBuilder setServerUrl(String value) {
        copyOnWrite();
        ((XtreamCatalogMetaState) instance).setServerUrl(value);
        return this;
    }
}
