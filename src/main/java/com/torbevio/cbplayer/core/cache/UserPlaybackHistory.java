package com.torbevio.cbplayer.core.cache;

import app.core.PlaybackEntryMap;
import app.core.UserPlaybackHistoryBuilder;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MapFieldLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import app.core.DesugarCollections;

import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Map;

public final class UserPlaybackHistory extends
        GeneratedMessageLite<
                UserPlaybackHistory, UserPlaybackHistoryBuilder> implements
        MessageLiteOrBuilder {
    private UserPlaybackHistory() {
    }

    public static final int ENTRIES_BY_CONTENT_FIELD_NUMBER = 1;

    private MapFieldLite<
            String, PlaybackEntry> entriesByContent_ = MapFieldLite.emptyMapField();

    private MapFieldLite<String, PlaybackEntry>
    internalGetEntriesByContent() {
        return entriesByContent_;
    }

    private MapFieldLite<String, PlaybackEntry>
    internalGetMutableEntriesByContent() {
        if (!entriesByContent_.isMutable()) {
            entriesByContent_ = entriesByContent_.mutableCopy();
        }
        return entriesByContent_;
    }

    public int getEntriesByContentCount() {
        return internalGetEntriesByContent().size();
    }

    public boolean containsEntriesByContent(
            java.lang.String key) {
        key.getClass();
        return internalGetEntriesByContent().containsKey(key);
    }

    /**
     * Use #getEntriesByContentMap() instead.
     */
    @Deprecated
    public java.util.Map<String, PlaybackEntry> getEntriesByContent() {
        return getEntriesByContentMap();
    }

    public java.util.Map<String, PlaybackEntry> getEntriesByContentMap() {
        return DesugarCollections.unmodifiableMap(
                internalGetEntriesByContent());
    }

    public PlaybackEntry getEntriesByContentOrDefault(
            java.lang.String key,
            PlaybackEntry defaultValue) {
        key.getClass();
        java.util.Map<String, PlaybackEntry> map =
                internalGetEntriesByContent();
        return map.containsKey(key) ? map.get(key) : defaultValue;
    }

    public PlaybackEntry getEntriesByContentOrThrow(
            java.lang.String key) {
        key.getClass();
        java.util.Map<String, PlaybackEntry> map =
                internalGetEntriesByContent();
        if (!map.containsKey(key)) {
            throw new java.lang.IllegalArgumentException();
        }
        return map.get(key);
    }

    public final Map<String, PlaybackEntry> getMutableEntriesByContentMap() {
        return internalGetMutableEntriesByContent();
    }

    public static UserPlaybackHistoryBuilder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }
    public static UserPlaybackHistoryBuilder newBuilder(UserPlaybackHistory prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static UserPlaybackHistory parseDelimitedFrom(InputStream stream) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, stream);
    }

    public static UserPlaybackHistory parseDelimitedFrom(InputStream stream, ExtensionRegistryLite registry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, stream, registry);
    }

    public static UserPlaybackHistory parseFrom(ByteBuffer buffer) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, buffer);
    }

    public static UserPlaybackHistory parseFrom(ByteBuffer buffer, ExtensionRegistryLite registry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, buffer, registry);
    }

    public static UserPlaybackHistory parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static UserPlaybackHistory parseFrom(ByteString data, ExtensionRegistryLite registry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, registry);
    }

    public static UserPlaybackHistory parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static UserPlaybackHistory parseFrom(byte[] data, ExtensionRegistryLite registry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, registry);
    }

    public static UserPlaybackHistory parseFrom(InputStream stream) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, stream);
    }

    public static UserPlaybackHistory parseFrom(InputStream stream, ExtensionRegistryLite registry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, stream, registry);
    }

    public static UserPlaybackHistory parseFrom(CodedInputStream stream) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, stream);
    }

    public static UserPlaybackHistory parseFrom(CodedInputStream stream, ExtensionRegistryLite registry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, stream, registry);
    }

    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    public final Object dynamicMethod(
            MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new UserPlaybackHistory();
            }
            case NEW_BUILDER: {
                return new UserPlaybackHistoryBuilder(DEFAULT_INSTANCE);
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[]{
                        "entriesByContent_",
                        PlaybackEntryMap.defaultEntry,
                };
                String info =
                        "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0001\u0000\u0000\u00012";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                com.google.protobuf.Parser<UserPlaybackHistory> parser = PARSER;
                if (parser == null) {
                    synchronized (UserPlaybackHistory.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new DefaultInstanceBasedParser<UserPlaybackHistory>(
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


    private static final UserPlaybackHistory DEFAULT_INSTANCE;
    static {
        UserPlaybackHistory defaultInstance = new UserPlaybackHistory();
        // New instances are implicitly immutable so no need to make
        // immutable.
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(
                UserPlaybackHistory.class, defaultInstance);
    }

    public static UserPlaybackHistory getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<UserPlaybackHistory> PARSER;

    public static com.google.protobuf.Parser<UserPlaybackHistory> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
