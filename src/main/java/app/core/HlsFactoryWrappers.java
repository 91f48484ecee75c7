/*
 * Pass-through helpers for HLS extractor setup: each of the four methods returns its factory or
 * format argument unchanged and ignores the extra flag, option, format or subtitle parser factory,
 * so chaining calls through them never alters what is passed in.
 */
package app.core;

import androidx.media3.common.Format;
import androidx.media3.exoplayer.hls.HlsExtractorFactory;
import androidx.media3.extractor.text.SubtitleParser;

public abstract class HlsFactoryWrappers {
    public static HlsExtractorFactory withEnabled(HlsExtractorFactory hlsExtractorFactory, boolean z) {
        return hlsExtractorFactory;
    }

    public static Format withFormat(HlsExtractorFactory hlsExtractorFactory, Format format) {
        return format;
    }

    public static HlsExtractorFactory withOption(HlsExtractorFactory hlsExtractorFactory, int i) {
        return hlsExtractorFactory;
    }

    public static HlsExtractorFactory withSubtitleParser(HlsExtractorFactory hlsExtractorFactory, SubtitleParser.Factory factory) {
        return hlsExtractorFactory;
    }
}
