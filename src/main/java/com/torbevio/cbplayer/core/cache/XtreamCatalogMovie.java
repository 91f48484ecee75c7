package com.torbevio.cbplayer.core.cache;

import app.core.XtreamCatalogMovieBuilder;
import app.core.XtreamCatalogMovieOrBuilder;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Objects;

public final class XtreamCatalogMovie extends GeneratedMessageLite<
        XtreamCatalogMovie,
        XtreamCatalogMovieBuilder> implements XtreamCatalogMovieOrBuilder {
    public static final int ADDED_FIELD_NUMBER = 6;
    public static final int CATEGORY_ID_FIELD_NUMBER = 7;
    public static final int CONTAINER_EXTENSION_FIELD_NUMBER = 8;
    public static final int DIRECT_SOURCE_FIELD_NUMBER = 9;
    private static final XtreamCatalogMovie DEFAULT_INSTANCE;
    public static final int NAME_FIELD_NUMBER = 2;
    private static volatile Parser<XtreamCatalogMovie> PARSER = null;
    public static final int RATING_5BASED_FIELD_NUMBER = 5;
    public static final int RATING_FIELD_NUMBER = 4;
    public static final int STREAM_ICON_FIELD_NUMBER = 3;
    public static final int STREAM_ID_FIELD_NUMBER = 1;
    private String added_ = "";
    private String categoryId_ = "";
    private String containerExtension_ = "";
    private String directSource_ = "";
    private String name_ = "";
    private double rating5Based_;
    private String rating_ = "";
    private String streamIcon_ = "";
    private int streamId_;

    private XtreamCatalogMovie() {
    }

    private void clearAdded() {
        this.added_ = getDefaultInstance().getAdded();
    }

    private void clearCategoryId() {
        this.categoryId_ = getDefaultInstance().getCategoryId();
    }

    private void clearContainerExtension() {
        this.containerExtension_ = getDefaultInstance().getContainerExtension();
    }

    private void clearDirectSource() {
        this.directSource_ = getDefaultInstance().getDirectSource();
    }

    private void clearName() {
        this.name_ = getDefaultInstance().getName();
    }

    private void clearRating() {
        this.rating_ = getDefaultInstance().getRating();
    }

    private void clearRating5Based() {
        this.rating5Based_ = 0.0d;
    }

    private void clearStreamIcon() {
        this.streamIcon_ = getDefaultInstance().getStreamIcon();
    }

    private void clearStreamId() {
        this.streamId_ = 0;
    }

    public static XtreamCatalogMovie getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static XtreamCatalogMovieBuilder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static XtreamCatalogMovie parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(
                DEFAULT_INSTANCE,
                input);
    }

    public static XtreamCatalogMovie parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Parser<XtreamCatalogMovie> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public final void setAdded(String value) {
        Objects.requireNonNull(value);
        this.added_ = value;
    }

    private void setAddedBytes(ByteString value) {
        checkByteStringIsUtf8(value);
        this.added_ = value.toStringUtf8();
    }

    public final void setCategoryId(String value) {
        Objects.requireNonNull(value);
        this.categoryId_ = value;
    }

    private void setCategoryIdBytes(ByteString value) {
        checkByteStringIsUtf8(value);
        this.categoryId_ = value.toStringUtf8();
    }

    public final void setContainerExtension(String value) {
        Objects.requireNonNull(value);
        this.containerExtension_ = value;
    }

    private void setContainerExtensionBytes(ByteString value) {
        checkByteStringIsUtf8(value);
        this.containerExtension_ = value.toStringUtf8();
    }

    public final void setDirectSource(String value) {
        Objects.requireNonNull(value);
        this.directSource_ = value;
    }

    private void setDirectSourceBytes(ByteString value) {
        checkByteStringIsUtf8(value);
        this.directSource_ = value.toStringUtf8();
    }

    public final void setName(String value) {
        Objects.requireNonNull(value);
        this.name_ = value;
    }

    private void setNameBytes(ByteString value) {
        checkByteStringIsUtf8(value);
        this.name_ = value.toStringUtf8();
    }

    public final void setRating(String value) {
        Objects.requireNonNull(value);
        this.rating_ = value;
    }

    public final void setRating5Based(double value) {
        this.rating5Based_ = value;
    }

    private void setRatingBytes(ByteString value) {
        checkByteStringIsUtf8(value);
        this.rating_ = value.toStringUtf8();
    }

    public final void setStreamIcon(String value) {
        Objects.requireNonNull(value);
        this.streamIcon_ = value;
    }

    private void setStreamIconBytes(ByteString value) {
        checkByteStringIsUtf8(value);
        this.streamIcon_ = value.toStringUtf8();
    }

    public final void setStreamId(int value) {
        this.streamId_ = value;
    }

    public String getAdded() {
        return this.added_;
    }

    public ByteString getAddedBytes() {
        return ByteString.copyFromUtf8(this.added_);
    }

    public String getCategoryId() {
        return this.categoryId_;
    }

    public ByteString getCategoryIdBytes() {
        return ByteString.copyFromUtf8(this.categoryId_);
    }

    public String getContainerExtension() {
        return this.containerExtension_;
    }

    public ByteString getContainerExtensionBytes() {
        return ByteString.copyFromUtf8(this.containerExtension_);
    }

    public String getDirectSource() {
        return this.directSource_;
    }

    public ByteString getDirectSourceBytes() {
        return ByteString.copyFromUtf8(this.directSource_);
    }

    public String getName() {
        return this.name_;
    }

    public ByteString getNameBytes() {
        return ByteString.copyFromUtf8(this.name_);
    }

    public String getRating() {
        return this.rating_;
    }

    public double getRating5Based() {
        return this.rating5Based_;
    }

    public ByteString getRatingBytes() {
        return ByteString.copyFromUtf8(this.rating_);
    }

    public String getStreamIcon() {
        return this.streamIcon_;
    }

    public ByteString getStreamIconBytes() {
        return ByteString.copyFromUtf8(this.streamIcon_);
    }

    public int getStreamId() {
        return this.streamId_;
    }

    public static XtreamCatalogMovieBuilder newBuilder(XtreamCatalogMovie prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static XtreamCatalogMovie parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static XtreamCatalogMovie parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static XtreamCatalogMovie parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static XtreamCatalogMovie parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static XtreamCatalogMovie parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static XtreamCatalogMovie parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static XtreamCatalogMovie parseFrom(InputStream input) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static XtreamCatalogMovie parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static XtreamCatalogMovie parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static XtreamCatalogMovie parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    @Override
    public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new XtreamCatalogMovie();
            case NEW_BUILDER:
                return new XtreamCatalogMovieBuilder(DEFAULT_INSTANCE);
            case BUILD_MESSAGE_INFO:
                return newMessageInfo(
                        DEFAULT_INSTANCE,
                        "\u0000\t\u0000\u0000\u0001\t\t\u0000\u0000\u0000\u0001\u0004\u0002\u0208\u0003\u0208\u0004\u0208\u0005\u0000\u0006\u0208\u0007\u0208\b\u0208\t\u0208",
                        new Object[]{
                                "streamId_",
                                "name_",
                                "streamIcon_",
                                "rating_",
                                "rating5Based_",
                                "added_",
                                "categoryId_",
                                "containerExtension_",
                                "directSource_",
                        }
                );
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                break;
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
        // Lazily create the parser with double-checked locking
        Parser<XtreamCatalogMovie> parser = PARSER;
        if (parser == null) {
            synchronized (XtreamCatalogMovie.class) {
                parser = PARSER;
                if (parser == null) {
                    parser = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                    PARSER = parser;
                }
            }
        }
        return parser;
    }

    static {
        XtreamCatalogMovie defaultInstance = new XtreamCatalogMovie();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(XtreamCatalogMovie.class, defaultInstance);
    }
}
