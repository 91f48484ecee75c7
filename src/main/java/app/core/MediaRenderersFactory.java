/*
 * Media3 RenderersFactory that gives each player one video, one audio, one text and one metadata
 * renderer. The video renderer uses the selector given at construction, or the library default for
 * the two-argument form. The CodecSupportConfig goes to the audio renderer in its codec-selector
 * position. All renderers report through the event handler and listeners the player passes in.
 */
package app.core;

import android.content.Context;
import android.os.Handler;

import androidx.media3.exoplayer.BaseRenderer;
import androidx.media3.exoplayer.Renderer;
import androidx.media3.exoplayer.RenderersFactory;
import androidx.media3.exoplayer.audio.AudioRendererEventListener;
import androidx.media3.exoplayer.audio.DefaultAudioSink;
import androidx.media3.exoplayer.audio.MediaCodecAudioRenderer;
import androidx.media3.exoplayer.mediacodec.MediaCodecSelector;
import androidx.media3.exoplayer.metadata.MetadataOutput;
import androidx.media3.exoplayer.metadata.MetadataRenderer;
import androidx.media3.exoplayer.text.TextOutput;
import androidx.media3.exoplayer.text.TextRenderer;
import androidx.media3.exoplayer.video.MediaCodecVideoRenderer;
import androidx.media3.exoplayer.video.VideoRendererEventListener;

public final class MediaRenderersFactory implements RenderersFactory {
    public final Context context;
    public final CodecSupportConfig audioCapabilities;
    public final MediaCodecSelector videoCodecSelector;

    /**
     * Falls back to MediaCodecSelector.DEFAULT for video.
     */
    public MediaRenderersFactory(Context context, CodecSupportConfig audioCapabilities) {
        this(context, MediaCodecSelector.DEFAULT, audioCapabilities);
    }

    // The pooled players choose video decoders through their own selector.
    public MediaRenderersFactory(Context context, MediaCodecSelector videoCodecSelector, CodecSupportConfig audioCapabilities) {
        this.context = context;
        this.videoCodecSelector = videoCodecSelector;
        this.audioCapabilities = audioCapabilities;
    }

    @Override
    public final Renderer[] createRenderers(Handler eventHandler,
            VideoRendererEventListener videoRendererEventListener,
            AudioRendererEventListener audioRendererEventListener,
            TextOutput textRendererOutput,
            MetadataOutput metadataRendererOutput) {
        // Allows up to 5000 ms to join playback already in progress, lets a failing decoder fall
        // back to the next candidate, and reports dropped frames to the listener after at most 50
        // drops.
        MediaCodecVideoRenderer videoRenderer = new MediaCodecVideoRenderer.Builder(context)
                .setMediaCodecSelector(videoCodecSelector)
                .setAllowedJoiningTimeMs(5000L)
                .setEnableDecoderFallback(true)
                .setEventHandler(eventHandler)
                .setEventListener(videoRendererEventListener)
                .setMaxDroppedFramesToNotify(50)
                .build();

        // A new DefaultAudioSink is built on every call, so players made from the same factory do
        // not share a sink.
        MediaCodecAudioRenderer audioRenderer = new MediaCodecAudioRenderer(context, audioCapabilities,
                eventHandler, audioRendererEventListener,
                new DefaultAudioSink.Builder(context).build());

        // The text and metadata renderers deliver output on the event handler's looper, so a null
        // handler fails here.
        TextRenderer textRenderer = new TextRenderer(textRendererOutput,
                eventHandler.getLooper());

        MetadataRenderer metadataRenderer = new MetadataRenderer(metadataRendererOutput,
                eventHandler.getLooper());

        // The array order fixes renderer indexes: video 0, audio 1, text 2, metadata 3.
        return new BaseRenderer[] { videoRenderer, audioRenderer, textRenderer, metadataRenderer };
    }

    /**
     * Secondary renderers are left to the interface's default behaviour.
     */
    @Override
    public final Renderer createSecondaryRenderer(Renderer originalRenderer, Handler eventHandler,
            VideoRendererEventListener videoRendererEventListener,
            AudioRendererEventListener audioRendererEventListener,
            TextOutput textRendererOutput,
            MetadataOutput metadataRendererOutput) {
        return RenderersFactory.super.createSecondaryRenderer(originalRenderer, eventHandler, videoRendererEventListener,
                audioRendererEventListener, textRendererOutput, metadataRendererOutput);
    }
}
