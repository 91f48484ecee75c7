/*
 * Uses variant to choose behaviour as a media3 ExtractorsFactory, and also serves as a binding
 * factory, a player listener event, an identity double transform and a log sink that drops its
 * input. createExtractors with no arguments returns PsExtractor's set for variant 3, TsExtractor's
 * for 17 and WavExtractor's for any other value. The remaining factory methods delegate to
 * ExtractorFactories with this instance. Static helpers cast to shortcut types, convert
 * splash-screen timing and CharSequence streams into j$ time and stream types, and test for
 * PrecomputedText.
 */
package app.core;

import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.net.Uri;
import android.text.PrecomputedText;
import android.window.SplashScreenView;

import androidx.media3.common.Player;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.extractor.Extractor;
import androidx.media3.extractor.ExtractorsFactory;
import androidx.media3.extractor.text.SubtitleParser;
import androidx.media3.extractor.ts.PsExtractor;
import androidx.media3.extractor.ts.TsExtractor;
import androidx.media3.extractor.wav.WavExtractor;

import j$.time.Duration;
import j$.time.Instant;
import j$.time.TimeConversions;
import j$.util.stream.IntStream;
import j$.util.stream.IntStream$VivifiedWrapper;

import java.util.Map;

public final class ExtractorFactoryImpl implements ExtractorsFactory, BindingFactory, ListenerSet.Event, DoubleTransform, LogSink {
    public final int variant;

    public ExtractorFactoryImpl(int i) {
        this.variant = i;
    }

    public static ShortcutInfo asShortcutInfo(Object obj) {
        return (ShortcutInfo) obj;
    }

    public static ShortcutManager asShortcutManager(Object obj) {
        return (ShortcutManager) obj;
    }

    /**
     * Converts the platform Duration from the splash view into a j$.time Duration through
     * TimeConversions; iconAnimationStart does the same for the start Instant.
     */
    public static Duration iconAnimationDuration(SplashScreenView view) {
        return TimeConversions.convert(view.getIconAnimationDuration());
    }

    public static Instant iconAnimationStart(SplashScreenView view) {
        return TimeConversions.convert(view.getIconAnimationStart());
    }

    public static IntStream chars(CharSequence charSequence) {
        return IntStream$VivifiedWrapper.convert(charSequence.chars());
    }

    public static IntStream codePoints(CharSequence charSequence) {
        return IntStream$VivifiedWrapper.convert(charSequence.codePoints());
    }

    public static boolean isPrecomputedText(Object obj) {
        return obj instanceof PrecomputedText;
    }

    public static Class shortcutManagerClass() {
        return ShortcutManager.class;
    }

    @Override
    public final double transform(double d) {
        // Identity transform: every input comes back unchanged, for example 2.5 returns 2.5.
        return d;
    }

    @Override
    public final Extractor[] createExtractors() {
        // Only variants 3 and 17 are special-cased; every other value, including 0 or a negative
        // one, returns the WAV set.
        switch (this.variant) {
            case 3:
                return PsExtractor.o();
            case 17:
                return TsExtractor.o();
            default:
                return WavExtractor.o();
        }
    }

    @Override
    public final ExtractorsFactory experimentalSetCodecsToParseWithinGopSampleDependencies(int i) {
        int variant = this.variant;
        return ExtractorFactories.setCodecsToParseWithinGopSampleDependencies(this, i);
    }

    @Override
    public final ExtractorsFactory experimentalSetTextTrackTranscodingEnabled(boolean z) {
        int variant = this.variant;
        return ExtractorFactories.setTextTrackTranscodingEnabled(this, z);
    }

    @Override
    public final void invoke(Object obj) {
        // Used as a ListenerSet event: each listener it is given must be a Player.Listener and is
        // told the first frame was rendered.
        Player.Listener listener = (Player.Listener) obj;
        listener.onRenderedFirstFrame();
    }

    @Override
    public final Binding create(BindingSource source) {
        // Each call builds a new Binding from the given source with the shared BindingDefaults
        // instance.
        return new Binding(source, BindingDefaults.INSTANCE);
    }

    @Override
    public final void accept(String str) {
    }

    @Override
    public final ExtractorsFactory setSubtitleParserFactory(SubtitleParser.Factory factory) {
        int variant = this.variant;
        return ExtractorFactories.setSubtitleParserFactory(this, factory);
    }

    @Override
    public final Extractor[] createExtractors(Uri uri, Map map) {
        int variant = this.variant;
        return ExtractorFactories.createExtractors(this, uri, map);
    }
}
