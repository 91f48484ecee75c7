/*
 * Media3 ExtractorsFactory whose extractor set is chosen by an int type: createExtractors()
 * returns the o() array of the AC-3, AC-4, ADTS or AMR extractor class. The setters and the
 * URI-aware overload pass this factory to ExtractorFactories helpers. Separate static helpers
 * return fixed android.graphics.BlendMode constants and move an accessibility node's minimum
 * content-change interval between Duration types.
 */
package app.core;

import android.graphics.BlendMode;
import android.net.Uri;
import android.view.accessibility.AccessibilityNodeInfo;

import androidx.media3.extractor.Extractor;
import androidx.media3.extractor.ExtractorsFactory;
import androidx.media3.extractor.amr.AmrExtractor;
import androidx.media3.extractor.text.SubtitleParser;
import androidx.media3.extractor.ts.Ac3Extractor;
import androidx.media3.extractor.ts.Ac4Extractor;
import androidx.media3.extractor.ts.AdtsExtractor;

import j$.time.Duration;
import j$.time.TimeConversions;

import java.util.Map;

public final class ContainerExtractorsFactory implements ExtractorsFactory {
    /**
     * Set once in the constructor and read only to pick the extractor class.
     */
    public final int extractorType;

    public ContainerExtractorsFactory(int i) {
        this.extractorType = i;
    }

    /**
     * Returns a fixed constant; BlendMode exists on Android only from API level 29, as do the
     * other mode getters here.
     */
    public static BlendMode clearMode() {
        return BlendMode.CLEAR;
    }

    /**
     * Reads the node's interval as a platform Duration and converts it to the j$.time type.
     */
    public static Duration getMinContentChangeDuration(AccessibilityNodeInfo accessibilityNodeInfo) {
        return TimeConversions.convert(accessibilityNodeInfo.getMinDurationBetweenContentChanges());
    }

    public static BlendMode softLightMode() {
        return BlendMode.SOFT_LIGHT;
    }

    public static BlendMode hardLightMode() {
        return BlendMode.HARD_LIGHT;
    }

    /**
     * The reverse direction: converts the j$.time Duration to the platform type before setting it
     * on the node.
     */
    public static void setMinContentChangeDuration(AccessibilityNodeInfo accessibilityNodeInfo, Duration duration) {
        accessibilityNodeInfo.setMinDurationBetweenContentChanges(TimeConversions.convert(duration));
    }

    public static BlendMode srcMode() {
        return BlendMode.SRC;
    }

    public static BlendMode exclusionMode() {
        return BlendMode.EXCLUSION;
    }

    public static BlendMode colorBurnMode() {
        return BlendMode.COLOR_BURN;
    }

    public static BlendMode multiplyMode() {
        return BlendMode.MULTIPLY;
    }

    public static BlendMode differenceMode() {
        return BlendMode.DIFFERENCE;
    }

    @Override // androidx.media3.extractor.ExtractorsFactory
    public final Extractor[] createExtractors() {
        // Only 0, 1 and 19 have their own cases; 2 through 18 and every other value fall to the
        // AMR branch.
        switch (this.extractorType) {
            case 0:
                return Ac3Extractor.o();
            case 1:
                return Ac4Extractor.o();
            case 19:
                return AdtsExtractor.o();
            default:
                return AmrExtractor.o();
        }
    }

    @Override // androidx.media3.extractor.ExtractorsFactory
    public final ExtractorsFactory experimentalSetCodecsToParseWithinGopSampleDependencies(int i) {
        int i2 = this.extractorType;
        return ExtractorFactories.withCodecsToParse(this, i);
    }

    @Override // androidx.media3.extractor.ExtractorsFactory
    public final ExtractorsFactory experimentalSetTextTrackTranscodingEnabled(boolean z) {
        int i = this.extractorType;
        return ExtractorFactories.withTextTrackTranscoding(this, z);
    }

    @Override // androidx.media3.extractor.ExtractorsFactory
    public final ExtractorsFactory setSubtitleParserFactory(SubtitleParser.Factory factory) {
        int i = this.extractorType;
        return ExtractorFactories.withSubtitleParserFactory(this, factory);
    }

    @Override // androidx.media3.extractor.ExtractorsFactory
    public final Extractor[] createExtractors(Uri uri, Map map) {
        int i = this.extractorType;
        return ExtractorFactories.createExtractorsFor(this, uri, map);
    }
}
