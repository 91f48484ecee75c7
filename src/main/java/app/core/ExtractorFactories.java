/*
 * Static forms of ExtractorsFactory's optional settings and of its URI-aware creation, each taking
 * the factory as its first argument. Every setting method returns the same factory unchanged, so
 * the flags and parser factories passed in have no effect. Both creation methods fall back to the
 * factory's plain no-argument createExtractors.
 */
package app.core;

import android.net.Uri;

import androidx.media3.extractor.Extractor;
import androidx.media3.extractor.ExtractorsFactory;
import androidx.media3.extractor.text.SubtitleParser;

import java.util.Map;

/**
 * The default methods of Media3's ExtractorsFactory, which the decompiled factories call as static
 * helpers: the experimental and subtitle settings are not supported and leave the factory as it
 * is, and creating extractors for a URI ignores the URI and the response headers.
 */
public final class ExtractorFactories {
    private ExtractorFactories() {}

    /**
     * The URI and the header map are never read, so every source gets the same extractor set, and
     * a null uri or map is never touched.
     */
    public static Extractor[] createExtractors(ExtractorsFactory factory, Uri uri, Map map) {
        return factory.createExtractors();
    }

    public static Extractor[] createExtractorsFor(ExtractorsFactory factory, Uri uri, Map map) {
        return factory.createExtractors();
    }

    /**
     * The method returns the given factory itself, not a copy, so a builder-style chain keeps
     * working, and callers can use the result or the original interchangeably.
     */
    public static ExtractorsFactory withTextTrackTranscodingEnabled(ExtractorsFactory factory, boolean enabled) {
        return factory;
    }

    public static ExtractorsFactory setTextTrackTranscodingEnabled(ExtractorsFactory factory, boolean enabled) {
        return factory;
    }

    public static ExtractorsFactory setTextTrackTranscoding(ExtractorsFactory factory, boolean enabled) {
        return factory;
    }

    public static ExtractorsFactory withTextTrackTranscoding(ExtractorsFactory factory, boolean enabled) {
        return factory;
    }

    public static ExtractorsFactory withCodecsToParseWithinGop(ExtractorsFactory factory, int codecFlags) {
        return factory;
    }

    public static ExtractorsFactory setCodecsToParseWithinGopSampleDependencies(ExtractorsFactory factory,
            int codecFlags) {
        return factory;
    }

    public static ExtractorsFactory setCodecsToParseWithinGop(ExtractorsFactory factory, int codecFlags) {
        return factory;
    }

    public static ExtractorsFactory withCodecsToParse(ExtractorsFactory factory, int codecFlags) {
        return factory;
    }

    /**
     * The subtitle parser factory is dropped, so subtitle handling stays whatever the factory was
     * built with.
     */
    public static ExtractorsFactory withSubtitleParserFactory(ExtractorsFactory factory,
            SubtitleParser.Factory subtitleParserFactory) {
        return factory;
    }

    public static ExtractorsFactory setSubtitleParserFactory(ExtractorsFactory factory,
            SubtitleParser.Factory subtitleParserFactory) {
        return factory;
    }

    public static ExtractorsFactory setSubtitleParser(ExtractorsFactory factory,
            SubtitleParser.Factory subtitleParserFactory) {
        return factory;
    }
}
