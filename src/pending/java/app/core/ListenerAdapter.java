/*
 * Lets one small object stand in for many single-method callbacks from Media3, activity results,
 * input content and the splash screen. Each callback casts the stored target to the type it needs
 * and forwards the call, so the target must match the interface the adapter is registered as; a
 * mismatch shows up as a ClassCastException only when the callback fires. The kind field chooses
 * between two targets in accept and consume and is ignored by the other methods.
 */
package app.core;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.core.splashscreen.SplashScreen;
import androidx.core.view.inputmethod.InputConnectionCompat;
import androidx.core.view.inputmethod.InputContentInfoCompat;
import androidx.media3.common.FlagSet;
import androidx.media3.common.MediaItem;
import androidx.media3.common.Player;
import androidx.media3.common.SimpleBasePlayer;
import androidx.media3.common.TrackGroup;
import androidx.media3.common.util.Consumer;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.common.util.ParsableByteArray;
import androidx.media3.container.ReorderingBufferQueue;
import androidx.media3.datasource.ByteArrayDataSource;
import androidx.media3.datasource.cache.CacheWriter;
import androidx.media3.exoplayer.analytics.PlayerId;
import androidx.media3.exoplayer.audio.AudioCapabilities;
import androidx.media3.exoplayer.audio.AudioCapabilitiesReceiver;
import androidx.media3.exoplayer.audio.AudioTrackAudioOutputProvider;
import androidx.media3.exoplayer.drm.DrmSessionManager;
import androidx.media3.exoplayer.drm.DrmSessionManagerProvider;
import androidx.media3.exoplayer.offline.DownloadHelper;
import androidx.media3.exoplayer.offline.DownloadManager;
import androidx.media3.exoplayer.offline.ProgressiveDownloader;
import androidx.media3.exoplayer.scheduler.RequirementsWatcher;
import androidx.media3.exoplayer.source.ProgressiveMediaExtractor;
import androidx.media3.exoplayer.source.ProgressiveMediaSource;
import androidx.media3.exoplayer.source.preload.BasePreloadManager;
import androidx.media3.exoplayer.source.preload.RankingDataComparator;
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector;
import androidx.media3.exoplayer.trackselection.ExoTrackSelection;
import androidx.media3.exoplayer.trackselection.RandomTrackSelection;
import androidx.media3.exoplayer.trackselection.TrackSelectionUtil;
import androidx.media3.extractor.BinarySearchSeeker;
import androidx.media3.extractor.ExtractorsFactory;
import androidx.media3.extractor.FlacStreamMetadata;
import androidx.media3.extractor.mp4.FragmentedMp4Extractor;
import androidx.media3.extractor.text.CuesWithTiming;
import androidx.media3.extractor.text.SubtitleExtractor;
import androidx.media3.extractor.ts.SeiReader;

import com.torbevio.cbplayer.MainActivity;
import com.torbevio.cbplayer.feature.splash.SplashActivity;
import com.google.common.collect.ImmutableList;

import java.util.List;

public final class ListenerAdapter implements AudioCapabilitiesReceiver.Listener, RankingDataComparator.InvalidationListener, ByteArrayDataSource.UriResolver, DefaultTrackSelector.TrackInfo.Factory, DrmSessionManagerProvider, RequirementsWatcher.Listener, BinarySearchSeeker.SeekTimestampConverter, ReorderingBufferQueue.OutputConsumer, InputConnectionCompat.OnCommitContentListener, ActivityResultCallback, CacheWriter.ProgressListener, ProgressiveMediaExtractor.Factory, TrackSelectionUtil.AdaptiveTrackSelectionFactory, ListenerSet.IterationFinishedEvent, Callback, SplashScreen.KeepOnScreenCondition, Consumer {
    public final int kind;
    /**
     * Receiver of every forwarded call; final, so one adapter serves a single target for its whole
     * life.
     */
    public final Object target;

    public ListenerAdapter(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    /**
     * For any kind other than 17 this acts as a collector: each CuesWithTiming is appended to the
     * builder in target, in the order it arrives. With 17 the cue goes, together with the
     * extractor, to SubtitleExtractor's static helper.
     */
    @Override // androidx.media3.common.util.Consumer
    public void accept(java.lang.Object obj) {
        switch (this.kind) {
            case 17:
                SubtitleExtractor.o((SubtitleExtractor) this.target, (CuesWithTiming) obj);
                break;
            default:
                ((ImmutableList.Builder) this.target).add((CuesWithTiming) obj);
                break;
        }
    }

    /**
     * Receives a presentation timestamp and payload released from a ReorderingBufferQueue; kind 7
     * routes them to FragmentedMp4Extractor's helper and any other kind to SeiReader's, each with
     * the target instance.
     */
    @Override // androidx.media3.container.ReorderingBufferQueue.OutputConsumer
    public void consume(long j, ParsableByteArray parsableByteArray) {
        switch (this.kind) {
            case 7:
                FragmentedMp4Extractor.l((FragmentedMp4Extractor) this.target, j, parsableByteArray);
                break;
            default:
                SeiReader.o((SeiReader) this.target, j, parsableByteArray);
                break;
        }
    }

    /**
     * Builds track info for one renderer's TrackGroup from the DefaultTrackSelector.Parameters in
     * target; the renderer index and per-track format support are passed through unchanged.
     */
    @Override // androidx.media3.exoplayer.trackselection.DefaultTrackSelector.TrackInfo.Factory
    public List create(int i, TrackGroup trackGroup, int[] iArr) {
        return DefaultTrackSelector.O((DefaultTrackSelector.Parameters) this.target, i, trackGroup, iArr);
    }

    /**
     * Passes the RandomTrackSelection.Factory in target and the definition to that factory's
     * static helper.
     */
    @Override // androidx.media3.exoplayer.trackselection.TrackSelectionUtil.AdaptiveTrackSelectionFactory
    public ExoTrackSelection createAdaptiveTrackSelection(ExoTrackSelection.Definition definition) {
        return RandomTrackSelection.Factory.o((RandomTrackSelection.Factory) this.target, definition);
    }

    /**
     * Yields a ProgressiveMediaExtractor for the given PlayerId through
     * ProgressiveMediaSource.Factory's helper, using the ExtractorsFactory held in target.
     */
    @Override // androidx.media3.exoplayer.source.ProgressiveMediaExtractor.Factory
    public ProgressiveMediaExtractor createProgressiveMediaExtractor(PlayerId playerId) {
        return ProgressiveMediaSource.Factory.o((ExtractorsFactory) this.target, playerId);
    }

    /**
     * Every MediaItem is resolved through DownloadHelper's helper against the one
     * DrmSessionManager held in target.
     */
    @Override // androidx.media3.exoplayer.drm.DrmSessionManagerProvider
    public DrmSessionManager get(MediaItem mediaItem) {
        return DownloadHelper.l((DrmSessionManager) this.target, mediaItem);
    }

    /**
     * ListenerSet calls this once an iteration of listener events finishes, with the combined
     * FlagSet; the listener arrives untyped and is cast to Player.Listener.
     */
    @Override // androidx.media3.common.util.ListenerSet.IterationFinishedEvent
    public void invoke(java.lang.Object obj, FlagSet flagSet) {
        SimpleBasePlayer.v((SimpleBasePlayer) this.target, (Player.Listener) obj, flagSet);
    }

    /**
     * Delivers the ActivityResult to MainActivity.onVpnAutoConnectResult along with the activity
     * in target.
     */
    @Override // androidx.activity.result.ActivityResultCallback
    public void onActivityResult(java.lang.Object obj) {
        MainActivity.onVpnAutoConnectResult((MainActivity) this.target, (ActivityResult) obj);
    }

    @Override // androidx.media3.exoplayer.audio.AudioCapabilitiesReceiver.Listener
    public void onAudioCapabilitiesChanged(AudioCapabilities audioCapabilities) {
        ((AudioTrackAudioOutputProvider) this.target).onAudioCapabilitiesChanged(audioCapabilities);
    }

    /**
     * The returned boolean tells the input method whether the committed content was accepted for
     * the View in target.
     */
    @Override // androidx.core.view.inputmethod.InputConnectionCompat.OnCommitContentListener
    public boolean onCommitContent(InputContentInfoCompat inputContentInfoCompat, int i, Bundle bundle) {
        return InputConnectionCompat.o((View) this.target, inputContentInfoCompat, i, bundle);
    }

    /**
     * The three longs are request length, bytes cached so far and newly cached bytes, forwarded
     * with the ProgressiveDownloader in target.
     */
    @Override // androidx.media3.datasource.cache.CacheWriter.ProgressListener
    public void onProgress(long j, long j2, long j3) {
        ProgressiveDownloader.o((ProgressiveDownloader) this.target, j, j2, j3);
    }

    /**
     * Invalidating the preload manager makes it re-evaluate its preloading after the ranking data
     * changes.
     */
    @Override // androidx.media3.exoplayer.source.preload.RankingDataComparator.InvalidationListener
    public void onRankingDataComparatorInvalidated() {
        ((BasePreloadManager) this.target).invalidate();
    }

    /**
     * The int is the bitmask of requirements not met, handed on with the watcher and the
     * DownloadManager in target.
     */
    @Override // androidx.media3.exoplayer.scheduler.RequirementsWatcher.Listener
    public void onRequirementsStateChanged(RequirementsWatcher requirementsWatcher, int i) {
        DownloadManager.o((DownloadManager) this.target, requirementsWatcher, i);
    }

    @Override // androidx.media3.datasource.ByteArrayDataSource.UriResolver
    public byte[] resolve(Uri uri) {
        return ByteArrayDataSource.o((byte[]) this.target, uri);
    }

    /**
     * The splash screen stays up while SplashActivity.isLoadingState reports true for the activity
     * in target; the condition is checked repeatedly, so it should stay cheap.
     */
    @Override // androidx.core.splashscreen.SplashScreen.KeepOnScreenCondition
    public boolean shouldKeepOnScreen() {
        return SplashActivity.isLoadingState((SplashActivity) this.target);
    }

    /**
     * FLAC binary search seeking works in sample numbers; e.g. at 44100 Hz, 1000000 µs maps to
     * sample 44100.
     */
    @Override // androidx.media3.extractor.BinarySearchSeeker.SeekTimestampConverter
    public long timeUsToTargetTime(long j) {
        return ((FlacStreamMetadata) this.target).getSampleNumber(j);
    }
}
