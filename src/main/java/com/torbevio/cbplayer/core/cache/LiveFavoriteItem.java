package com.torbevio.cbplayer.core.cache;

import app.core.ConfigOrBuilder;
import app.core.LiveFavoriteItemBuilder;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.InputStream;
import java.nio.ByteBuffer;

/**
 * Proto3 representation of a single favorite item.
 */
public final class LiveFavoriteItem extends GeneratedMessageLite<LiveFavoriteItem, LiveFavoriteItemBuilder> implements ConfigOrBuilder {
    public static final int IS_KIDS_FIELD_NUMBER = 6;
    public static final int LOGO_URL_FIELD_NUMBER = 3;
    public static final int STREAM_ID_FIELD_NUMBER = 1;
    public static final int TIMESTAMP_MS_FIELD_NUMBER = 4;
    public static final int TITLE_FIELD_NUMBER = 2;
    public static final int USER_KEY_FIELD_NUMBER = 5;

    /**
     * <code>bool is_kids = 6;</code>
     */
    public boolean getIsKids() {
        return isKids_;
    }

    /**
     * <code>string logo_url = 3;</code>
     * @return The logoUrl.
     */
    public String getLogoUrl() {
        return logoUrl_;
    }

    /**
     * <code>string logo_url = 3;</code>
     * @return The bytes for logoUrl.
     */
    public ByteString getLogoUrlBytes() {
        return ByteString.copyFromUtf8(logoUrl_);
    }

    /**
     * <code>int32 stream_id = 1;</code>
     * @return The streamId.
     */
    public int getStreamId() {
        return streamId_;
    }

    /**
     * <code>int64 timestamp_ms = 4;</code>
     * @return The timestampMs.
     */
    public long getTimestampMs() {
        return timestampMs_;
    }

    /**
     * <code>string title = 2;</code>
     * @return The title.
     */
    public String getTitle() {
        return title_;
    }

    /**
     * <code>string title = 2;</code>
     * @return The bytes for title.
     */
    public ByteString getTitleBytes() {
        return ByteString.copyFromUtf8(title_);
    }

    /**
     * <code>string user_key = 5;</code>
     * @return The userKey.
     */
    public String getUserKey() {
        return userKey_;
    }

    /**
     * <code>string user_key = 5;</code>
     * @return The bytes for userKey.
     */
    public ByteString getUserKeyBytes() {
        return ByteString.copyFromUtf8(userKey_);
    }

    /**
     * <code>bool is_kids = 6;</code>
     * @param value The isKids to set.
     */
    public final void setIsKids(boolean value) {
        isKids_ = value;
    }

    /**
     * <code>bool is_kids = 6;</code>
     */
    private void clearIsKids() {
        isKids_ = false;
    }

    /**
     * <code>string logo_url = 3;</code>
     * @param value The logoUrl to set.
     */
    public final void setLogoUrl(String value) {
        value.getClass();
        logoUrl_ = value;
    }

    /**
     * <code>string logo_url = 3;</code>
     */
    private void clearLogoUrl() {
        logoUrl_ = getDefaultInstance().getLogoUrl();
    }

    /**
     * <code>string logo_url = 3;</code>
     * @param value The bytes for logoUrl to set.
     */
    private void setLogoUrlBytes(ByteString value) {
        checkByteStringIsUtf8(value);
        logoUrl_ = value.toStringUtf8();
    }

    /**
     * <code>int32 stream_id = 1;</code>
     * @param value The streamId to set.
     */
    public final void setStreamId(int value) {
        streamId_ = value;
    }

    /**
     * <code>int32 stream_id = 1;</code>
     */
    private void clearStreamId() {
        streamId_ = 0;
    }

    /**
     * <code>int64 timestamp_ms = 4;</code>
     * @param value The timestampMs to set.
     */
    public final void setTimestampMs(long value) {
        timestampMs_ = value;
    }

    /**
     * <code>int64 timestamp_ms = 4;</code>
     */
    private void clearTimestampMs() {
        timestampMs_ = 0L;
    }

    /**
     * <code>string title = 2;</code>
     * @param value The title to set.
     */
    public final void setTitle(String value) {
        value.getClass();
        title_ = value;
    }

    /**
     * <code>string title = 2;</code>
     */
    private void clearTitle() {
        title_ = getDefaultInstance().getTitle();
    }

    /**
     * <code>string title = 2;</code>
     * @param value The bytes for title to set.
     */
    private void setTitleBytes(ByteString value) {
        checkByteStringIsUtf8(value);
        title_ = value.toStringUtf8();
    }

    /**
     * <code>string user_key = 5;</code>
     * @param value The userKey to set.
     */
    public final void setUserKey(String value) {
        value.getClass();
        userKey_ = value;
    }

    /**
     * <code>string user_key = 5;</code>
     */
    private void clearUserKey() {
        userKey_ = getDefaultInstance().getUserKey();
    }

    /**
     * <code>string user_key = 5;</code>
     * @param value The bytes for userKey to set.
     */
    private void setUserKeyBytes(ByteString value) {
        checkByteStringIsUtf8(value);
        userKey_ = value.toStringUtf8();
    }

    public static LiveFavoriteItem getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static LiveFavoriteItemBuilder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static LiveFavoriteItemBuilder newBuilder(com.torbevio.cbplayer.core.cache.LiveFavoriteItem prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static com.torbevio.cbplayer.core.cache.LiveFavoriteItem parseFrom(ByteString data)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static com.torbevio.cbplayer.core.cache.LiveFavoriteItem parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static com.torbevio.cbplayer.core.cache.LiveFavoriteItem parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static com.torbevio.cbplayer.core.cache.LiveFavoriteItem parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static com.torbevio.cbplayer.core.cache.LiveFavoriteItem parseFrom(InputStream input)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, input);
    }

    public static com.torbevio.cbplayer.core.cache.LiveFavoriteItem parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static com.torbevio.cbplayer.core.cache.LiveFavoriteItem parseDelimitedFrom(InputStream input)
            throws InvalidProtocolBufferException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static com.torbevio.cbplayer.core.cache.LiveFavoriteItem parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static com.torbevio.cbplayer.core.cache.LiveFavoriteItem parseFrom(
            CodedInputStream input)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, input);
    }

    public static com.torbevio.cbplayer.core.cache.LiveFavoriteItem parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static com.torbevio.cbplayer.core.cache.LiveFavoriteItem parseFrom(ByteBuffer data)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static com.torbevio.cbplayer.core.cache.LiveFavoriteItem parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Parser<LiveFavoriteItem> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new LiveFavoriteItem();
            }
            case NEW_BUILDER: {
                return new LiveFavoriteItemBuilder(DEFAULT_INSTANCE);
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[] {
                        "streamId_",
                        "title_",
                        "logoUrl_",
                        "timestampMs_",
                        "userKey_",
                        "isKids_",
                };
                String info =
                        "\u0000\u0006\u0000\u0000\u0001\u0006\u0006\u0000\u0000\u0000\u0001\u0004\u0002\u0208\u0003\u0208\u0004\u0002\u0005\u0208\u0006\u0007";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                com.google.protobuf.Parser<com.torbevio.cbplayer.core.cache.LiveFavoriteItem> parser = PARSER;
                if (parser == null) {
                    synchronized (com.torbevio.cbplayer.core.cache.LiveFavoriteItem.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new DefaultInstanceBasedParser<com.torbevio.cbplayer.core.cache.LiveFavoriteItem>(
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

    private LiveFavoriteItem() {
        title_ = "";
        logoUrl_ = "";
        userKey_ = "";
    }

    /**
     * <code>bool is_kids = 6;</code>
     */
    private boolean isKids_;
    /**
     * <code>string logo_url = 3;</code>
     */
    private String logoUrl_;
    /**
     * <code>int32 stream_id = 1;</code>
     */
    private int streamId_;
    /**
     * <code>int64 timestamp_ms = 4;</code>
     */
    private long timestampMs_;
    /**
     * <code>string title = 2;</code>
     */
    private String title_;
    /**
     * <code>string user_key = 5;</code>
     */
    private String userKey_;
    private static final com.torbevio.cbplayer.core.cache.LiveFavoriteItem DEFAULT_INSTANCE;
    static {
        LiveFavoriteItem defaultInstance = new LiveFavoriteItem();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(
                LiveFavoriteItem.class, defaultInstance);
    }

    private static volatile com.google.protobuf.Parser<LiveFavoriteItem> PARSER;
}
