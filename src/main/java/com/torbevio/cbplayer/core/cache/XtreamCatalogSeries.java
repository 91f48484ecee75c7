package com.torbevio.cbplayer.core.cache;

import app.core.XtreamCatalogSeriesBuilder;
import app.core.XtreamCatalogSeriesOrBuilder;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.InputStream;
import java.nio.ByteBuffer;

public final class XtreamCatalogSeries extends GeneratedMessageLite<XtreamCatalogSeries, XtreamCatalogSeriesBuilder> implements XtreamCatalogSeriesOrBuilder {
    public static final int CATEGORY_ID_FIELD_NUMBER = 7;
    public static final int COVER_FIELD_NUMBER = 3;
    private static final XtreamCatalogSeries DEFAULT_INSTANCE;
    public static final int LAST_MODIFIED_FIELD_NUMBER = 8;
    public static final int NAME_FIELD_NUMBER = 2;
    private static volatile Parser<XtreamCatalogSeries> PARSER = null;
    public static final int PLOT_FIELD_NUMBER = 4;
    public static final int RATING_5BASED_FIELD_NUMBER = 6;
    public static final int RATING_FIELD_NUMBER = 5;
    public static final int RELEASE_DATE_FIELD_NUMBER = 9;
    public static final int SERIES_ID_FIELD_NUMBER = 1;
    public static final int YOUTUBE_TRAILER_FIELD_NUMBER = 10;
    private String categoryId_ = "";
    private String cover_ = "";
    private String lastModified_ = "";
    private String name_ = "";
    private String plot_ = "";
    private double rating5Based_;
    private String rating_ = "";
    private String releaseDate_ = "";
    private int seriesId_;
    private String youtubeTrailer_ = "";

    private XtreamCatalogSeries() {
    }

    public static void clearPlot(XtreamCatalogSeries series) {
        series.clearPlot();
    }

    public static void setPlotBytes(XtreamCatalogSeries series, ByteString string) {
        series.setPlotBytes(string);
    }

    public static void clearRating(XtreamCatalogSeries series) {
        series.clearRating();
    }

    public static void setRatingBytes(XtreamCatalogSeries series, ByteString string) {
        series.setRatingBytes(string);
    }

    public static void clearRating5Based(XtreamCatalogSeries series) {
        series.clearRating5Based();
    }

    public static void clearCategoryId(XtreamCatalogSeries series) {
        series.clearCategoryId();
    }

    public static void setCategoryIdBytes(XtreamCatalogSeries series, ByteString string) {
        series.setCategoryIdBytes(string);
    }

    public static void clearSeriesId(XtreamCatalogSeries series) {
        series.clearSeriesId();
    }

    public static void clearLastModified(XtreamCatalogSeries series) {
        series.clearLastModified();
    }

    public static void setLastModifiedBytes(XtreamCatalogSeries series, ByteString string) {
        series.setLastModifiedBytes(string);
    }

    public static void clearReleaseDate(XtreamCatalogSeries series) {
        series.clearReleaseDate();
    }

    public static void setReleaseDateBytes(XtreamCatalogSeries series, ByteString string) {
        series.setReleaseDateBytes(string);
    }

    public static void clearYoutubeTrailer(XtreamCatalogSeries series) {
        series.clearYoutubeTrailer();
    }

    public static void setYoutubeTrailerBytes(XtreamCatalogSeries series, ByteString string) {
        series.setYoutubeTrailerBytes(string);
    }

    public static void clearName(XtreamCatalogSeries series) {
        series.clearName();
    }

    public static void setNameBytes(XtreamCatalogSeries series, ByteString string) {
        series.setNameBytes(string);
    }

    public static void clearCover(XtreamCatalogSeries series) {
        series.clearCover();
    }

    public static void setCoverBytes(XtreamCatalogSeries series, ByteString string) {
        series.setCoverBytes(string);
    }

    public int getSeriesId() {
        return this.seriesId_;
    }

    public final void setSeriesId(int value) {
        this.seriesId_ = value;
    }

    private void clearSeriesId() {
        this.seriesId_ = 0;
    }

    public String getName() {
        return this.name_;
    }

    public ByteString getNameBytes() {
        return ByteString.copyFromUtf8(this.name_);
    }

    public final void setName(String value) {
        value.getClass();
        this.name_ = value;
    }

    private void clearName() {
        this.name_ = getDefaultInstance().getName();
    }

    private void setNameBytes(ByteString value) {
        checkByteStringIsUtf8(value);
        this.name_ = value.toStringUtf8();
    }

    public String getCover() {
        return this.cover_;
    }

    public ByteString getCoverBytes() {
        return ByteString.copyFromUtf8(this.cover_);
    }

    public final void setCover(String value) {
        value.getClass();
        this.cover_ = value;
    }

    private void clearCover() {
        this.cover_ = getDefaultInstance().getCover();
    }

    private void setCoverBytes(ByteString value) {
        checkByteStringIsUtf8(value);
        this.cover_ = value.toStringUtf8();
    }

    public String getPlot() {
        return this.plot_;
    }

    public ByteString getPlotBytes() {
        return ByteString.copyFromUtf8(this.plot_);
    }

    public final void setPlot(String value) {
        value.getClass();
        this.plot_ = value;
    }

    private void clearPlot() {
        this.plot_ = getDefaultInstance().getPlot();
    }

    private void setPlotBytes(ByteString value) {
        checkByteStringIsUtf8(value);
        this.plot_ = value.toStringUtf8();
    }

    public String getRating() {
        return this.rating_;
    }

    public ByteString getRatingBytes() {
        return ByteString.copyFromUtf8(this.rating_);
    }

    public final void setRating(String value) {
        value.getClass();
        this.rating_ = value;
    }

    private void clearRating() {
        this.rating_ = getDefaultInstance().getRating();
    }

    private void setRatingBytes(ByteString value) {
        checkByteStringIsUtf8(value);
        this.rating_ = value.toStringUtf8();
    }

    public double getRating5Based() {
        return this.rating5Based_;
    }

    public final void setRating5Based(double value) {
        this.rating5Based_ = value;
    }

    private void clearRating5Based() {
        this.rating5Based_ = 0.0d;
    }

    public String getCategoryId() {
        return this.categoryId_;
    }

    public ByteString getCategoryIdBytes() {
        return ByteString.copyFromUtf8(this.categoryId_);
    }

    public final void setCategoryId(String value) {
        value.getClass();
        this.categoryId_ = value;
    }

    private void clearCategoryId() {
        this.categoryId_ = getDefaultInstance().getCategoryId();
    }

    private void setCategoryIdBytes(ByteString value) {
        checkByteStringIsUtf8(value);
        this.categoryId_ = value.toStringUtf8();
    }

    public String getLastModified() {
        return this.lastModified_;
    }

    public ByteString getLastModifiedBytes() {
        return ByteString.copyFromUtf8(this.lastModified_);
    }

    public final void setLastModified(String value) {
        value.getClass();
        this.lastModified_ = value;
    }

    private void clearLastModified() {
        this.lastModified_ = getDefaultInstance().getLastModified();
    }

    private void setLastModifiedBytes(ByteString value) {
        checkByteStringIsUtf8(value);
        this.lastModified_ = value.toStringUtf8();
    }

    public String getReleaseDate() {
        return this.releaseDate_;
    }

    public ByteString getReleaseDateBytes() {
        return ByteString.copyFromUtf8(this.releaseDate_);
    }

    public final void setReleaseDate(String value) {
        value.getClass();
        this.releaseDate_ = value;
    }

    private void clearReleaseDate() {
        this.releaseDate_ = getDefaultInstance().getReleaseDate();
    }

    private void setReleaseDateBytes(ByteString value) {
        checkByteStringIsUtf8(value);
        this.releaseDate_ = value.toStringUtf8();
    }

    public String getYoutubeTrailer() {
        return this.youtubeTrailer_;
    }

    public ByteString getYoutubeTrailerBytes() {
        return ByteString.copyFromUtf8(this.youtubeTrailer_);
    }

    public final void setYoutubeTrailer(String value) {
        value.getClass();
        this.youtubeTrailer_ = value;
    }

    private void clearYoutubeTrailer() {
        this.youtubeTrailer_ = getDefaultInstance().getYoutubeTrailer();
    }

    private void setYoutubeTrailerBytes(ByteString value) {
        checkByteStringIsUtf8(value);
        this.youtubeTrailer_ = value.toStringUtf8();
    }

    public static XtreamCatalogSeries parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static XtreamCatalogSeries parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static XtreamCatalogSeries parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static XtreamCatalogSeries parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static XtreamCatalogSeries parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static XtreamCatalogSeries parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static XtreamCatalogSeries parseFrom(InputStream input) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static XtreamCatalogSeries parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static XtreamCatalogSeries parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static XtreamCatalogSeries parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static XtreamCatalogSeries parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static XtreamCatalogSeries parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static XtreamCatalogSeriesBuilder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static XtreamCatalogSeriesBuilder newBuilder(XtreamCatalogSeries prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    @Override
    public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new XtreamCatalogSeries();
            case NEW_BUILDER:
                return new XtreamCatalogSeriesBuilder(DEFAULT_INSTANCE);
            case BUILD_MESSAGE_INFO:
                return newMessageInfo(DEFAULT_INSTANCE, "\0\n\0\0\u0001\n\n\0\0\0\u0001\u0004\u0002\u0208\u0003\u0208\u0004\u0208\u0005\u0208\u0006\0\u0007\u0208\b\u0208\t\u0208\n\u0208", new Object[]{"seriesId_", "name_", "cover_", "plot_", "rating_", "rating5Based_", "categoryId_", "lastModified_", "releaseDate_", "youtubeTrailer_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<XtreamCatalogSeries> parser = PARSER;
                if (parser == null) {
                    synchronized (XtreamCatalogSeries.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                return Byte.valueOf((byte) 1);
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    static {
        XtreamCatalogSeries defaultInstance = new XtreamCatalogSeries();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(XtreamCatalogSeries.class, defaultInstance);
    }

    public static XtreamCatalogSeries getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<XtreamCatalogSeries> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
