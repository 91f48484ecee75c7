package com.torbevio.cbplayer.core.cache;

import app.core.TmdbTrendingMatchedItemOrBuilder;
import app.core.TmdbTrendingMatchedItemBuilder;
import app.core.XtreamMatchCase;

/**
 * A TMDb trending entity paired with the Xtream content it maps to.
 */
public final class TmdbTrendingMatchedItem extends com.google.protobuf.GeneratedMessageLite<
        TmdbTrendingMatchedItem, TmdbTrendingMatchedItemBuilder> implements
        TmdbTrendingMatchedItemOrBuilder {
    private TmdbTrendingMatchedItem() {
        title_ = "";
        originalTitle_ = "";
        overview_ = "";
        posterUrl_ = "";
        backdropUrl_ = "";
        mediaType_ = "";
        logoUrl_ = "";
        certification_ = "";
    }

    private int xtreamMatchCase_ = 0;
    private java.lang.Object xtreamMatch_;

    @Override
    public XtreamMatchCase getXtreamMatchCase() {
        switch (xtreamMatchCase_) {
            case 0: return XtreamMatchCase.XTREAMMATCH_NOT_SET;
            case 10: return XtreamMatchCase.XTREAM_MOVIE_STREAM_ID;
            case 11: return XtreamMatchCase.XTREAM_SERIES_ID;
            default: return null;
        }
    }

    private void clearXtreamMatch() {
    xtreamMatchCase_ = 0;
        xtreamMatch_ = null;
    }

    public static final int TMDB_ID_FIELD_NUMBER = 1;
    private int tmdbId_;
    /**
     * <code>int32 tmdb_id = 1;</code>
     * @return The tmdbId.
     */
    @java.lang.Override
    public int getTmdbId() {
        return tmdbId_;
    }
    /**
     * <code>int32 tmdb_id = 1;</code>
     * @param value The tmdbId to set.
     */
    public final void setTmdbId(int value) {

        tmdbId_ = value;
    }
    /**
     * <code>int32 tmdb_id = 1;</code>
     */
    private void clearTmdbId() {

        tmdbId_ = 0;
    }

    public static final int TITLE_FIELD_NUMBER = 2;
    private java.lang.String title_;
    /**
     * <code>string title = 2;</code>
     * @return The title.
     */
    @java.lang.Override
    public java.lang.String getTitle() {
        return title_;
    }
    /**
     * <code>string title = 2;</code>
     * @return The bytes for title.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getTitleBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(title_);
    }
    /**
     * <code>string title = 2;</code>
     * @param value The title to set.
     */
    public final void setTitle(
        java.lang.String value) {
        java.lang.Class<?> valueClass = value.getClass();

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
    private void setTitleBytes(
        com.google.protobuf.ByteString value) {
      checkByteStringIsUtf8(value);
        title_ = value.toStringUtf8();

    }

    public static final int ORIGINAL_TITLE_FIELD_NUMBER = 3;
    private java.lang.String originalTitle_;
    /**
     * <code>string original_title = 3;</code>
     * @return The originalTitle.
     */
    @java.lang.Override
    public java.lang.String getOriginalTitle() {
        return originalTitle_;
    }
    /**
     * <code>string original_title = 3;</code>
     * @return The bytes for originalTitle.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getOriginalTitleBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(originalTitle_);
    }
    /**
     * <code>string original_title = 3;</code>
     * @param value The originalTitle to set.
     */
    public final void setOriginalTitle(
        java.lang.String value) {
        java.lang.Class<?> valueClass = value.getClass();

        originalTitle_ = value;
    }
    /**
     * <code>string original_title = 3;</code>
     */
    private void clearOriginalTitle() {

        originalTitle_ = getDefaultInstance().getOriginalTitle();
    }
    /**
     * <code>string original_title = 3;</code>
     * @param value The bytes for originalTitle to set.
     */
    private void setOriginalTitleBytes(
        com.google.protobuf.ByteString value) {
      checkByteStringIsUtf8(value);
        originalTitle_ = value.toStringUtf8();

    }

    public static final int OVERVIEW_FIELD_NUMBER = 4;
    private java.lang.String overview_;
    /**
     * <code>string overview = 4;</code>
     * @return The overview.
     */
    @java.lang.Override
    public java.lang.String getOverview() {
        return overview_;
    }
    /**
     * <code>string overview = 4;</code>
     * @return The bytes for overview.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getOverviewBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(overview_);
    }
    /**
     * <code>string overview = 4;</code>
     * @param value The overview to set.
     */
    public final void setOverview(
        java.lang.String value) {
        java.lang.Class<?> valueClass = value.getClass();

        overview_ = value;
    }
    /**
     * <code>string overview = 4;</code>
     */
    private void clearOverview() {

        overview_ = getDefaultInstance().getOverview();
    }
    /**
     * <code>string overview = 4;</code>
     * @param value The bytes for overview to set.
     */
    private void setOverviewBytes(
        com.google.protobuf.ByteString value) {
      checkByteStringIsUtf8(value);
        overview_ = value.toStringUtf8();

    }

    public static final int POSTER_URL_FIELD_NUMBER = 5;
    private java.lang.String posterUrl_;
    /**
     * <code>string poster_url = 5;</code>
     * @return The posterUrl.
     */
    @java.lang.Override
    public java.lang.String getPosterUrl() {
        return posterUrl_;
    }
    /**
     * <code>string poster_url = 5;</code>
     * @return The bytes for posterUrl.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getPosterUrlBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(posterUrl_);
    }
    /**
     * <code>string poster_url = 5;</code>
     * @param value The posterUrl to set.
     */
    public final void setPosterUrl(
        java.lang.String value) {
        java.lang.Class<?> valueClass = value.getClass();

        posterUrl_ = value;
    }
    /**
     * <code>string poster_url = 5;</code>
     */
    private void clearPosterUrl() {

        posterUrl_ = getDefaultInstance().getPosterUrl();
    }
    /**
     * <code>string poster_url = 5;</code>
     * @param value The bytes for posterUrl to set.
     */
    private void setPosterUrlBytes(
        com.google.protobuf.ByteString value) {
      checkByteStringIsUtf8(value);
        posterUrl_ = value.toStringUtf8();

    }

    public static final int BACKDROP_URL_FIELD_NUMBER = 6;
    private java.lang.String backdropUrl_;
    /**
     * <code>string backdrop_url = 6;</code>
     * @return The backdropUrl.
     */
    @java.lang.Override
    public java.lang.String getBackdropUrl() {
        return backdropUrl_;
    }
    /**
     * <code>string backdrop_url = 6;</code>
     * @return The bytes for backdropUrl.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getBackdropUrlBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(backdropUrl_);
    }
    /**
     * <code>string backdrop_url = 6;</code>
     * @param value The backdropUrl to set.
     */
    public final void setBackdropUrl(
        java.lang.String value) {
        java.lang.Class<?> valueClass = value.getClass();

        backdropUrl_ = value;
    }
    /**
     * <code>string backdrop_url = 6;</code>
     */
    private void clearBackdropUrl() {

        backdropUrl_ = getDefaultInstance().getBackdropUrl();
    }
    /**
     * <code>string backdrop_url = 6;</code>
     * @param value The bytes for backdropUrl to set.
     */
    private void setBackdropUrlBytes(
        com.google.protobuf.ByteString value) {
      checkByteStringIsUtf8(value);
        backdropUrl_ = value.toStringUtf8();

    }

    public static final int RELEASE_YEAR_FIELD_NUMBER = 7;
    private int releaseYear_;
    /**
     * <code>int32 release_year = 7;</code>
     * @return The releaseYear.
     */
    @java.lang.Override
    public int getReleaseYear() {
        return releaseYear_;
    }
    /**
     * <code>int32 release_year = 7;</code>
     * @param value The releaseYear to set.
     */
    public final void setReleaseYear(int value) {

        releaseYear_ = value;
    }
    /**
     * <code>int32 release_year = 7;</code>
     */
    private void clearReleaseYear() {

        releaseYear_ = 0;
    }

    public static final int RATING_FIELD_NUMBER = 8;
    private double rating_;
    /**
     * <code>double rating = 8;</code>
     * @return The rating.
     */
    @java.lang.Override
    public double getRating() {
        return rating_;
    }
    /**
     * <code>double rating = 8;</code>
     * @param value The rating to set.
     */
    public final void setRating(double value) {

        rating_ = value;
    }
    /**
     * <code>double rating = 8;</code>
     */
    private void clearRating() {

        rating_ = 0D;
    }

    public static final int MEDIA_TYPE_FIELD_NUMBER = 9;
    private java.lang.String mediaType_;
    /**
     * <code>string media_type = 9;</code>
     * @return The mediaType.
     */
    @java.lang.Override
    public java.lang.String getMediaType() {
        return mediaType_;
    }
    /**
     * <code>string media_type = 9;</code>
     * @return The bytes for mediaType.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getMediaTypeBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(mediaType_);
    }
    /**
     * <code>string media_type = 9;</code>
     * @param value The mediaType to set.
     */
    public final void setMediaType(
        java.lang.String value) {
        java.lang.Class<?> valueClass = value.getClass();

        mediaType_ = value;
    }
    /**
     * <code>string media_type = 9;</code>
     */
    private void clearMediaType() {

        mediaType_ = getDefaultInstance().getMediaType();
    }
    /**
     * <code>string media_type = 9;</code>
     * @param value The bytes for mediaType to set.
     */
    private void setMediaTypeBytes(
        com.google.protobuf.ByteString value) {
      checkByteStringIsUtf8(value);
        mediaType_ = value.toStringUtf8();

    }

    public static final int XTREAM_MOVIE_STREAM_ID_FIELD_NUMBER = 10;
    /**
     * <code>int32 xtream_movie_stream_id = 10;</code>
     * @return Whether the xtreamMovieStreamId field is set.
     */
    public boolean hasXtreamMovieStreamId() {
      return xtreamMatchCase_ == 10;
    }
    /**
     * <code>int32 xtream_movie_stream_id = 10;</code>
     * @return The xtreamMovieStreamId.
     */
    @java.lang.Override
    public int getXtreamMovieStreamId() {
      if (xtreamMatchCase_ == 10) {
        return (java.lang.Integer) xtreamMatch_;
      }
      return 0;
    }
    /**
     * <code>int32 xtream_movie_stream_id = 10;</code>
     * @param value The xtreamMovieStreamId to set.
     */
    public final void setXtreamMovieStreamId(int value) {
      xtreamMatchCase_ = 10;
      xtreamMatch_ = value;
    }
    /**
     * <code>int32 xtream_movie_stream_id = 10;</code>
     */
    private void clearXtreamMovieStreamId() {
      if (xtreamMatchCase_ == 10) {
        xtreamMatchCase_ = 0;
        xtreamMatch_ = null;
      }
    }

    public static final int XTREAM_SERIES_ID_FIELD_NUMBER = 11;
    /**
     * <code>int32 xtream_series_id = 11;</code>
     * @return Whether the xtreamSeriesId field is set.
     */
    public boolean hasXtreamSeriesId() {
      return xtreamMatchCase_ == 11;
    }
    /**
     * <code>int32 xtream_series_id = 11;</code>
     * @return The xtreamSeriesId.
     */
    @java.lang.Override
    public int getXtreamSeriesId() {
      if (xtreamMatchCase_ == 11) {
        return (java.lang.Integer) xtreamMatch_;
      }
      return 0;
    }
    /**
     * <code>int32 xtream_series_id = 11;</code>
     * @param value The xtreamSeriesId to set.
     */
    public final void setXtreamSeriesId(int value) {
      xtreamMatchCase_ = 11;
      xtreamMatch_ = value;
    }
    /**
     * <code>int32 xtream_series_id = 11;</code>
     */
    private void clearXtreamSeriesId() {
      if (xtreamMatchCase_ == 11) {
        xtreamMatchCase_ = 0;
        xtreamMatch_ = null;
      }
    }

    public static final int LOGO_URL_FIELD_NUMBER = 12;
    private java.lang.String logoUrl_;
    /**
     * <code>string logo_url = 12;</code>
     * @return The logoUrl.
     */
    @java.lang.Override
    public java.lang.String getLogoUrl() {
        return logoUrl_;
    }
    /**
     * <code>string logo_url = 12;</code>
     * @return The bytes for logoUrl.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getLogoUrlBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(logoUrl_);
    }
    /**
     * <code>string logo_url = 12;</code>
     * @param value The logoUrl to set.
     */
    public final void setLogoUrl(
        java.lang.String value) {
        java.lang.Class<?> valueClass = value.getClass();

        logoUrl_ = value;
    }
    /**
     * <code>string logo_url = 12;</code>
     */
    private void clearLogoUrl() {

        logoUrl_ = getDefaultInstance().getLogoUrl();
    }
    /**
     * <code>string logo_url = 12;</code>
     * @param value The bytes for logoUrl to set.
     */
    private void setLogoUrlBytes(
        com.google.protobuf.ByteString value) {
      checkByteStringIsUtf8(value);
        logoUrl_ = value.toStringUtf8();

    }

    public static final int CERTIFICATION_FIELD_NUMBER = 13;
    private java.lang.String certification_;
    /**
     * <code>string certification = 13;</code>
     * @return The certification.
     */
    @java.lang.Override
    public java.lang.String getCertification() {
        return certification_;
    }
    /**
     * <code>string certification = 13;</code>
     * @return The bytes for certification.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getCertificationBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(certification_);
    }
    /**
     * <code>string certification = 13;</code>
     * @param value The certification to set.
     */
    public final void setCertification(
        java.lang.String value) {
        java.lang.Class<?> valueClass = value.getClass();

        certification_ = value;
    }
    /**
     * <code>string certification = 13;</code>
     */
    private void clearCertification() {

        certification_ = getDefaultInstance().getCertification();
    }
    /**
     * <code>string certification = 13;</code>
     * @param value The bytes for certification to set.
     */
    private void setCertificationBytes(
        com.google.protobuf.ByteString value) {
      checkByteStringIsUtf8(value);
        certification_ = value.toStringUtf8();

    }

    // Static entry points to the private mutators for code outside this class.
    public static void accessClearXtreamMatch(TmdbTrendingMatchedItem item) {
        item.clearXtreamMatch();
    }
    public static void accessClearTmdbId(TmdbTrendingMatchedItem item) {
        item.clearTmdbId();
    }
    public static void accessClearTitle(TmdbTrendingMatchedItem item) {
        item.clearTitle();
    }
    public static void accessSetTitleBytes(TmdbTrendingMatchedItem item, com.google.protobuf.ByteString value) {
        item.setTitleBytes(value);
    }
    public static void accessClearOriginalTitle(TmdbTrendingMatchedItem item) {
        item.clearOriginalTitle();
    }
    public static void accessSetOriginalTitleBytes(TmdbTrendingMatchedItem item, com.google.protobuf.ByteString value) {
        item.setOriginalTitleBytes(value);
    }
    public static void accessClearOverview(TmdbTrendingMatchedItem item) {
        item.clearOverview();
    }
    public static void accessSetOverviewBytes(TmdbTrendingMatchedItem item, com.google.protobuf.ByteString value) {
        item.setOverviewBytes(value);
    }
    public static void accessClearPosterUrl(TmdbTrendingMatchedItem item) {
        item.clearPosterUrl();
    }
    public static void accessSetPosterUrlBytes(TmdbTrendingMatchedItem item, com.google.protobuf.ByteString value) {
        item.setPosterUrlBytes(value);
    }
    public static void accessClearBackdropUrl(TmdbTrendingMatchedItem item) {
        item.clearBackdropUrl();
    }
    public static void accessSetBackdropUrlBytes(TmdbTrendingMatchedItem item, com.google.protobuf.ByteString value) {
        item.setBackdropUrlBytes(value);
    }
    public static void accessClearReleaseYear(TmdbTrendingMatchedItem item) {
        item.clearReleaseYear();
    }
    public static void accessClearRating(TmdbTrendingMatchedItem item) {
        item.clearRating();
    }
    public static void accessClearMediaType(TmdbTrendingMatchedItem item) {
        item.clearMediaType();
    }
    public static void accessSetMediaTypeBytes(TmdbTrendingMatchedItem item, com.google.protobuf.ByteString value) {
        item.setMediaTypeBytes(value);
    }
    public static void accessClearXtreamMovieStreamId(TmdbTrendingMatchedItem item) {
        item.clearXtreamMovieStreamId();
    }
    public static void accessClearXtreamSeriesId(TmdbTrendingMatchedItem item) {
        item.clearXtreamSeriesId();
    }
    public static void accessClearLogoUrl(TmdbTrendingMatchedItem item) {
        item.clearLogoUrl();
    }
    public static void accessSetLogoUrlBytes(TmdbTrendingMatchedItem item, com.google.protobuf.ByteString value) {
        item.setLogoUrlBytes(value);
    }
    public static void accessClearCertification(TmdbTrendingMatchedItem item) {
        item.clearCertification();
    }
    public static void accessSetCertificationBytes(TmdbTrendingMatchedItem item, com.google.protobuf.ByteString value) {
        item.setCertificationBytes(value);
    }

    public static com.torbevio.cbplayer.core.cache.TmdbTrendingMatchedItem parseFrom(
            java.nio.ByteBuffer data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }
    public static com.torbevio.cbplayer.core.cache.TmdbTrendingMatchedItem parseFrom(
            java.nio.ByteBuffer data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static com.torbevio.cbplayer.core.cache.TmdbTrendingMatchedItem parseFrom(
            com.google.protobuf.ByteString data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }
    public static com.torbevio.cbplayer.core.cache.TmdbTrendingMatchedItem parseFrom(
            com.google.protobuf.ByteString data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static com.torbevio.cbplayer.core.cache.TmdbTrendingMatchedItem parseFrom(byte[] data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }
    public static com.torbevio.cbplayer.core.cache.TmdbTrendingMatchedItem parseFrom(
            byte[] data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static com.torbevio.cbplayer.core.cache.TmdbTrendingMatchedItem parseFrom(java.io.InputStream input)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }
    public static com.torbevio.cbplayer.core.cache.TmdbTrendingMatchedItem parseFrom(
            java.io.InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static com.torbevio.cbplayer.core.cache.TmdbTrendingMatchedItem parseDelimitedFrom(java.io.InputStream input)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static com.torbevio.cbplayer.core.cache.TmdbTrendingMatchedItem parseDelimitedFrom(
            java.io.InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static com.torbevio.cbplayer.core.cache.TmdbTrendingMatchedItem parseFrom(
            com.google.protobuf.CodedInputStream input)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }
    public static com.torbevio.cbplayer.core.cache.TmdbTrendingMatchedItem parseFrom(
            com.google.protobuf.CodedInputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static TmdbTrendingMatchedItemBuilder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }
    public static TmdbTrendingMatchedItemBuilder newBuilder(com.torbevio.cbplayer.core.cache.TmdbTrendingMatchedItem prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    @java.lang.Override
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    public final java.lang.Object dynamicMethod(
            com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
            java.lang.Object arg0, java.lang.Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new com.torbevio.cbplayer.core.cache.TmdbTrendingMatchedItem();
            }
            case NEW_BUILDER: {
                return new TmdbTrendingMatchedItemBuilder(DEFAULT_INSTANCE);
            }
            case BUILD_MESSAGE_INFO: {
                java.lang.Object[] objects = new java.lang.Object[] {
                    "xtreamMatch_",
                    "xtreamMatchCase_",
                    "tmdbId_",
                    "title_",
                    "originalTitle_",
                    "overview_",
                    "posterUrl_",
                    "backdropUrl_",
                    "releaseYear_",
                    "rating_",
                    "mediaType_",
                    "logoUrl_",
                    "certification_",
                };
                java.lang.String info =
                    "\u0000\r\u0001\u0000\u0001\r\r\u0000\u0000\u0000\u0001\u0004\u0002\u0208\u0003\u0208" +
                    "\u0004\u0208\u0005\u0208\u0006\u0208\u0007\u0004\u0008\u0000\u0009\u0208\n7\u0000\u000b7" +
                    "\u0000\u000c\u0208\r\u0208";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                com.google.protobuf.Parser<com.torbevio.cbplayer.core.cache.TmdbTrendingMatchedItem> parser = PARSER;
                if (parser == null) {
                    synchronized (com.torbevio.cbplayer.core.cache.TmdbTrendingMatchedItem.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                new DefaultInstanceBasedParser<com.torbevio.cbplayer.core.cache.TmdbTrendingMatchedItem>(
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


    private static final com.torbevio.cbplayer.core.cache.TmdbTrendingMatchedItem DEFAULT_INSTANCE;
    static {
        DEFAULT_INSTANCE = new TmdbTrendingMatchedItem();
        com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
          TmdbTrendingMatchedItem.class, DEFAULT_INSTANCE);
    }
    public static com.torbevio.cbplayer.core.cache.TmdbTrendingMatchedItem getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<TmdbTrendingMatchedItem> PARSER;

    public static com.google.protobuf.Parser<TmdbTrendingMatchedItem> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
