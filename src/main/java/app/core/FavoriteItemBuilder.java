package app.core;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.torbevio.cbplayer.core.cache.FavoriteItem;
import com.torbevio.cbplayer.core.cache.ItemType;

/**
 * Builder for the cached favourite item; each setter copies the shared message before changing it.
 */
public final class FavoriteItemBuilder extends GeneratedMessageLite.Builder<FavoriteItem, FavoriteItemBuilder> {
    public FavoriteItemBuilder(FavoriteItem defaultInstance) {
        super(defaultInstance);
    }

    public final FavoriteItemBuilder clearIsKids() {
        copyOnWrite();
        FavoriteItem.access$2100((FavoriteItem) instance);
        return this;
    }

    public final FavoriteItemBuilder clearLogoUrl() {
        copyOnWrite();
        FavoriteItem.access$1800((FavoriteItem) instance);
        return this;
    }

    public final FavoriteItemBuilder clearPosterUrl() {
        copyOnWrite();
        FavoriteItem.access$1000((FavoriteItem) instance);
        return this;
    }

    public final FavoriteItemBuilder clearStreamId() {
        copyOnWrite();
        FavoriteItem.access$200((FavoriteItem) instance);
        return this;
    }

    public final FavoriteItemBuilder clearTimestampMs() {
        copyOnWrite();
        FavoriteItem.access$1300((FavoriteItem) instance);
        return this;
    }

    public final FavoriteItemBuilder clearTitle() {
        copyOnWrite();
        FavoriteItem.access$700((FavoriteItem) instance);
        return this;
    }

    public final FavoriteItemBuilder clearType() {
        copyOnWrite();
        FavoriteItem.access$500((FavoriteItem) instance);
        return this;
    }

    public final FavoriteItemBuilder clearUserKey() {
        copyOnWrite();
        FavoriteItem.access$1500((FavoriteItem) instance);
        return this;
    }

    public final FavoriteItemBuilder setIsKids(boolean value) {
        copyOnWrite();
        ((FavoriteItem) instance).setIsKids(value);
        return this;
    }

    public final FavoriteItemBuilder setLogoUrl(String value) {
        copyOnWrite();
        ((FavoriteItem) instance).setLogoUrl(value);
        return this;
    }

    public final FavoriteItemBuilder setLogoUrlBytes(ByteString value) {
        copyOnWrite();
        FavoriteItem.access$1900((FavoriteItem) instance, value);
        return this;
    }

    public final FavoriteItemBuilder setPosterUrl(String value) {
        copyOnWrite();
        ((FavoriteItem) instance).setPosterUrl(value);
        return this;
    }

    public final FavoriteItemBuilder setPosterUrlBytes(ByteString value) {
        copyOnWrite();
        FavoriteItem.access$1100((FavoriteItem) instance, value);
        return this;
    }

    public final FavoriteItemBuilder setStreamId(int value) {
        copyOnWrite();
        ((FavoriteItem) instance).setStreamId(value);
        return this;
    }

    public final FavoriteItemBuilder setTimestampMs(long value) {
        copyOnWrite();
        ((FavoriteItem) instance).setTimestampMs(value);
        return this;
    }

    public final FavoriteItemBuilder setTitle(String value) {
        copyOnWrite();
        ((FavoriteItem) instance).setTitle(value);
        return this;
    }

    public final FavoriteItemBuilder setTitleBytes(ByteString value) {
        copyOnWrite();
        FavoriteItem.access$800((FavoriteItem) instance, value);
        return this;
    }

    public final FavoriteItemBuilder setType(ItemType value) {
        copyOnWrite();
        ((FavoriteItem) instance).setType(value);
        return this;
    }

    public final FavoriteItemBuilder setTypeValue(int value) {
        copyOnWrite();
        FavoriteItem.access$300((FavoriteItem) instance, value);
        return this;
    }

    public final FavoriteItemBuilder setUserKey(String value) {
        copyOnWrite();
        ((FavoriteItem) instance).setUserKey(value);
        return this;
    }

    public final FavoriteItemBuilder setUserKeyBytes(ByteString value) {
        copyOnWrite();
        FavoriteItem.access$1600((FavoriteItem) instance, value);
        return this;
    }
}
