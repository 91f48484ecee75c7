/*
 * Edits one XtreamCatalogChannel through protobuf lite's builder. Every setter calls copyOnWrite,
 * writes one field of the working instance and returns the builder. This lets the mapper chain all
 * eleven setters in any order before build.
 */
package app.core;

import com.google.protobuf.GeneratedMessageLite;
import com.torbevio.cbplayer.core.cache.XtreamCatalogChannel;

/**
 * Builder for one cached live channel.
 */
public final class XtreamCatalogChannelBuilder extends GeneratedMessageLite.Builder<XtreamCatalogChannel, XtreamCatalogChannelBuilder> {
    public XtreamCatalogChannelBuilder(XtreamCatalogChannel defaultInstance) {
        super(defaultInstance);
    }

    public final XtreamCatalogChannelBuilder setAdded(String value) {
        // Copying before each write keeps messages already built from this builder unchanged.
        copyOnWrite();
        ((XtreamCatalogChannel) instance).setAdded(value);
        return this;
    }

    public final XtreamCatalogChannelBuilder setCategoryId(String value) {
        copyOnWrite();
        ((XtreamCatalogChannel) instance).setCategoryId(value);
        return this;
    }

    /**
     * The channel mapper passes empty text when the source has no value, since it applies orEmpty
     * before every string setter.
     */
    public final XtreamCatalogChannelBuilder setDirectSource(String value) {
        copyOnWrite();
        ((XtreamCatalogChannel) instance).setDirectSource(value);
        return this;
    }

    public final XtreamCatalogChannelBuilder setEpgChannelId(String value) {
        copyOnWrite();
        ((XtreamCatalogChannel) instance).setEpgChannelId(value);
        return this;
    }

    public final XtreamCatalogChannelBuilder setName(String value) {
        copyOnWrite();
        ((XtreamCatalogChannel) instance).setName(value);
        return this;
    }

    /**
     * Numeric fields take the source's values as they are; the mapper applies no null step to
     * them.
     */
    public final XtreamCatalogChannelBuilder setNum(int value) {
        copyOnWrite();
        ((XtreamCatalogChannel) instance).setNum(value);
        return this;
    }

    public final XtreamCatalogChannelBuilder setStreamIcon(String value) {
        copyOnWrite();
        ((XtreamCatalogChannel) instance).setStreamIcon(value);
        return this;
    }

    public final XtreamCatalogChannelBuilder setStreamId(int value) {
        copyOnWrite();
        ((XtreamCatalogChannel) instance).setStreamId(value);
        return this;
    }

    /**
     * toChannel restores the stream type as stored, so an empty value stays empty rather than
     * turning into null.
     */
    public final XtreamCatalogChannelBuilder setStreamType(String value) {
        copyOnWrite();
        ((XtreamCatalogChannel) instance).setStreamType(value);
        return this;
    }

    /**
     * The archive flag and duration are stored as ints and come back unchanged through toChannel.
     */
    public final XtreamCatalogChannelBuilder setTvArchive(int value) {
        copyOnWrite();
        ((XtreamCatalogChannel) instance).setTvArchive(value);
        return this;
    }

    public final XtreamCatalogChannelBuilder setTvArchiveDuration(int value) {
        copyOnWrite();
        ((XtreamCatalogChannel) instance).setTvArchiveDuration(value);
        return this;
    }
}
