/*
 * Builds one favourite entry of the live-channel cache message in the protobuf-lite builder
 * pattern. Each setter copies the instance if it is shared, writes one field and returns the
 * builder so that calls can be chained.
 */
package app.core;

import com.google.protobuf.GeneratedMessageLite;
import com.torbevio.cbplayer.core.cache.LiveFavoriteItem;

/**
 * Builder for one cached live-channel favourite.
 */
public final class LiveFavoriteItemBuilder extends GeneratedMessageLite.Builder<LiveFavoriteItem, LiveFavoriteItemBuilder> {
    public LiveFavoriteItemBuilder(LiveFavoriteItem defaultInstance) {
        super(defaultInstance);
    }

    public final LiveFavoriteItemBuilder setIsKids(boolean value) {
        // copyOnWrite must come before the write, so that a message already returned by build is
        // not changed afterwards.
        copyOnWrite();
        ((LiveFavoriteItem) instance).setIsKids(value);
        return this;
    }

    public final LiveFavoriteItemBuilder setLogoUrl(String value) {
        copyOnWrite();
        ((LiveFavoriteItem) instance).setLogoUrl(value);
        return this;
    }

    public final LiveFavoriteItemBuilder setStreamId(int value) {
        copyOnWrite();
        ((LiveFavoriteItem) instance).setStreamId(value);
        return this;
    }

    public final LiveFavoriteItemBuilder setTimestampMs(long value) {
        copyOnWrite();
        ((LiveFavoriteItem) instance).setTimestampMs(value);
        return this;
    }

    public final LiveFavoriteItemBuilder setTitle(String value) {
        copyOnWrite();
        ((LiveFavoriteItem) instance).setTitle(value);
        return this;
    }

    public final LiveFavoriteItemBuilder setUserKey(String value) {
        copyOnWrite();
        ((LiveFavoriteItem) instance).setUserKey(value);
        return this;
    }
}
