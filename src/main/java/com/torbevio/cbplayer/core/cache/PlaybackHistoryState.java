package com.torbevio.cbplayer.core.cache;

import app.core.PlaybackHistoryEntries;
import app.core.PlaybackHistoryStateBuilder;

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

public final class PlaybackHistoryState extends GeneratedMessageLite<PlaybackHistoryState, PlaybackHistoryStateBuilder> implements MessageLiteOrBuilder {
    private static final PlaybackHistoryState DEFAULT_INSTANCE;
    public static final int HISTORY_BY_USER_FIELD_NUMBER = 1;
    private static volatile Parser<PlaybackHistoryState> PARSER;
    private MapFieldLite<String, UserPlaybackHistory> historyByUser_ = MapFieldLite.emptyMapField();

    static {
        PlaybackHistoryState playbackHistoryState = new PlaybackHistoryState();
        DEFAULT_INSTANCE = playbackHistoryState;
        GeneratedMessageLite.registerDefaultInstance(PlaybackHistoryState.class, playbackHistoryState);
    }

    private PlaybackHistoryState() {
    }

    public final Map<String, UserPlaybackHistory> getMutableHistoryByUserMap() {
        return internalGetMutableHistoryByUser();
    }

    private MapFieldLite<String, UserPlaybackHistory> internalGetHistoryByUser() {
        return this.historyByUser_;
    }

    private MapFieldLite<String, UserPlaybackHistory> internalGetMutableHistoryByUser() {
        if (!this.historyByUser_.isMutable()) {
            this.historyByUser_ = this.historyByUser_.mutableCopy();
        }
        return this.historyByUser_;
    }

    public int getHistoryByUserCount() {
        return internalGetHistoryByUser().size();
    }

    public boolean containsHistoryByUser(String key) {
        key.getClass();
        return internalGetHistoryByUser().containsKey(key);
    }

    @Deprecated
    public Map<String, UserPlaybackHistory> getHistoryByUser() {
        return getHistoryByUserMap();
    }

    public Map<String, UserPlaybackHistory> getHistoryByUserMap() {
        return DesugarCollections.unmodifiableMap(internalGetHistoryByUser());
    }

    public UserPlaybackHistory getHistoryByUserOrDefault(String key, UserPlaybackHistory userPlaybackHistory) {
        key.getClass();
        MapFieldLite<String, UserPlaybackHistory> internalGetHistoryByUser = internalGetHistoryByUser();
        return internalGetHistoryByUser.containsKey(key) ? internalGetHistoryByUser.get(key) : userPlaybackHistory;
    }

    public UserPlaybackHistory getHistoryByUserOrThrow(String key) {
        key.getClass();
        MapFieldLite<String, UserPlaybackHistory> internalGetHistoryByUser = internalGetHistoryByUser();
        if (internalGetHistoryByUser.containsKey(key)) {
            return internalGetHistoryByUser.get(key);
        }
        throw new IllegalArgumentException();
    }

    public static PlaybackHistoryState parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
    }

    public static PlaybackHistoryState parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistryLite);
    }

    public static PlaybackHistoryState parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
    }

    public static PlaybackHistoryState parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistryLite);
    }

    public static PlaybackHistoryState parseFrom(byte[] bytes) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes);
    }

    public static PlaybackHistoryState parseFrom(byte[] bytes, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes, extensionRegistryLite);
    }

    public static PlaybackHistoryState parseFrom(InputStream inputStream) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static PlaybackHistoryState parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static PlaybackHistoryState parseDelimitedFrom(InputStream inputStream) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static PlaybackHistoryState parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static PlaybackHistoryState parseFrom(CodedInputStream codedInputStream) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream);
    }

    public static PlaybackHistoryState parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream, extensionRegistryLite);
    }

    public static PlaybackHistoryStateBuilder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static PlaybackHistoryStateBuilder newBuilder(PlaybackHistoryState playbackHistoryState) {
        return DEFAULT_INSTANCE.createBuilder(playbackHistoryState);
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object obj, Object obj2) {
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE:
                return new PlaybackHistoryState();
            case NEW_BUILDER:
                return new PlaybackHistoryStateBuilder(DEFAULT_INSTANCE);
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0001\u0000\u0000\u00012", new Object[]{"historyByUser_", PlaybackHistoryEntries.defaultEntry});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<PlaybackHistoryState> parser = PARSER;
                if (parser == null) {
                    synchronized (PlaybackHistoryState.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public static PlaybackHistoryState getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<PlaybackHistoryState> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
