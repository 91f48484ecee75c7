/*
 * Packs many small media3 callbacks into one class. Each instance captures a target and an
 * argument. When a listener set, consumer or extractor factory calls it, the method called, and
 * for accept and invoke(Object) also the type value, selects a helper that receives the target,
 * the argument and the caller's parameter. invoke(Object, FlagSet), both createExtractors methods
 * and the setters ignore type. All casts happen at call time, so target and argument must have the
 * classes the selected branch expects or a ClassCastException is thrown.
 */
package app.core;

import android.net.Uri;

import androidx.media3.common.AdPlaybackState;
import androidx.media3.common.AudioAttributes;
import androidx.media3.common.DeviceInfo;
import androidx.media3.common.FlagSet;
import androidx.media3.common.Format;
import androidx.media3.common.Metadata;
import androidx.media3.common.PlaybackParameters;
import androidx.media3.common.Player;
import androidx.media3.common.TrackSelectionParameters;
import androidx.media3.common.Tracks;
import androidx.media3.common.VideoSize;
import androidx.media3.common.text.CueGroup;
import androidx.media3.common.util.Consumer;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector;
import androidx.media3.exoplayer.drm.KeyRequestInfo;
import androidx.media3.exoplayer.hls.HlsInterstitialsAdsLoader;
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory;
import androidx.media3.exoplayer.source.MediaLoadData;
import androidx.media3.exoplayer.source.MediaSourceEventListener;
import androidx.media3.exoplayer.source.ads.AdsMediaSource;
import androidx.media3.extractor.Extractor;
import androidx.media3.extractor.ExtractorsFactory;
import androidx.media3.extractor.text.SubtitleParser;

import java.util.List;
import java.util.Map;

// type selects which callback the listener methods dispatch to
public final class PlayerEventConsumer implements ListenerSet.Event, ListenerSet.IterationFinishedEvent, ExtractorsFactory, Consumer {

    /**
     * Fixed at construction; only accept and invoke(Object) read it, and each has its own set of
     * cases.
     */
    public final int type;
    /**
     * The captured values passed to the helper; their expected classes depend on type and on which
     * interface method is called.
     */
    public final Object target;
	public final Object argument;

	public PlayerEventConsumer(int type, Object target, Object argument) {
		this.type = type;
		this.target = target;
		this.argument = argument;
	}

    @Override
    public void accept(Object p) {
        // Only 13 reaches the HLS interstitials helper; every other type, including those meant
        // for invoke, takes the event-dispatcher branch, with p treated as a
        // MediaSourceEventListener.
        switch (type) {
            case 13:
                HlsInterstitialsAdsLoader.O((AdsMediaSource) target, (AdPlaybackState) argument, (HlsInterstitialsAdsLoader.Listener) p);
                break;
            default:
                MediaSourceEventListener.EventDispatcher.a((MediaSourceEventListener.EventDispatcher) target, (MediaLoadData) argument, (MediaSourceEventListener) p);
                break;
        }
    }

	@Override
	public Extractor[] createExtractors() {
		// Ignores type: extractors come from the helper given the target as
		// DefaultMediaSourceFactory and the argument as Format.
		return DefaultMediaSourceFactory.o((DefaultMediaSourceFactory) target, (Format) argument);
	}

    @Override
    public void invoke(Object p) {
        // Types 0, 1, 2 and 4 to 10 each select the helper for their argument class, with the
        // target as the EventTime and p as the AnalyticsListener.
        switch (type) {
            case 0:
                DefaultAnalyticsCollector.F((AnalyticsListener.EventTime) target, (PlaybackParameters) argument, (AnalyticsListener) p);
                break;
            case 1:
                DefaultAnalyticsCollector.o((AnalyticsListener.EventTime) target, (TrackSelectionParameters) argument, (AnalyticsListener) p);
                break;
            case 2:
                DefaultAnalyticsCollector.ł((AnalyticsListener.EventTime) target, (Player.Commands) argument, (AnalyticsListener) p);
                break;
            case 4:
                DefaultAnalyticsCollector.c((AnalyticsListener.EventTime) target, (AudioAttributes) argument, (AnalyticsListener) p);
                break;
            case 5:
                DefaultAnalyticsCollector.B((AnalyticsListener.EventTime) target, (Metadata) argument, (AnalyticsListener) p);
                break;
            case 6:
                DefaultAnalyticsCollector.u((AnalyticsListener.EventTime) target, (Tracks) argument, (AnalyticsListener) p);
                break;
            case 7:
                DefaultAnalyticsCollector.ǀ((AnalyticsListener.EventTime) target, (KeyRequestInfo) argument, (AnalyticsListener) p);
                break;
            case 8:
                DefaultAnalyticsCollector.K((AnalyticsListener.EventTime) target, (List) argument, (AnalyticsListener) p);
                break;
            case 9:
                DefaultAnalyticsCollector.x((AnalyticsListener.EventTime) target, (DeviceInfo) argument, (AnalyticsListener) p);
                break;
            case 10:
                DefaultAnalyticsCollector.m((AnalyticsListener.EventTime) target, (VideoSize) argument, (AnalyticsListener) p);
                break;
            // Every unmatched type, such as 3, 13 or a negative value, lands here and treats the
            // argument as a CueGroup.
            default:
                DefaultAnalyticsCollector.c0((AnalyticsListener.EventTime) target, (CueGroup) argument, (AnalyticsListener) p);
                break;
        }
    }

	@Override
	public Extractor[] createExtractors(Uri uri, Map map) {
		// The overload that takes a URI and response headers hands this factory to
		// ExtractorFactories instead of reading type.
		return ExtractorFactories.createExtractors(this, uri, map);
	}

	@Override
	public ExtractorsFactory experimentalSetCodecsToParseWithinGopSampleDependencies(int i) {
		return ExtractorFactories.setCodecsToParseWithinGop(this, i);
	}

	@Override
	public ExtractorsFactory experimentalSetTextTrackTranscodingEnabled(boolean z) {
		return ExtractorFactories.setTextTrackTranscoding(this, z);
	}

    @Override
    public void invoke(Object p, FlagSet flagset) {
        // Runs after an iteration over listeners, with the flags of the events raised; the target
        // must be the collector and the argument the Player.
        DefaultAnalyticsCollector.y((DefaultAnalyticsCollector) target, (Player) argument, (AnalyticsListener) p, flagset);
    }

	@Override
	public ExtractorsFactory setSubtitleParserFactory(SubtitleParser.Factory factory) {
		return ExtractorFactories.setSubtitleParser(this, factory);
	}
}
