/*
 * Holds a numeric selector and three untyped arguments, and on run casts the arguments to the
 * types the selected call expects and makes that single static call. Nothing is checked
 * beforehand, so the caller must pair each kind with arguments of the right types or run fails
 * with a ClassCastException. Case 6 is the only branch with its own logic: it looks up an emoji
 * font loader, hands it the executor, and starts loading.
 */
package app.core;

import android.content.Context;
import android.media.AudioTrack;
import android.os.Handler;

import androidx.media3.common.Format;
import androidx.media3.common.MediaItem;
import androidx.media3.common.Timeline;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.common.util.Util;
import androidx.media3.exoplayer.DecoderReuseEvaluation;
import androidx.media3.exoplayer.audio.AudioRendererEventListener;
import androidx.media3.exoplayer.audio.AudioTrackAudioOutput;
import androidx.media3.exoplayer.drm.DrmSessionEventListener;
import androidx.media3.exoplayer.drm.KeyRequestInfo;
import androidx.media3.exoplayer.source.MediaSource;
import androidx.media3.exoplayer.source.ads.ServerSideAdInsertionMediaSource;
import androidx.media3.exoplayer.source.preload.BasePreloadManager;
import androidx.media3.exoplayer.video.VideoRendererEventListener;

import com.google.common.collect.ImmutableMap;

import java.util.concurrent.ThreadPoolExecutor;

import app.core.c3;
import app.core.g91;
import app.core.ql2;
import app.core.se0;
import app.core.tb;
import app.core.v32;
import app.core.v40;
import app.core.ve0;
import app.core.w23;
import app.core.xe0;
import app.core.yp0;

// Runs one of several deferred calls, chosen by kind, with up to three arguments.
public final class DispatchRunnable implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * The selector comes second, after first, and any int is accepted since nothing here checks
     * its range.
     */
    public DispatchRunnable(Object first, int kind, Object second, Object third) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override public void run() {
        // Kinds 0 to 9 each map to one call; every other value, negative or 10 and up, falls to
        // the default video dispatcher call.
        switch (kind) {
            case 0: AudioRendererEventListener.EventDispatcher.e((AudioRendererEventListener.EventDispatcher) first, (Format) second, (DecoderReuseEvaluation) third); return;
            case 1: AudioTrackAudioOutput.o((AudioTrack) first, (Handler) second, (ListenerSet) third); return;
            case 2: BasePreloadManager.a((BasePreloadManager) first, (MediaItem) second, (MediaSource) third); return;
            case 3: BasePreloadManager.l((BasePreloadManager) first, (MediaItem) second, (v32) third); return;
            case 4: DrmSessionEventListener.EventDispatcher.I((DrmSessionEventListener.EventDispatcher) first, (DrmSessionEventListener) second, (Exception) third); return;
            case 5: DrmSessionEventListener.EventDispatcher.b((DrmSessionEventListener.EventDispatcher) first, (DrmSessionEventListener) second, (KeyRequestInfo) third); return;
            case 6: {
                c3 spec = (c3) first;
                w23 checks = (w23) second;
                ThreadPoolExecutor executor = (ThreadPoolExecutor) third;
                try {
                    se0 result = v40.K((Context) spec.c);
                    // A null lookup is turned into an exception so the catch below reports it the
                    // same way as any other failure.
                    if (result == null) {
                        throw new RuntimeException("EmojiCompat font provider not available on this device.");
                    }
                    yp0 loader = (yp0) (ve0) result.O;
                    // The executor is stored on the loader while holding the monitor of loader.e,
                    // before b starts the load with an xe0 wrapping the checks and that same
                    // executor.
                    synchronized (loader.e) {
                        loader.g = executor;
                    }
                    ((ve0) result.O).b(new xe0(checks, executor));
                } catch (Throwable t) {
                    // Any failure, including the null-provider one above, goes to checks.U, and
                    // the executor is shut down so it accepts no further tasks.
                    checks.U(t);
                    executor.shutdown();
                }
                return;
            }
            case 7: ServerSideAdInsertionMediaSource.o((ServerSideAdInsertionMediaSource) first, (ImmutableMap) second, (Timeline) third); return;
            case 8: Util.l((g91) first, (ql2) second, (tb) third); return;
            // Here third is passed on without a cast.
            case 9: Util.o((ql2) first, (Runnable) second, third); return;
            default: VideoRendererEventListener.EventDispatcher.d((VideoRendererEventListener.EventDispatcher) first, (Format) second, (DecoderReuseEvaluation) third); return;
        }
    }
}
