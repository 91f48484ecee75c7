/*
 * Fluent builder for the cached favourite item protobuf message. Every mutator first calls
 * copyOnWrite, which gives the builder its own instance before any change, so a message that build
 * has already returned is never altered. It then changes one field and returns this for chaining.
 * String fields have both a text setter and a ByteString setter, and the item type can be set as
 * the enum or as its raw number.
 */
package app.core;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.torbevio.cbplayer.core.cache.FavoriteItem;
import com.torbevio.cbplayer.core.cache.ItemType;

/**
 * Builder for the cached favourite item; each setter copies the shared message before changing it.
 */
public final class FavoriteItemBuilder extends GeneratedMessageLite.Builder<FavoriteItem, FavoriteItemBuilder> {
    /**
     * Changes never reach defaultInstance itself, because each mutator copies before it writes.
     */
    public FavoriteItemBuilder(FavoriteItem defaultInstance) {
        super(defaultInstance);
    }

    /**
     * The clear methods call the message's own static clearers. toFavoriteItem reads an empty logo
     * or poster address as none, so readers cannot tell a cleared address field from one that was
     * stored with no address.
     */
    public final FavoriteItemBuilder clearIsKids() {
        copyOnWrite();
        FavoriteItem.clearIsKids((FavoriteItem) instance);
        return this;
    }

    public final FavoriteItemBuilder clearLogoUrl() {
        copyOnWrite();
        FavoriteItem.clearLogoUrl((FavoriteItem) instance);
        return this;
    }

    public final FavoriteItemBuilder clearPosterUrl() {
        copyOnWrite();
        FavoriteItem.clearPosterUrl((FavoriteItem) instance);
        return this;
    }

    public final FavoriteItemBuilder clearStreamId() {
        copyOnWrite();
        FavoriteItem.clearStreamId((FavoriteItem) instance);
        return this;
    }

    public final FavoriteItemBuilder clearTimestampMs() {
        copyOnWrite();
        FavoriteItem.clearTimestampMs((FavoriteItem) instance);
        return this;
    }

    public final FavoriteItemBuilder clearTitle() {
        copyOnWrite();
        FavoriteItem.clearTitle((FavoriteItem) instance);
        return this;
    }

    public final FavoriteItemBuilder clearType() {
        copyOnWrite();
        FavoriteItem.clearType((FavoriteItem) instance);
        return this;
    }

    public final FavoriteItemBuilder clearUserKey() {
        copyOnWrite();
        FavoriteItem.clearUserKey((FavoriteItem) instance);
        return this;
    }

    /**
     * Each setter runs copyOnWrite before writing; without it the setter would change a message
     * that build may already have handed out.
     */
    public final FavoriteItemBuilder setIsKids(boolean value) {
        copyOnWrite();
        ((FavoriteItem) instance).setIsKids(value);
        return this;
    }

    /**
     * toCacheItem passes logoUrl.orEmpty() here, so an absent logo arrives as an empty string
     * rather than null, which generated proto setters reject.
     */
    public final FavoriteItemBuilder setLogoUrl(String value) {
        copyOnWrite();
        ((FavoriteItem) instance).setLogoUrl(value);
        return this;
    }

    public final FavoriteItemBuilder setLogoUrlBytes(ByteString value) {
        copyOnWrite();
        FavoriteItem.setLogoUrlBytes((FavoriteItem) instance, value);
        return this;
    }

    public final FavoriteItemBuilder setPosterUrl(String value) {
        copyOnWrite();
        ((FavoriteItem) instance).setPosterUrl(value);
        return this;
    }

    public final FavoriteItemBuilder setPosterUrlBytes(ByteString value) {
        copyOnWrite();
        FavoriteItem.setPosterUrlBytes((FavoriteItem) instance, value);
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
        FavoriteItem.setTitleBytes((FavoriteItem) instance, value);
        return this;
    }

    /**
     * The enum is stored as its number. toCacheItem fills the type through setTypeValue instead,
     * passing FavoriteType.value.
     */
    public final FavoriteItemBuilder setType(ItemType value) {
        copyOnWrite();
        ((FavoriteItem) instance).setType(value);
        return this;
    }

    /**
     * A number that matches none of ItemType's constants is still stored as given.
     */
    public final FavoriteItemBuilder setTypeValue(int value) {
        copyOnWrite();
        FavoriteItem.setTypeValue((FavoriteItem) instance, value);
        return this;
    }

    /**
     * toCacheItem writes the user key here, but toFavoriteItem reads the key back from its
     * argument rather than from this field.
     */
    public final FavoriteItemBuilder setUserKey(String value) {
        copyOnWrite();
        ((FavoriteItem) instance).setUserKey(value);
        return this;
    }

    public final FavoriteItemBuilder setUserKeyBytes(ByteString value) {
        copyOnWrite();
        FavoriteItem.setUserKeyBytes((FavoriteItem) instance, value);
        return this;
    }
}
