package com.torbevio.cbplayer.core.cache;

import app.core.CachedMoviesJsonEntry;
import app.core.CachedSeriesJsonEntry;
import app.core.ProtoMessageOrBuilder;
import app.core.UserFavoritesBuilder;

import com.google.protobuf.MessageLiteOrBuilder;

import app.core.DesugarCollections;

public final class UserFavorites extends
        com.google.protobuf.GeneratedMessageLite<
        UserFavorites, UserFavoritesBuilder> implements
        MessageLiteOrBuilder {
    private UserFavorites() {
        cachedMoviesJson_ = com.google.protobuf.MapFieldLite.emptyMapField();
        cachedSeriesJson_ = com.google.protobuf.MapFieldLite.emptyMapField();
        items_ = emptyProtobufList();
        refusedMigrations_ = emptyProtobufList();
    }

    public static final int ITEMS_FIELD_NUMBER = 1;
    private com.google.protobuf.Internal.ProtobufList<
            com.torbevio.cbplayer.core.cache.FavoriteItem> items_;

    public java.util.List<com.torbevio.cbplayer.core.cache.FavoriteItem> getItemsList() {
        return items_;
    }

    public java.util.List<? extends ProtoMessageOrBuilder>
            getItemsOrBuilderList() {
        return items_;
    }

    public int getItemsCount() {
        return items_.size();
    }

    public com.torbevio.cbplayer.core.cache.FavoriteItem getItems(int index) {
        return items_.get(index);
    }

    public ProtoMessageOrBuilder getItemsOrBuilder(
            int index) {
        return items_.get(index);
    }

    private void ensureItemsIsMutable() {
        com.google.protobuf.Internal.ProtobufList<com.torbevio.cbplayer.core.cache.FavoriteItem> tmp =
                items_;
        if (!tmp.isModifiable()) {
            items_ =
                    com.google.protobuf.GeneratedMessageLite.mutableCopy(tmp);
        }
    }

    private void setItems(
            int index, com.torbevio.cbplayer.core.cache.FavoriteItem value) {
        value.getClass();
        ensureItemsIsMutable();
        items_.set(index, value);
    }

    private void addItems(com.torbevio.cbplayer.core.cache.FavoriteItem value) {
        value.getClass();
        ensureItemsIsMutable();
        items_.add(value);
    }

    private void addItems(
            int index, com.torbevio.cbplayer.core.cache.FavoriteItem value) {
        value.getClass();
        ensureItemsIsMutable();
        items_.add(index, value);
    }

    public final void addAllItems(
            java.lang.Iterable<? extends com.torbevio.cbplayer.core.cache.FavoriteItem> values) {
        ensureItemsIsMutable();
        com.google.protobuf.AbstractMessageLite.addAll(
                values, items_);
    }

    public final void clearItems() {
        items_ = emptyProtobufList();
    }

    private void removeItems(int index) {
        ensureItemsIsMutable();
        items_.remove(index);
    }

    public static final int CACHED_MOVIES_JSON_FIELD_NUMBER = 2;

    private com.google.protobuf.MapFieldLite<
            java.lang.Integer, java.lang.String> cachedMoviesJson_;

    private com.google.protobuf.MapFieldLite<java.lang.Integer, java.lang.String>
    internalGetCachedMoviesJson() {
        return cachedMoviesJson_;
    }

    private com.google.protobuf.MapFieldLite<java.lang.Integer, java.lang.String>
    internalGetMutableCachedMoviesJson() {
        if (!cachedMoviesJson_.isMutable()) {
            cachedMoviesJson_ = cachedMoviesJson_.mutableCopy();
        }
        return cachedMoviesJson_;
    }

    public int getCachedMoviesJsonCount() {
        return internalGetCachedMoviesJson().size();
    }

    public boolean containsCachedMoviesJson(
            int key) {

        return internalGetCachedMoviesJson().containsKey(key);
    }

    /**
     * Use {@link #getCachedMoviesJsonMap()} instead.
     */
    @java.lang.Deprecated
    public java.util.Map<java.lang.Integer, java.lang.String> getCachedMoviesJson() {
        return getCachedMoviesJsonMap();
    }

    public java.util.Map<java.lang.Integer, java.lang.String> getCachedMoviesJsonMap() {
        return DesugarCollections.unmodifiableMap(
                internalGetCachedMoviesJson());
    }

    public java.lang.String getCachedMoviesJsonOrDefault(
            int key,
            /* nullable */
            java.lang.String defaultValue) {

        com.google.protobuf.MapFieldLite<java.lang.Integer, java.lang.String> map =
                internalGetCachedMoviesJson();
        return map.containsKey(key) ? map.get(key) : defaultValue;
    }

    public java.lang.String getCachedMoviesJsonOrThrow(
            int key) {

        com.google.protobuf.MapFieldLite<java.lang.Integer, java.lang.String> map =
                internalGetCachedMoviesJson();
        if (!map.containsKey(key)) {
            throw new java.lang.IllegalArgumentException();
        }
        return map.get(key);
    }

    public final java.util.Map<java.lang.Integer, java.lang.String>
    getMutableCachedMoviesJsonMap() {
        return internalGetMutableCachedMoviesJson();
    }

    public static final int CACHED_SERIES_JSON_FIELD_NUMBER = 3;

    private com.google.protobuf.MapFieldLite<
            java.lang.Integer, java.lang.String> cachedSeriesJson_;

    private com.google.protobuf.MapFieldLite<java.lang.Integer, java.lang.String>
    internalGetCachedSeriesJson() {
        return cachedSeriesJson_;
    }

    private com.google.protobuf.MapFieldLite<java.lang.Integer, java.lang.String>
    internalGetMutableCachedSeriesJson() {
        if (!cachedSeriesJson_.isMutable()) {
            cachedSeriesJson_ = cachedSeriesJson_.mutableCopy();
        }
        return cachedSeriesJson_;
    }

    public int getCachedSeriesJsonCount() {
        return internalGetCachedSeriesJson().size();
    }

    public boolean containsCachedSeriesJson(
            int key) {

        return internalGetCachedSeriesJson().containsKey(key);
    }

    /**
     * Use {@link #getCachedSeriesJsonMap()} instead.
     */
    @java.lang.Deprecated

    public java.util.Map<java.lang.Integer, java.lang.String> getCachedSeriesJson() {
        return getCachedSeriesJsonMap();
    }

    public java.util.Map<java.lang.Integer, java.lang.String> getCachedSeriesJsonMap() {
        return DesugarCollections.unmodifiableMap(
                internalGetCachedSeriesJson());
    }

    public java.lang.String getCachedSeriesJsonOrDefault(
            int key,
            /* nullable */
            java.lang.String defaultValue) {

        com.google.protobuf.MapFieldLite<java.lang.Integer, java.lang.String> map =
                internalGetCachedSeriesJson();
        return map.containsKey(key) ? map.get(key) : defaultValue;
    }

    public java.lang.String getCachedSeriesJsonOrThrow(
            int key) {

        com.google.protobuf.MapFieldLite<java.lang.Integer, java.lang.String> map =
                internalGetCachedSeriesJson();
        if (!map.containsKey(key)) {
            throw new java.lang.IllegalArgumentException();
        }
        return map.get(key);
    }

    public final java.util.Map<java.lang.Integer, java.lang.String>
    getMutableCachedSeriesJsonMap() {
        return internalGetMutableCachedSeriesJson();
    }

    public static final int REFUSED_MIGRATIONS_FIELD_NUMBER = 4;
    private com.google.protobuf.Internal.ProtobufList<java.lang.String> refusedMigrations_;

    public java.util.List<java.lang.String>
    getRefusedMigrationsList() {
        return refusedMigrations_;
    }

    public int getRefusedMigrationsCount() {
        return refusedMigrations_.size();
    }

    public java.lang.String getRefusedMigrations(int index) {
        return refusedMigrations_.get(index);
    }

    public com.google.protobuf.ByteString
    getRefusedMigrationsBytes(int index) {
        return com.google.protobuf.ByteString.copyFromUtf8(
                refusedMigrations_.get(index));
    }

    private void ensureRefusedMigrationsIsMutable() {
        com.google.protobuf.Internal.ProtobufList<java.lang.String> tmp =
                refusedMigrations_;
        if (!tmp.isModifiable()) {
            refusedMigrations_ =
                    com.google.protobuf.GeneratedMessageLite.mutableCopy(tmp);
        }
    }

    private void setRefusedMigrations(
            int index,
            java.lang.String value) {
        value.getClass();
        ensureRefusedMigrationsIsMutable();
        refusedMigrations_.set(index, value);
    }

    public final void addRefusedMigrations(
            java.lang.String value) {
        value.getClass();
        ensureRefusedMigrationsIsMutable();
        refusedMigrations_.add(value);
    }

    private void addAllRefusedMigrations(
            java.lang.Iterable<java.lang.String> values) {
        ensureRefusedMigrationsIsMutable();
        com.google.protobuf.AbstractMessageLite.addAll(
                values, refusedMigrations_);
    }

    private void addRefusedMigrationsBytes(
            com.google.protobuf.ByteString value) {
        com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
        ensureRefusedMigrationsIsMutable();
        refusedMigrations_.add(value.toStringUtf8());
    }

    private void clearRefusedMigrations() {
        refusedMigrations_ = emptyProtobufList();
    }

    public static final int LAST_BACKUP_TIMESTAMP_FIELD_NUMBER = 5;
    private long lastBackupTimestamp_;

    public long getLastBackupTimestamp() {
        return lastBackupTimestamp_;
    }

    public final void setLastBackupTimestamp(long value) {

        lastBackupTimestamp_ = value;
    }

    private void clearLastBackupTimestamp() {

        lastBackupTimestamp_ = 0L;
    }

    public static com.torbevio.cbplayer.core.cache.UserFavorites parseFrom(
            java.nio.ByteBuffer data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }

    public static com.torbevio.cbplayer.core.cache.UserFavorites parseFrom(
            java.nio.ByteBuffer data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static com.torbevio.cbplayer.core.cache.UserFavorites parseFrom(
            com.google.protobuf.ByteString data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }

    public static com.torbevio.cbplayer.core.cache.UserFavorites parseFrom(
            com.google.protobuf.ByteString data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static com.torbevio.cbplayer.core.cache.UserFavorites parseFrom(byte[] data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }

    public static com.torbevio.cbplayer.core.cache.UserFavorites parseFrom(
            byte[] data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static com.torbevio.cbplayer.core.cache.UserFavorites parseFrom(java.io.InputStream input)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }

    public static com.torbevio.cbplayer.core.cache.UserFavorites parseFrom(
            java.io.InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static com.torbevio.cbplayer.core.cache.UserFavorites parseDelimitedFrom(java.io.InputStream input)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static com.torbevio.cbplayer.core.cache.UserFavorites parseDelimitedFrom(
            java.io.InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static com.torbevio.cbplayer.core.cache.UserFavorites parseFrom(
            com.google.protobuf.CodedInputStream input)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }

    public static com.torbevio.cbplayer.core.cache.UserFavorites parseFrom(
            com.google.protobuf.CodedInputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static UserFavoritesBuilder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static UserFavoritesBuilder newBuilder(com.torbevio.cbplayer.core.cache.UserFavorites prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    @java.lang.Override
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    public final java.lang.Object dynamicMethod(
            com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
            java.lang.Object arg0, java.lang.Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new com.torbevio.cbplayer.core.cache.UserFavorites();
            }
            case NEW_BUILDER: {
                return new UserFavoritesBuilder(DEFAULT_INSTANCE);
            }
            case BUILD_MESSAGE_INFO: {
                java.lang.Object[] objects = new java.lang.Object[]{
                        "items_",
                        com.torbevio.cbplayer.core.cache.FavoriteItem.class,
                        "cachedMoviesJson_",
                        CachedMoviesJsonEntry.defaultEntry,
                        "cachedSeriesJson_",
                        CachedSeriesJsonEntry.defaultEntry,
                        "refusedMigrations_",
                        "lastBackupTimestamp_",
                };
                // Encoded field layout read by the protobuf runtime
                java.lang.String info =
                        "\u0000\u0005\u0000\u0000\u0001\u0005\u0005\u0002\u0002\u0000\u0001\u001b" +
                                "\u00022\u00032\u0004\u021a\u0005\u0002";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                com.google.protobuf.Parser<com.torbevio.cbplayer.core.cache.UserFavorites> parser = PARSER;
                if (parser == null) {
                    synchronized (com.torbevio.cbplayer.core.cache.UserFavorites.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new DefaultInstanceBasedParser<com.torbevio.cbplayer.core.cache.UserFavorites>(
                                            DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            case GET_MEMOIZED_IS_INITIALIZED: {
                return (byte) 1;
            }
            case SET_MEMOIZED_IS_INITIALIZED: {
                return null;
            }
        }
        throw new UnsupportedOperationException();
    }

    private static final com.torbevio.cbplayer.core.cache.UserFavorites DEFAULT_INSTANCE;

    static {
        UserFavorites defaultInstance = new UserFavorites();
        DEFAULT_INSTANCE = defaultInstance;
        com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
                UserFavorites.class, defaultInstance);
    }

    public static com.torbevio.cbplayer.core.cache.UserFavorites getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<com.torbevio.cbplayer.core.cache.UserFavorites> PARSER;

    public static com.google.protobuf.Parser<com.torbevio.cbplayer.core.cache.UserFavorites> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
