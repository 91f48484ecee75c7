/*
 * Each helper hands back its first argument unchanged. The factory or format goes back as is, and
 * the subtitle parser factory, payload size and flag arguments have no effect on the result.
 */
package app.core;

import androidx.media3.common.Format;
import androidx.media3.exoplayer.source.chunk.ChunkExtractor;
import androidx.media3.extractor.text.SubtitleParser;

public abstract class ChunkExtractorFactories {
    public static ChunkExtractor.Factory withSubtitleParserFactory(ChunkExtractor.Factory factory, SubtitleParser.Factory factory2) {
        return factory;
    }

    public static ChunkExtractor.Factory withPayloadSize(ChunkExtractor.Factory factory, int i) {
        return factory;
    }

    public static Format selectFormat(ChunkExtractor.Factory factory, Format format) {
        return format;
    }

    public static ChunkExtractor.Factory withFlagEnabled(ChunkExtractor.Factory factory, boolean z) {
        return factory;
    }
}
