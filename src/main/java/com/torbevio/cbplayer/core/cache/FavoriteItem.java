package com.torbevio.cbplayer.core.cache;

import app.core.FavoriteItemBuilder;
import app.core.FavoriteItemOrBuilder;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Parser;

public final class FavoriteItem extends
        GeneratedMessageLite<FavoriteItem, FavoriteItemBuilder> implements
        FavoriteItemOrBuilder {
    private FavoriteItem() {
        title_ = "";
        posterUrl_ = "";
        userKey_ = "";
        logoUrl_ = "";
    }

    public static void clearPosterUrl(FavoriteItem item) {
        item.clearPosterUrl();
    }

    public static void setPosterUrlBytes(FavoriteItem item, ByteString value) {
        item.setPosterUrlBytes(value);
    }

    public static void clearTimestampMs(FavoriteItem item) {
        item.clearTimestampMs();
    }

    public static void clearUserKey(FavoriteItem item) {
        item.clearUserKey();
    }

    public static void setUserKeyBytes(FavoriteItem item, ByteString value) {
        item.setUserKeyBytes(value);
    }

    public static void clearLogoUrl(FavoriteItem item) {
        item.clearLogoUrl();
    }

    public static void setLogoUrlBytes(FavoriteItem item, ByteString value) {
        item.setLogoUrlBytes(value);
    }

    public static void clearStreamId(FavoriteItem item) {
        item.clearStreamId();
    }

    public static void clearIsKids(FavoriteItem item) {
        item.clearIsKids();
    }

    public static void setTypeValue(FavoriteItem item, int value) {
        item.setTypeValue(value);
    }

    public static void clearType(FavoriteItem item) {
        item.clearType();
    }

    public static void clearTitle(FavoriteItem item) {
        item.clearTitle();
    }

    public static void setTitleBytes(FavoriteItem item, ByteString value) {
        item.setTitleBytes(value);
    }

    public static final int STREAM_ID_FIELD_NUMBER = 1;
    private int streamId_;
    /**
     * @return The streamId.
     */
    @java.lang.Override
    public int getStreamId() {
        return streamId_;
    }
    /**
     * @param value The streamId to set.
     */
    public final void setStreamId(int value) {

        streamId_ = value;
    }
    private void clearStreamId() {

        streamId_ = 0;
    }

    public static final int TYPE_FIELD_NUMBER = 2;
    private int type_;
    /**
     * @return The enum numeric value on the wire for type.
     */
    @java.lang.Override
    public int getTypeValue() {
        return type_;
    }
    /**
     * @param value The enum numeric value on the wire for type to set.
     */
    private void setTypeValue(int value) {
        type_ = value;
    }
    /**
     * @return The type.
     */
    @java.lang.Override
    public ItemType getType() {
        ItemType result;
        switch (type_) {
            case 0:
                result = ItemType.MOVIE;
                break;
            case 1:
                result = ItemType.SERIES;
                break;
            case 2:
                result = ItemType.LIVE;
                break;
            default:
                result = null;
                break;
        }
        return result == null ? ItemType.UNRECOGNIZED : result;
    }
    /**
     * @param value The type to set.
     */
    public final void setType(ItemType value) {
        type_ = value.getNumber();

    }
    private void clearType() {

        type_ = 0;
    }

    public static final int TITLE_FIELD_NUMBER = 3;
    private String title_;
    /**
     * @return The title.
     */
    @java.lang.Override
    public String getTitle() {
        return title_;
    }
    /**
     * @return The bytes for title.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
    getTitleBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(title_);
    }
    /**
     * @param value The title to set.
     */
    public final void setTitle(
            String value) {
        value.getClass();

        title_ = value;
    }
    private void clearTitle() {

        title_ = getDefaultInstance().getTitle();
    }
    /**
     * @param value The bytes for title to set.
     */
    private void setTitleBytes(
            com.google.protobuf.ByteString value) {
        checkByteStringIsUtf8(value);
        title_ = value.toStringUtf8();

    }

    public static final int POSTER_URL_FIELD_NUMBER = 4;
    private String posterUrl_;
    /**
     * @return The posterUrl.
     */
    @java.lang.Override
    public String getPosterUrl() {
        return posterUrl_;
    }
    /**
     * @return The bytes for posterUrl.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
    getPosterUrlBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(posterUrl_);
    }
    /**
     * @param value The posterUrl to set.
     */
    public final void setPosterUrl(
            String value) {
        value.getClass();

        posterUrl_ = value;
    }
    private void clearPosterUrl() {

        posterUrl_ = getDefaultInstance().getPosterUrl();
    }
    /**
     * @param value The bytes for posterUrl to set.
     */
    private void setPosterUrlBytes(
            com.google.protobuf.ByteString value) {
        checkByteStringIsUtf8(value);
        posterUrl_ = value.toStringUtf8();

    }

    public static final int TIMESTAMP_MS_FIELD_NUMBER = 5;
    private long timestampMs_;
    /**
     * @return The timestampMs.
     */
    @java.lang.Override
    public long getTimestampMs() {
        return timestampMs_;
    }
    /**
     * @param value The timestampMs to set.
     */
    public final void setTimestampMs(long value) {

        timestampMs_ = value;
    }
    private void clearTimestampMs() {

        timestampMs_ = 0L;
    }

    public static final int USER_KEY_FIELD_NUMBER = 6;
    private String userKey_;
    /**
     * @return The userKey.
     */
    @java.lang.Override
    public String getUserKey() {
        return userKey_;
    }
    /**
     * @return The bytes for userKey.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
    getUserKeyBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(userKey_);
    }
    /**
     * @param value The userKey to set.
     */
    public final void setUserKey(
            String value) {
        value.getClass();

        userKey_ = value;
    }
    private void clearUserKey() {

        userKey_ = getDefaultInstance().getUserKey();
    }
    /**
     * @param value The bytes for userKey to set.
     */
    private void setUserKeyBytes(
            com.google.protobuf.ByteString value) {
        checkByteStringIsUtf8(value);
        userKey_ = value.toStringUtf8();

    }

    public static final int LOGO_URL_FIELD_NUMBER = 7;
    private String logoUrl_;
    /**
     * @return The logoUrl.
     */
    @java.lang.Override
    public String getLogoUrl() {
        return logoUrl_;
    }
    /**
     * @return The bytes for logoUrl.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
    getLogoUrlBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(logoUrl_);
    }
    /**
     * @param value The logoUrl to set.
     */
    public final void setLogoUrl(
            String value) {
        value.getClass();

        logoUrl_ = value;
    }
    private void clearLogoUrl() {

        logoUrl_ = getDefaultInstance().getLogoUrl();
    }
    /**
     * @param value The bytes for logoUrl to set.
     */
    private void setLogoUrlBytes(
            com.google.protobuf.ByteString value) {
        checkByteStringIsUtf8(value);
        logoUrl_ = value.toStringUtf8();

    }

    public static final int IS_KIDS_FIELD_NUMBER = 8;
    private boolean isKids_;
    /**
     * @return The isKids.
     */
    @java.lang.Override
    public boolean getIsKids() {
        return isKids_;
    }
    /**
     * @param value The isKids to set.
     */
    public final void setIsKids(boolean value) {

        isKids_ = value;
    }
    private void clearIsKids() {

        isKids_ = false;
    }

    public static FavoriteItem parseFrom(
            java.nio.ByteBuffer data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }
    public static FavoriteItem parseFrom(
            java.nio.ByteBuffer data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static FavoriteItem parseFrom(
            com.google.protobuf.ByteString data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }
    public static FavoriteItem parseFrom(
            com.google.protobuf.ByteString data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static FavoriteItem parseFrom(byte[] data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }
    public static FavoriteItem parseFrom(
            byte[] data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static FavoriteItem parseFrom(java.io.InputStream input)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }
    public static FavoriteItem parseFrom(
            java.io.InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static FavoriteItem parseDelimitedFrom(java.io.InputStream input)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static FavoriteItem parseDelimitedFrom(
            java.io.InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static FavoriteItem parseFrom(
            com.google.protobuf.CodedInputStream input)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }
    public static FavoriteItem parseFrom(
            com.google.protobuf.CodedInputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static FavoriteItemBuilder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }
    public static FavoriteItemBuilder newBuilder(FavoriteItem prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    @java.lang.Override
    public final Object dynamicMethod(
            GeneratedMessageLite.MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new FavoriteItem();
            }
            case NEW_BUILDER: {
                return new FavoriteItemBuilder(DEFAULT_INSTANCE);
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = {"streamId_", "type_", "title_", "posterUrl_", "timestampMs_", "userKey_",
                        "logoUrl_", "isKids_"};
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE,
                        "\0\b\0\0\u0001\b\b\0\0\0\u0001\u0004\u0002\f\u0003\u0208\u0004\u0208\u0005\u0002\u0006\u0208\u0007\u0208\b\u0007",
                        objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                Parser<FavoriteItem> parser = PARSER;
                if (parser == null) {
                    synchronized (FavoriteItem.class) {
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

    private static final FavoriteItem DEFAULT_INSTANCE;
    static {
        FavoriteItem defaultInstance = new FavoriteItem();
        DEFAULT_INSTANCE = defaultInstance;
        com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
                FavoriteItem.class, defaultInstance);
    }

    public static FavoriteItem getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<FavoriteItem> PARSER;

    public static com.google.protobuf.Parser<FavoriteItem> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
