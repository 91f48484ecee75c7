package com.torbevio.cbplayer.core.cache;

import app.core.UserFavoritesDefaults;
import app.core.FavoritesStateBuilder;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MapFieldLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.util.Map;

public final class FavoritesState extends
        GeneratedMessageLite<FavoritesState, FavoritesStateBuilder> implements
        MessageLiteOrBuilder {
    private FavoritesState() {
    }
    public static final int FAVORITES_BY_USER_FIELD_NUMBER = 1;
    private com.google.protobuf.MapFieldLite<
            String, UserFavorites> favoritesByUser_ = MapFieldLite.emptyMapField();
    private com.google.protobuf.MapFieldLite<String, UserFavorites>
    internalGetFavoritesByUser() {
        return favoritesByUser_;
    }
    private com.google.protobuf.MapFieldLite<String, UserFavorites>
    internalGetMutableFavoritesByUser() {
        if (!favoritesByUser_.isMutable()) {
            favoritesByUser_ = favoritesByUser_.mutableCopy();
        }
        return favoritesByUser_;
    }
    public final Map<String, UserFavorites> getMutableFavoritesByUserMap() {
        return internalGetMutableFavoritesByUser();
    }
    public int getFavoritesByUserCount() {
        return internalGetFavoritesByUser().size();
    }
    public boolean containsFavoritesByUser(
            String key) {
        key.getClass();
        return internalGetFavoritesByUser().containsKey(key);
    }
    /**
     * Use {@link #getFavoritesByUserMap()} instead.
     */
    @java.lang.Deprecated
    public java.util.Map<String, UserFavorites> getFavoritesByUser() {
        return getFavoritesByUserMap();
    }
    public java.util.Map<String, UserFavorites> getFavoritesByUserMap() {
        return java.util.Collections.unmodifiableMap(
                internalGetFavoritesByUser());
    }
    public UserFavorites getFavoritesByUserOrDefault(
            String key,
            UserFavorites defaultValue) {
        key.getClass();
        com.google.protobuf.MapFieldLite<String, UserFavorites> map =
                internalGetFavoritesByUser();
        return map.containsKey(key) ? map.get(key) : defaultValue;
    }
    public UserFavorites getFavoritesByUserOrThrow(
            String key) {
        key.getClass();
        com.google.protobuf.MapFieldLite<String, UserFavorites> map =
                internalGetFavoritesByUser();
        if (!map.containsKey(key)) {
            throw new IllegalArgumentException();
        }
        return map.get(key);
    }

    public static FavoritesState parseFrom(
            java.nio.ByteBuffer data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }
    public static FavoritesState parseFrom(
            java.nio.ByteBuffer data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static FavoritesState parseFrom(
            com.google.protobuf.ByteString data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }
    public static FavoritesState parseFrom(
            com.google.protobuf.ByteString data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static FavoritesState parseFrom(byte[] data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }
    public static FavoritesState parseFrom(
            byte[] data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static FavoritesState parseFrom(java.io.InputStream input)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }
    public static FavoritesState parseFrom(
            java.io.InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static FavoritesState parseDelimitedFrom(java.io.InputStream input)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static FavoritesState parseDelimitedFrom(
            java.io.InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static FavoritesState parseFrom(
            com.google.protobuf.CodedInputStream input)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }
    public static FavoritesState parseFrom(
            com.google.protobuf.CodedInputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static FavoritesStateBuilder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }
    public static FavoritesStateBuilder newBuilder(FavoritesState prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    @java.lang.Override
    public final Object dynamicMethod(
            GeneratedMessageLite.MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new FavoritesState();
            }
            case NEW_BUILDER: {
                return new FavoritesStateBuilder(DEFAULT_INSTANCE);
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = {"favoritesByUser_", UserFavoritesDefaults.defaultFavoritesEntry};
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE,
                        "\0\u0001\0\0\u0001\u0001\u0001\u0001\0\0\u00012", objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                Parser<FavoritesState> parser = PARSER;
                if (parser == null) {
                    synchronized (FavoritesState.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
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
            default:
                throw new UnsupportedOperationException();
        }
    }

    private static final FavoritesState DEFAULT_INSTANCE;
    static {
        FavoritesState defaultInstance = new FavoritesState();
        DEFAULT_INSTANCE = defaultInstance;
        com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
                FavoritesState.class, defaultInstance);
    }

    public static FavoritesState getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<FavoritesState> PARSER;

    public static com.google.protobuf.Parser<FavoritesState> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
