/*
 * Multi-role media3 factory. One object serves as progressive-extractor factory, HLS
 * chunk-extractor factory, extractors factory and ID3 frame predicate, and each role delegates
 * straight to a library or helper call. Of these, createExtractors() branches on the variant: 8
 * yields Mp3 extractors, 10 yields Mp4 extractors, and any other value yields Ogg extractors. The
 * static helpers are thin casts and field reads over Android platform types such as notification
 * channels, signing info and MediaParser seek points and track data.
 */
package app.core;

import android.app.NotificationChannel;
import android.app.NotificationChannelGroup;
import android.app.Person;
import android.content.pm.PackageInfo;
import android.content.pm.SigningInfo;
import android.media.MediaFormat;
import android.media.MediaParser;
import android.media.metrics.LogSessionId;
import android.net.Uri;

import androidx.media3.common.Format;
import androidx.media3.common.util.TimestampAdjuster;
import androidx.media3.exoplayer.analytics.PlayerId;
import androidx.media3.exoplayer.hls.HlsExtractorFactory;
import androidx.media3.exoplayer.hls.HlsMediaChunkExtractor;
import androidx.media3.exoplayer.hls.MediaParserHlsMediaChunkExtractor;
import androidx.media3.exoplayer.source.MediaParserExtractorAdapter;
import androidx.media3.exoplayer.source.ProgressiveMediaExtractor;
import androidx.media3.extractor.Extractor;
import androidx.media3.extractor.ExtractorInput;
import androidx.media3.extractor.ExtractorsFactory;
import androidx.media3.extractor.metadata.id3.Id3Decoder;
import androidx.media3.extractor.mp3.Mp3Extractor;
import androidx.media3.extractor.mp4.Mp4Extractor;
import androidx.media3.extractor.ogg.OggExtractor;
import androidx.media3.extractor.text.SubtitleParser;

import java.io.IOException;
import java.util.List;
import java.util.Map;

public final class MediaExtractorFactory implements ProgressiveMediaExtractor.Factory, HlsExtractorFactory, ExtractorsFactory, Id3Decoder.FramePredicate {
    /**
     * Set once by the creator; createExtractors() is the one method here that branches on it.
     */
    public final int variant;

    public MediaExtractorFactory(int i) {
        this.variant = i;
    }

    /**
     * Like the other cast helpers, this throws ClassCastException for an object of another type,
     * while a null argument passes through the cast as null.
     */
    public static Person asPerson(Object o) {
        return (Person) o;
    }

    public static NotificationChannel asNotificationChannel(Object o) {
        return (NotificationChannel) o;
    }

    /**
     * Reads the public field directly, so a null PackageInfo throws NullPointerException; the same
     * holds for mediaFormatOf and positionOf.
     */
    public static SigningInfo signingInfoOf(PackageInfo info) {
        return info.signingInfo;
    }

    public static MediaFormat mediaFormatOf(MediaParser.TrackData data) {
        return data.mediaFormat;
    }

    /**
     * Returns MediaParser's shared seek point for the start of the stream.
     */
    public static MediaParser.SeekPoint startSeekPoint() {
        return MediaParser.SeekPoint.START;
    }

    public static MediaParser.SeekPoint asSeekPoint(Object o) {
        return (MediaParser.SeekPoint) o;
    }

    /**
     * Returns the platform constant meaning that no log session is attached.
     */
    public static LogSessionId noLogSessionId() {
        return LogSessionId.LOG_SESSION_ID_NONE;
    }

    public static NotificationChannelGroup asNotificationChannelGroup(Object o) {
        return (NotificationChannelGroup) o;
    }

    /**
     * Reads the seek point's byte position in the stream.
     */
    public static long positionOf(MediaParser.SeekPoint point) {
        return point.position;
    }

    @Override // androidx.media3.exoplayer.source.ProgressiveMediaExtractor.Factory
    public final ProgressiveMediaExtractor createProgressiveMediaExtractor(PlayerId playerId) {
        // Each call builds a MediaParser-backed progressive extractor bound to the given player
        // id.
        return MediaParserExtractorAdapter.o(playerId);
    }

    @Override // androidx.media3.exoplayer.hls.HlsExtractorFactory
    public final HlsExtractorFactory experimentalParseSubtitlesDuringExtraction(boolean z) {
        // Like the other HLS option methods, this hands the factory and the option to
        // HlsFactoryWrappers and returns whatever factory comes back.
        return HlsFactoryWrappers.withEnabled(this, z);
    }

    @Override // androidx.media3.exoplayer.hls.HlsExtractorFactory
    public final HlsExtractorFactory experimentalSetCodecsToParseWithinGopSampleDependencies_2(int i) {
        return HlsFactoryWrappers.withOption(this, i);
    }

    @Override // androidx.media3.exoplayer.hls.HlsExtractorFactory
    public final Format getOutputTextFormat(Format format) {
        // Asks HlsFactoryWrappers for the text format this factory outputs for the given format.
        return HlsFactoryWrappers.withFormat(this, format);
    }

    @Override // androidx.media3.exoplayer.hls.HlsExtractorFactory
    public final HlsExtractorFactory setSubtitleParserFactory_2(SubtitleParser.Factory factory) {
        return HlsFactoryWrappers.withSubtitleParser(this, factory);
    }

    @Override // androidx.media3.extractor.metadata.id3.Id3Decoder.FramePredicate
    public final boolean evaluate(int i, int i2, int i3, int i4, int i5) {
        // Forwards the ID3 major version and the four frame-id values to Mp3Extractor unchanged,
        // so that call alone decides which frames are decoded.
        return Mp3Extractor.l(i, i2, i3, i4, i5);
    }

    @Override // androidx.media3.exoplayer.hls.HlsExtractorFactory
    public final HlsMediaChunkExtractor createExtractor(Uri uri, Format format, List list, TimestampAdjuster timestampAdjuster, Map map, ExtractorInput extractorInput, PlayerId playerId) throws IOException {
        // Builds a MediaParser-based chunk extractor from the segment URI, format, muxed caption
        // formats, timestamp adjuster, response headers, the already-opened input and the player
        // id; IOException propagates to the caller.
        return MediaParserHlsMediaChunkExtractor.o(uri, format, list, timestampAdjuster, map, extractorInput, playerId);
    }

    @Override // androidx.media3.extractor.ExtractorsFactory
    public final Extractor[] createExtractors() {
        int i = this.variant;
        if (i != 8) {
            // Worked case: variant 10 returns Mp4Extractor.I(), while variants 0, 3 or 9 all fall
            // through to OggExtractor.o().
            return i != 10 ? OggExtractor.o() : Mp4Extractor.I();
        }
        // Only variant 8 reaches the Mp3 extractor array.
        return Mp3Extractor.O();
    }

    @Override // androidx.media3.extractor.ExtractorsFactory
    public final ExtractorsFactory experimentalSetTextTrackTranscodingEnabled(boolean z) {
        int i = this.variant;
        // Like the other ExtractorsFactory setters, this forwards the factory and the option to
        // ExtractorFactories, which supplies the factory to use.
        return ExtractorFactories.withTextTrackTranscodingEnabled(this, z);
    }

    @Override // androidx.media3.extractor.ExtractorsFactory
    public final Extractor[] createExtractors(Uri uri, Map map) {
        int i = this.variant;
        // The URI-aware overload leaves the choice to ExtractorFactories, passing this factory
        // with the URI and response headers.
        return ExtractorFactories.createExtractors(this, uri, map);
    }

    @Override // androidx.media3.extractor.ExtractorsFactory
    public final ExtractorsFactory experimentalSetCodecsToParseWithinGopSampleDependencies(int i) {
        int i2 = this.variant;
        return ExtractorFactories.withCodecsToParseWithinGop(this, i);
    }

    @Override // androidx.media3.extractor.ExtractorsFactory
    public final ExtractorsFactory setSubtitleParserFactory(SubtitleParser.Factory factory) {
        int i = this.variant;
        return ExtractorFactories.withSubtitleParserFactory(this, factory);
    }
}
