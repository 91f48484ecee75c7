/*
 * Fills in or clears the fields of one cached series record: series id, name, category id, cover,
 * plot, release date, last-modified text, trailer and two ratings. Setters and clearers all follow
 * one pattern. copyOnWrite runs first, so the builder writes to its own copy rather than to a
 * message an earlier build() may have returned; then comes one call on that copy, then return this
 * so calls chain. Each string field has two setter forms, one taking a String and one a
 * ByteString. The clearers hand the instance to static clear methods of the message.
 */
package app.core;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.torbevio.cbplayer.core.cache.XtreamCatalogSeries;

/**
 * Builder for one cached series.
 */
public final class XtreamCatalogSeriesBuilder extends GeneratedMessageLite.Builder<XtreamCatalogSeries, XtreamCatalogSeriesBuilder> {
    /**
     * Starts from the series message's default instance, and fields that are not set keep their
     * defaults.
     */
    public XtreamCatalogSeriesBuilder(XtreamCatalogSeries defaultInstance) {
        super(defaultInstance);
    }

    /**
     * Clearing goes through a static method of the message that takes the instance as its
     * argument. copyOnWrite must run first, or the clear could reach a message that was already
     * built.
     */
    public final XtreamCatalogSeriesBuilder clearCategoryId() {
        copyOnWrite();
        XtreamCatalogSeries.clearCategoryId((XtreamCatalogSeries) instance);
        return this;
    }

    public final XtreamCatalogSeriesBuilder clearCover() {
        copyOnWrite();
        XtreamCatalogSeries.clearCover((XtreamCatalogSeries) instance);
        return this;
    }

    public final XtreamCatalogSeriesBuilder clearLastModified() {
        copyOnWrite();
        XtreamCatalogSeries.clearLastModified((XtreamCatalogSeries) instance);
        return this;
    }

    public final XtreamCatalogSeriesBuilder clearName() {
        copyOnWrite();
        XtreamCatalogSeries.clearName((XtreamCatalogSeries) instance);
        return this;
    }

    public final XtreamCatalogSeriesBuilder clearPlot() {
        copyOnWrite();
        XtreamCatalogSeries.clearPlot((XtreamCatalogSeries) instance);
        return this;
    }

    public final XtreamCatalogSeriesBuilder clearRating() {
        copyOnWrite();
        XtreamCatalogSeries.clearRating((XtreamCatalogSeries) instance);
        return this;
    }

    /**
     * Clears the numeric rating only; the text rating is cleared separately by clearRating.
     */
    public final XtreamCatalogSeriesBuilder clearRating5Based() {
        copyOnWrite();
        XtreamCatalogSeries.clearRating5Based((XtreamCatalogSeries) instance);
        return this;
    }

    public final XtreamCatalogSeriesBuilder clearReleaseDate() {
        copyOnWrite();
        XtreamCatalogSeries.clearReleaseDate((XtreamCatalogSeries) instance);
        return this;
    }

    /**
     * Clears the int series id. A protobuf int field reads as 0 once cleared.
     */
    public final XtreamCatalogSeriesBuilder clearSeriesId() {
        copyOnWrite();
        XtreamCatalogSeries.clearSeriesId((XtreamCatalogSeries) instance);
        return this;
    }

    public final XtreamCatalogSeriesBuilder clearYoutubeTrailer() {
        copyOnWrite();
        XtreamCatalogSeries.clearYoutubeTrailer((XtreamCatalogSeries) instance);
        return this;
    }

    public final XtreamCatalogSeriesBuilder setCategoryId(String value) {
        copyOnWrite();
        ((XtreamCatalogSeries) instance).setCategoryId(value);
        return this;
    }

    /**
     * ByteString form of setCategoryId, for callers that already hold the id as bytes. It passes
     * them to a static setter of the message instead of building a String first.
     */
    public final XtreamCatalogSeriesBuilder setCategoryIdBytes(ByteString string) {
        copyOnWrite();
        XtreamCatalogSeries.setCategoryIdBytes((XtreamCatalogSeries) instance, string);
        return this;
    }

    public final XtreamCatalogSeriesBuilder setCover(String value) {
        copyOnWrite();
        ((XtreamCatalogSeries) instance).setCover(value);
        return this;
    }

    public final XtreamCatalogSeriesBuilder setCoverBytes(ByteString string) {
        copyOnWrite();
        XtreamCatalogSeries.setCoverBytes((XtreamCatalogSeries) instance, string);
        return this;
    }

    public final XtreamCatalogSeriesBuilder setLastModified(String value) {
        copyOnWrite();
        ((XtreamCatalogSeries) instance).setLastModified(value);
        return this;
    }

    public final XtreamCatalogSeriesBuilder setLastModifiedBytes(ByteString string) {
        copyOnWrite();
        XtreamCatalogSeries.setLastModifiedBytes((XtreamCatalogSeries) instance, string);
        return this;
    }

    public final XtreamCatalogSeriesBuilder setName(String value) {
        copyOnWrite();
        ((XtreamCatalogSeries) instance).setName(value);
        return this;
    }

    public final XtreamCatalogSeriesBuilder setNameBytes(ByteString string) {
        copyOnWrite();
        XtreamCatalogSeries.setNameBytes((XtreamCatalogSeries) instance, string);
        return this;
    }

    public final XtreamCatalogSeriesBuilder setPlot(String value) {
        copyOnWrite();
        ((XtreamCatalogSeries) instance).setPlot(value);
        return this;
    }

    /**
     * As with the other ByteString setters, the bytes go through a static method of the message,
     * while the String setter above calls the instance's own setter.
     */
    public final XtreamCatalogSeriesBuilder setPlotBytes(ByteString string) {
        copyOnWrite();
        XtreamCatalogSeries.setPlotBytes((XtreamCatalogSeries) instance, string);
        return this;
    }

    public final XtreamCatalogSeriesBuilder setRating(String value) {
        copyOnWrite();
        ((XtreamCatalogSeries) instance).setRating(value);
        return this;
    }

    /**
     * The numeric rating is a double set as given. It has no bytes form and is separate from the
     * text rating that setRating writes.
     */
    public final XtreamCatalogSeriesBuilder setRating5Based(double value) {
        copyOnWrite();
        ((XtreamCatalogSeries) instance).setRating5Based(value);
        return this;
    }

    public final XtreamCatalogSeriesBuilder setRatingBytes(ByteString string) {
        copyOnWrite();
        XtreamCatalogSeries.setRatingBytes((XtreamCatalogSeries) instance, string);
        return this;
    }

    public final XtreamCatalogSeriesBuilder setReleaseDate(String value) {
        copyOnWrite();
        ((XtreamCatalogSeries) instance).setReleaseDate(value);
        return this;
    }

    public final XtreamCatalogSeriesBuilder setReleaseDateBytes(ByteString string) {
        copyOnWrite();
        XtreamCatalogSeries.setReleaseDateBytes((XtreamCatalogSeries) instance, string);
        return this;
    }

    /**
     * The series id is an int and, like the numeric rating, has only this one setter form.
     */
    public final XtreamCatalogSeriesBuilder setSeriesId(int value) {
        copyOnWrite();
        ((XtreamCatalogSeries) instance).setSeriesId(value);
        return this;
    }

    public final XtreamCatalogSeriesBuilder setYoutubeTrailer(String value) {
        copyOnWrite();
        ((XtreamCatalogSeries) instance).setYoutubeTrailer(value);
        return this;
    }

    /**
     * Last of the ByteString setters: the trailer is stored as whatever bytes the caller gives,
     * with no check here of what they contain.
     */
    public final XtreamCatalogSeriesBuilder setYoutubeTrailerBytes(ByteString string) {
        copyOnWrite();
        XtreamCatalogSeries.setYoutubeTrailerBytes((XtreamCatalogSeries) instance, string);
        return this;
    }
}
