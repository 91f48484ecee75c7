package com.torbevio.cbplayer.core.cache;

import app.core.FavoritesMapEntry;
import app.core.LiveFavoritesStateBuilder;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import app.core.DesugarCollections;

import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Map;

/**
 * Proto3 representation of the full favorites state across all users.
 */
public final class LiveFavoritesState extends GeneratedMessageLite<LiveFavoritesState, LiveFavoritesStateBuilder> implements MessageLiteOrBuilder {
    public static final int FAVORITES_BY_USER_FIELD_NUMBER = 1;

    /**
     * Get a mutable map of favorites by user.
     * Returns the internal map, copied first if it is not yet mutable;
     * any modifications will be reflected in the object.
     *
     * @return Mutable map of user key to UserLiveFavorites.
     */
    @java.lang.SuppressWarnings({"unchecked","ReferenceEquality"})
    public final java.util.Map<String, UserLiveFavorites> getMutableFavoritesByUserMap() {
        return internalGetMutableFavoritesByUser();
    }

    private static final LiveFavoritesState DEFAULT_INSTANCE;
    static {
        LiveFavoritesState defaultInstance = new LiveFavoritesState();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(
                LiveFavoritesState.class, defaultInstance);
    }

    private static volatile Parser<LiveFavoritesState> PARSER;

    private LiveFavoritesState() {
    }

    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    @java.lang.Override
    public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new LiveFavoritesState();
            }
            case NEW_BUILDER: {
                return new LiveFavoritesStateBuilder(DEFAULT_INSTANCE);
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[] {
                        "favoritesByUser_",
                        FavoritesMapEntry.favoritesEntry,
                };
                String info =
                        "\0\u0001\0\0\u0001\u0001\u0001\u0001\0\0\u00012";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                com.google.protobuf.Parser<LiveFavoritesState> parser = PARSER;
                if (parser == null) {
                    synchronized (LiveFavoritesState.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new DefaultInstanceBasedParser<LiveFavoritesState>(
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

    public static LiveFavoritesState getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<LiveFavoritesState> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    /**
     * <code>map<string, UserLiveFavorites> favorites_by_user = 1;</code>
     */
    private com.google.protobuf.MapFieldLite<String, UserLiveFavorites> favoritesByUser_ = com.google.protobuf.MapFieldLite.emptyMapField();

    private com.google.protobuf.MapFieldLite<String, UserLiveFavorites> internalGetFavoritesByUser() {
        return favoritesByUser_;
    }

    private com.google.protobuf.MapFieldLite<String, UserLiveFavorites> internalGetMutableFavoritesByUser() {
        if (!favoritesByUser_.isMutable()) {
            favoritesByUser_ = favoritesByUser_.mutableCopy();
        }
        return favoritesByUser_;
    }

    public static LiveFavoritesStateBuilder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static LiveFavoritesStateBuilder newBuilder(LiveFavoritesState prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static LiveFavoritesState parseFrom(ByteString data)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static LiveFavoritesState parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static LiveFavoritesState parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static LiveFavoritesState parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static LiveFavoritesState parseFrom(InputStream input)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, input);
    }

    public static LiveFavoritesState parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static LiveFavoritesState parseDelimitedFrom(InputStream input)
            throws InvalidProtocolBufferException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static LiveFavoritesState parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static LiveFavoritesState parseFrom(
            CodedInputStream input)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, input);
    }

    public static LiveFavoritesState parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static LiveFavoritesState parseFrom(ByteBuffer data)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static LiveFavoritesState parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public boolean containsFavoritesByUser(
            String key) {
        if (key == null) { throw new NullPointerException(); }
        return internalGetFavoritesByUser().containsKey(key);
    }

    /**
     * Use {@link #getFavoritesByUserMap()} instead.
     */
    @Deprecated
    public Map<String, UserLiveFavorites> getFavoritesByUser() {
        return getFavoritesByUserMap();
    }

    public int getFavoritesByUserCount() {
        return internalGetFavoritesByUser().size();
    }

    /**
     * Returns an unmodifiable map backed by the internal map.
     */
    public Map<String, UserLiveFavorites> getFavoritesByUserMap() {
        return DesugarCollections.unmodifiableMap(
                internalGetFavoritesByUser());
    }

    public UserLiveFavorites getFavoritesByUserOrDefault(
            String key,
            UserLiveFavorites defaultValue) {
        if (key == null) { throw new NullPointerException(); }
        com.google.protobuf.MapFieldLite<String, UserLiveFavorites> map =
                internalGetFavoritesByUser();
        return map.containsKey(key) ? map.get(key) : defaultValue;
    }

    public UserLiveFavorites getFavoritesByUserOrThrow(
            String key) {
        if (key == null) { throw new NullPointerException(); }
        com.google.protobuf.MapFieldLite<String, UserLiveFavorites> map =
                internalGetFavoritesByUser();
        if (!map.containsKey(key)) {
            throw new IllegalArgumentException();
        }
        return map.get(key);
    }

}
