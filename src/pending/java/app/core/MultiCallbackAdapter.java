package app.core;

import android.content.Context;
import android.graphics.ColorSpace;
import android.graphics.Insets;
import android.view.ContentInfo;
import android.view.SurfaceView;
import android.view.contentcapture.ContentCaptureSession;

import androidx.media3.common.DebugViewProvider;
import androidx.media3.common.Metadata;
import androidx.media3.common.audio.DefaultGainProvider;
import androidx.media3.common.text.CueGroup;
import androidx.media3.common.util.Consumer;
import androidx.media3.exoplayer.DefaultRendererCapabilitiesList;
import androidx.media3.exoplayer.Renderer;
import androidx.media3.exoplayer.drm.DrmSessionEventListener;
import androidx.media3.exoplayer.hls.HlsDataSourceFactory;
import androidx.media3.exoplayer.hls.playlist.DefaultHlsPlaylistTracker;
import androidx.media3.exoplayer.hls.playlist.HlsPlaylistParserFactory;
import androidx.media3.exoplayer.hls.playlist.HlsPlaylistTracker;
import androidx.media3.exoplayer.metadata.MetadataOutput;
import androidx.media3.exoplayer.offline.DownloadHelper;
import androidx.media3.exoplayer.source.preload.DefaultPreloadManager;
import androidx.media3.exoplayer.text.TextOutput;
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector;
import androidx.media3.exoplayer.trackselection.TrackSelector;
import androidx.media3.exoplayer.upstream.CmcdConfiguration;
import androidx.media3.exoplayer.upstream.LoadErrorHandlingPolicy;
import androidx.media3.extractor.DefaultExtractorsFactory;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.List;

/**
 * One adapter class that implements many media and graphics callbacks; kind picks the behaviour in
 * the methods that switch on it.
 */
public final class MultiCallbackAdapter implements FunctionAdapter, DebugViewProvider,
        Consumer, DefaultExtractorsFactory.ExtensionLoader.ConstructorSupplier,
        DefaultGainProvider.FadeProvider, HlsPlaylistTracker.Factory,
        TrackSelector.InvalidationListener, TrackSelector.Factory, TextOutput, MetadataOutput {
    public final int kind;

    public MultiCallbackAdapter(int i) {
        this.kind = i;
    }

    public static ContentInfo toContentInfo(Object obj) {
        return (ContentInfo) obj;
    }

    public static ContentCaptureSession toContentCaptureSession(Object obj) {
        return (ContentCaptureSession) obj;
    }

    public static int topInset(Insets insets) {
        return insets.top;
    }

    public static ColorSpace.Named dciP3() {
        return ColorSpace.Named.DCI_P3;
    }

    public static int rightInset(Insets insets) {
        return insets.right;
    }

    public static ColorSpace.Named displayP3() {
        return ColorSpace.Named.DISPLAY_P3;
    }

    public static ColorSpace.Named extendedSrgb() {
        return ColorSpace.Named.EXTENDED_SRGB;
    }

    public static ColorSpace.Named linearExtendedSrgb() {
        return ColorSpace.Named.LINEAR_EXTENDED_SRGB;
    }

    public static ColorSpace.Named linearSrgb() {
        return ColorSpace.Named.LINEAR_SRGB;
    }

    public static ColorSpace.Named cieXyz() {
        return ColorSpace.Named.CIE_XYZ;
    }

    public static int leftInset(Insets insets) {
        return insets.left;
    }

    // sRGB transfer curves: case 6 encodes linear to sRGB, the default decodes sRGB to linear.
    @Override
    public double transfer(double d) {
        switch (this.kind) {
            case 6: {
                double abs = Math.abs(d);
                // Working on the absolute value and restoring the sign extends the curve to
                // negative inputs, as extended sRGB needs.
                return Math.copySign(abs >= 0.0031308049535603718
                        ? (Math.pow(abs, 0.4166666666666667) - 0.05213270142180095) / 0.9478672985781991
                        : abs / 0.07739938080495357, d);
            }
            default:
                double abs = Math.abs(d);
                // 0.04045 is the encoded-side threshold; for example 0.5 decodes to about 0.214.
                return Math.copySign(abs >= 0.04045d
                        ? Math.pow(0.9478672985781991 * abs + 0.05213270142180095, 2.4d)
                        : abs * 0.07739938080495357, d);
        }
    }

    @Override // androidx.media3.common.util.Consumer
    public void accept(Object obj) {
        int i = this.kind;
        DrmSessionEventListener.EventDispatcher eventDispatcher = (DrmSessionEventListener.EventDispatcher) obj;
        switch (i) {
            // Kind 12 reports DRM keys removed; every other kind reports keys restored.
            case 12:
                eventDispatcher.drmKeysRemoved();
                return;
            default:
                eventDispatcher.drmKeysRestored();
                return;
        }
    }

    @Override // androidx.media3.exoplayer.trackselection.TrackSelector.Factory
    public TrackSelector createTrackSelector(Context context) {
        // Each call makes a new default track selector for the given context.
        return new DefaultTrackSelector(context);
    }

    @Override // androidx.media3.exoplayer.hls.playlist.HlsPlaylistTracker.Factory
    public HlsPlaylistTracker createTracker(HlsDataSourceFactory hlsDataSourceFactory,
                                            LoadErrorHandlingPolicy loadErrorHandlingPolicy, HlsPlaylistParserFactory hlsPlaylistParserFactory,
                                            CmcdConfiguration cmcdConfiguration, ValueProvider valueProvider) {
        return new DefaultHlsPlaylistTracker(
                hlsDataSourceFactory,
                loadErrorHandlingPolicy,
                hlsPlaylistParserFactory,
                cmcdConfiguration,
                valueProvider);
    }

    @Override // androidx.media3.extractor.DefaultExtractorsFactory.ExtensionLoader.ConstructorSupplier
    public Constructor getConstructor() throws ClassNotFoundException, IllegalAccessException,
            NoSuchMethodException, InvocationTargetException {
        // The reflective constructor lookup can throw the checked exceptions listed.
        switch (this.kind) {
            // Kind 14 supplies one extension constructor; every other kind supplies the other.
            case 14:
                return DefaultExtractorsFactory.o();
            default:
                return DefaultExtractorsFactory.O();
        }
    }

    @Override // androidx.media3.common.DebugViewProvider
    public SurfaceView getDebugPreviewSurfaceView(int i, int i2) {
        return DebugSurfaceFactory.createSurfaceView(i, i2);
    }

    @Override // androidx.media3.common.audio.DefaultGainProvider.FadeProvider
    public float getGainFactorAt(long j, long j2) {
        // Kinds 16 to 18 choose a gain curve; any other kind uses the fallback curve.
        switch (this.kind) {
            case 16:
                return DefaultGainProvider.I(j, j2);
            case 17:
                return DefaultGainProvider.l(j, j2);
            case 18:
                return DefaultGainProvider.O(j, j2);
            default:
                return DefaultGainProvider.o(j, j2);
        }
    }

    @Override // androidx.media3.exoplayer.text.TextOutput
    public void onCues(CueGroup cueGroup) {
        DefaultRendererCapabilitiesList.Factory.O(cueGroup);
    }

    @Override // androidx.media3.exoplayer.metadata.MetadataOutput
    public void onMetadata(Metadata metadata) {
        DefaultRendererCapabilitiesList.Factory.o(metadata);
    }

    @Override // androidx.media3.exoplayer.trackselection.TrackSelector.InvalidationListener
    public void onRendererCapabilitiesChanged(Renderer renderer) {
        int i = this.kind;
        // kind is read but not used; the change is simply forwarded.
        RendererEvents.onCapabilitiesChanged(this, renderer);
    }

    @Override // androidx.media3.exoplayer.trackselection.TrackSelector.InvalidationListener
    public void onTrackSelectionsInvalidated() {
        // Kind 21 notifies the preload manager; every other kind notifies the download helper.
        switch (this.kind) {
            case 21:
                DefaultPreloadManager.h();
                return;
            default:
                DownloadHelper.o();
                return;
        }
    }

    @Override // androidx.media3.exoplayer.text.TextOutput
    public void onCues(List list) {
        TextOutputUtil.dispatchCues(this, list);
    }
}
