/*
 * Read-only accessors of a protobuf-lite message and its builder: a trending TMDB item together
 * with its Xtream ids. Each text field has a Bytes twin that returns its UTF-8 ByteString.
 * getXtreamMatchCase tells which of the two Xtream ids holds the match; as with any protobuf
 * oneof, the unset one reads 0.
 */
package app.core;

/**
 * Read access of a trending item matched with the catalogue.
 */
public interface TmdbTrendingMatchedItemOrBuilder extends ProtoMessageOrBuilder2 {
    XtreamMatchCase getXtreamMatchCase();
    int getTmdbId();
    String getTitle();
    com.google.protobuf.ByteString getTitleBytes();
    String getOriginalTitle();
    com.google.protobuf.ByteString getOriginalTitleBytes();
    String getOverview();
    com.google.protobuf.ByteString getOverviewBytes();
    String getPosterUrl();
    com.google.protobuf.ByteString getPosterUrlBytes();
    String getBackdropUrl();
    com.google.protobuf.ByteString getBackdropUrlBytes();
    int getReleaseYear();
    double getRating();
    String getMediaType();
    com.google.protobuf.ByteString getMediaTypeBytes();
    int getXtreamMovieStreamId();
    int getXtreamSeriesId();
    String getLogoUrl();
    com.google.protobuf.ByteString getLogoUrlBytes();
    String getCertification();
    com.google.protobuf.ByteString getCertificationBytes();
}
