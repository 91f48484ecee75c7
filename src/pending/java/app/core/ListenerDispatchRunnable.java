/*
 * Packs one deferred call into a Runnable: an int type picks which of thirty call shapes to run,
 * and run casts the stored target and argument to that shape's classes before calling it.
 * Twenty-nine of the shapes call a static method on a media or androidx class, passing target and
 * argument, and one calls receive on the target. The three fields are set once in the constructor,
 * so running the object again repeats the same call.
 */
package app.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.SurfaceTexture;
import android.graphics.Typeface;
import android.location.Location;
import android.media.metrics.NetworkEvent;
import android.media.metrics.PlaybackErrorEvent;
import android.media.metrics.PlaybackMetrics;
import android.media.metrics.PlaybackStateEvent;
import android.media.metrics.TrackChangeEvent;

import androidx.core.content.res.ResourcesCompat;
import androidx.core.location.LocationManagerCompat;
import androidx.core.util.Consumer;
import androidx.media3.common.SimpleBasePlayer;
import androidx.media3.common.Timeline;
import androidx.media3.common.VideoSize;
import androidx.media3.common.audio.AudioManagerCompat;
import androidx.media3.common.util.BackgroundThreadStateHandler;
import androidx.media3.common.util.ConditionVariable;
import androidx.media3.common.util.NetworkTypeObserver;
import androidx.media3.common.util.Util;
import androidx.media3.common.util.WakeLockManager;
import androidx.media3.common.util.WifiLockManager;
import androidx.media3.exoplayer.CodecParameters;
import androidx.media3.exoplayer.FormatHolder;
import androidx.media3.exoplayer.analytics.MediaMetricsListener;
import androidx.media3.exoplayer.audio.AudioRendererEventListener;
import androidx.media3.exoplayer.drm.OfflineLicenseHelper;
import androidx.media3.exoplayer.mediacodec.MediaCodecRenderer;
import androidx.media3.exoplayer.offline.DownloadHelper;
import androidx.media3.exoplayer.source.MediaSourceEventListener;
import androidx.media3.exoplayer.source.ads.AdsMediaSource;
import androidx.media3.exoplayer.source.preload.PreloadMediaSource;
import androidx.media3.exoplayer.video.VideoRendererEventListener;
import androidx.media3.exoplayer.video.spherical.SphericalGLSurfaceView;
import androidx.media3.ui.PlayerView;

import com.google.common.collect.ImmutableCollection;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicBoolean;

public final class ListenerDispatchRunnable implements Runnable {
    /**
     * Selects the case in run; values 0 to 28 pick a named case, and any other value, such as 29
     * or -1, falls to the default case.
     */
    public final int type;
    public final Object target;
    public final Object argument;

    /**
     * Nothing checks that target and argument match the classes the chosen type expects; a
     * mismatch surfaces only when run casts them and throws ClassCastException.
     */
    public ListenerDispatchRunnable(int type, Object target, Object argument) {
        this.type = type;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        // Every case returns straight after its one call, so a single run never reaches a second
        // case.
        switch (this.type) {
            case 0:
                // Timeline argument; case 19 passes a Timeline too, but to a PreloadMediaSource.
                AdsMediaSource.l((AdsMediaSource) this.target, (Timeline) this.argument);
                return;
            // The only case that calls an instance method on the target rather than a static
            // helper.
            case 1:
                ((ImmutableCollectionReceiver) this.target).receive((ImmutableCollection) this.argument);
                return;
            case 2:
                AudioManagerCompat.o((Context) this.target, (ConditionVariable) this.argument);
                return;
            case 3:
                // Cases 3 and 27 both carry CodecParameters, one for the audio event dispatcher
                // and one for the video event dispatcher.
                AudioRendererEventListener.EventDispatcher.a((AudioRendererEventListener.EventDispatcher) this.target, (CodecParameters) this.argument);
                return;
            case 4:
                AudioRendererEventListener.EventDispatcher.j((AudioRendererEventListener.EventDispatcher) this.target, (String) this.argument);
                return;
            case 5:
                BackgroundThreadStateHandler.o((BackgroundThreadStateHandler) this.target, (StateTransform) this.argument);
                return;
            case 6:
                DownloadHelper.O((DownloadHelper) this.target, (IOException) this.argument);
                return;
            case 7:
                DownloadHelper.a((DownloadHelper) this.target, (DownloadHelper.Callback) this.argument);
                return;
            case 8:
                // Consumer here is the androidx.core type imported above; case 15 names the media3
                // Consumer in full because the short name is taken.
                LocationManagerCompat.o((Consumer) this.target, (Location) this.argument);
                return;
            case 9:
                MediaCodecRenderer.o((MediaCodecRenderer) this.target, (FormatHolder) this.argument);
                return;
            case 10:
                // Cases 10 to 14 all target a MediaMetricsListener and differ only in the event
                // class the argument is cast to.
                MediaMetricsListener.I((MediaMetricsListener) this.target, (TrackChangeEvent) this.argument);
                return;
            case 11:
                MediaMetricsListener.l((MediaMetricsListener) this.target, (NetworkEvent) this.argument);
                return;
            case 12:
                MediaMetricsListener.o((MediaMetricsListener) this.target, (PlaybackErrorEvent) this.argument);
                return;
            case 13:
                MediaMetricsListener.O((MediaMetricsListener) this.target, (PlaybackMetrics) this.argument);
                return;
            case 14:
                MediaMetricsListener.a((MediaMetricsListener) this.target, (PlaybackStateEvent) this.argument);
                return;
            case 15:
                // Here the Consumer is the target and the MediaSourceEventListener is the
                // argument.
                MediaSourceEventListener.EventDispatcher.o((androidx.media3.common.util.Consumer) this.target, (MediaSourceEventListener) this.argument);
                return;
            case 16:
                NetworkTypeObserver.o((NetworkTypeObserver) this.target, (Context) this.argument);
                return;
            case 17:
                // FutureSetter is the argument here but the target in case 23.
                OfflineLicenseHelper.O((OfflineLicenseHelper) this.target, (FutureSetter) this.argument);
                return;
            case 18:
                PlayerView.o((PlayerView) this.target, (Bitmap) this.argument);
                return;
            case 19:
                PreloadMediaSource.b((PreloadMediaSource) this.target, (Timeline) this.argument);
                return;
            case 20:
                ResourcesCompat.FontCallback.o((ResourcesCompat.FontCallback) this.target, (Typeface) this.argument);
                return;
            case 21:
                SimpleBasePlayer.ᴉ((SimpleBasePlayer) this.target, (PendingResult) this.argument);
                return;
            case 22:
                SphericalGLSurfaceView.O((SphericalGLSurfaceView) this.target, (SurfaceTexture) this.argument);
                return;
            case 23:
                // Pairs a FutureSetter target with a PendingResult argument; case 21 passes a
                // PendingResult to a SimpleBasePlayer instead.
                Util.O((FutureSetter) this.target, (PendingResult) this.argument);
                return;
            case 24:
                // Cases 24 to 27 all target the video event dispatcher, with a String, VideoSize,
                // Exception or CodecParameters argument.
                VideoRendererEventListener.EventDispatcher.e((VideoRendererEventListener.EventDispatcher) this.target, (String) this.argument);
                return;
            case 25:
                VideoRendererEventListener.EventDispatcher.b((VideoRendererEventListener.EventDispatcher) this.target, (VideoSize) this.argument);
                return;
            case 26:
                VideoRendererEventListener.EventDispatcher.O((VideoRendererEventListener.EventDispatcher) this.target, (Exception) this.argument);
                return;
            case 27:
                VideoRendererEventListener.EventDispatcher.g((VideoRendererEventListener.EventDispatcher) this.target, (CodecParameters) this.argument);
                return;
            case 28:
                // Case 28 and the default both take an AtomicBoolean argument, for WakeLockManager
                // and WifiLockManager respectively.
                WakeLockManager.O((WakeLockManager) this.target, (AtomicBoolean) this.argument);
                return;
            // Reached for type 29 and for every value outside 0 to 28.
            default:
                WifiLockManager.O((WifiLockManager) this.target, (AtomicBoolean) this.argument);
                return;
        }
    }
}
