package app.core;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.torbevio.cbplayer.core.cache.XtreamCatalogSeries;

/**
 * Builder for one cached series.
 */
public final class XtreamCatalogSeriesBuilder extends GeneratedMessageLite.Builder<XtreamCatalogSeries, XtreamCatalogSeriesBuilder> {
    public XtreamCatalogSeriesBuilder(XtreamCatalogSeries defaultInstance) {
        super(defaultInstance);
    }

    public final XtreamCatalogSeriesBuilder clearCategoryId() {
        copyOnWrite();
        XtreamCatalogSeries.access$1800((XtreamCatalogSeries) instance);
        return this;
    }

    public final XtreamCatalogSeriesBuilder clearCover() {
        copyOnWrite();
        XtreamCatalogSeries.access$700((XtreamCatalogSeries) instance);
        return this;
    }

    public final XtreamCatalogSeriesBuilder clearLastModified() {
        copyOnWrite();
        XtreamCatalogSeries.access$2100((XtreamCatalogSeries) instance);
        return this;
    }

    public final XtreamCatalogSeriesBuilder clearName() {
        copyOnWrite();
        XtreamCatalogSeries.access$400((XtreamCatalogSeries) instance);
        return this;
    }

    public final XtreamCatalogSeriesBuilder clearPlot() {
        copyOnWrite();
        XtreamCatalogSeries.access$1000((XtreamCatalogSeries) instance);
        return this;
    }

    public final XtreamCatalogSeriesBuilder clearRating() {
        copyOnWrite();
        XtreamCatalogSeries.access$1300((XtreamCatalogSeries) instance);
        return this;
    }

    public final XtreamCatalogSeriesBuilder clearRating5Based() {
        copyOnWrite();
        XtreamCatalogSeries.access$1600((XtreamCatalogSeries) instance);
        return this;
    }

    public final XtreamCatalogSeriesBuilder clearReleaseDate() {
        copyOnWrite();
        XtreamCatalogSeries.access$2400((XtreamCatalogSeries) instance);
        return this;
    }

    public final XtreamCatalogSeriesBuilder clearSeriesId() {
        copyOnWrite();
        XtreamCatalogSeries.access$200((XtreamCatalogSeries) instance);
        return this;
    }

    public final XtreamCatalogSeriesBuilder clearYoutubeTrailer() {
        copyOnWrite();
        XtreamCatalogSeries.access$2700((XtreamCatalogSeries) instance);
        return this;
    }

    public final XtreamCatalogSeriesBuilder setCategoryId(String value) {
        copyOnWrite();
        ((XtreamCatalogSeries) instance).setCategoryId(value);
        return this;
    }

    public final XtreamCatalogSeriesBuilder setCategoryIdBytes(ByteString string) {
        copyOnWrite();
        XtreamCatalogSeries.access$1900((XtreamCatalogSeries) instance, string);
        return this;
    }

    public final XtreamCatalogSeriesBuilder setCover(String value) {
        copyOnWrite();
        ((XtreamCatalogSeries) instance).setCover(value);
        return this;
    }

    public final XtreamCatalogSeriesBuilder setCoverBytes(ByteString string) {
        copyOnWrite();
        XtreamCatalogSeries.access$800((XtreamCatalogSeries) instance, string);
        return this;
    }

    public final XtreamCatalogSeriesBuilder setLastModified(String value) {
        copyOnWrite();
        ((XtreamCatalogSeries) instance).setLastModified(value);
        return this;
    }

    public final XtreamCatalogSeriesBuilder setLastModifiedBytes(ByteString string) {
        copyOnWrite();
        XtreamCatalogSeries.access$2200((XtreamCatalogSeries) instance, string);
        return this;
    }

    public final XtreamCatalogSeriesBuilder setName(String value) {
        copyOnWrite();
        ((XtreamCatalogSeries) instance).setName(value);
        return this;
    }

    public final XtreamCatalogSeriesBuilder setNameBytes(ByteString string) {
        copyOnWrite();
        XtreamCatalogSeries.access$500((XtreamCatalogSeries) instance, string);
        return this;
    }

    public final XtreamCatalogSeriesBuilder setPlot(String value) {
        copyOnWrite();
        ((XtreamCatalogSeries) instance).setPlot(value);
        return this;
    }

    public final XtreamCatalogSeriesBuilder setPlotBytes(ByteString string) {
        copyOnWrite();
        XtreamCatalogSeries.access$1100((XtreamCatalogSeries) instance, string);
        return this;
    }

    public final XtreamCatalogSeriesBuilder setRating(String value) {
        copyOnWrite();
        ((XtreamCatalogSeries) instance).setRating(value);
        return this;
    }

    public final XtreamCatalogSeriesBuilder setRating5Based(double value) {
        copyOnWrite();
        ((XtreamCatalogSeries) instance).setRating5Based(value);
        return this;
    }

    public final XtreamCatalogSeriesBuilder setRatingBytes(ByteString string) {
        copyOnWrite();
        XtreamCatalogSeries.access$1400((XtreamCatalogSeries) instance, string);
        return this;
    }

    public final XtreamCatalogSeriesBuilder setReleaseDate(String value) {
        copyOnWrite();
        ((XtreamCatalogSeries) instance).setReleaseDate(value);
        return this;
    }

    public final XtreamCatalogSeriesBuilder setReleaseDateBytes(ByteString string) {
        copyOnWrite();
        XtreamCatalogSeries.access$2500((XtreamCatalogSeries) instance, string);
        return this;
    }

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

    public final XtreamCatalogSeriesBuilder setYoutubeTrailerBytes(ByteString string) {
        copyOnWrite();
        XtreamCatalogSeries.access$2800((XtreamCatalogSeries) instance, string);
        return this;
    }
}
