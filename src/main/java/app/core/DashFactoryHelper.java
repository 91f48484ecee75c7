/*
 * Static helpers that take a DashChunkSource.Factory and apply no configuration. Each option
 * method returns the factory it was given, and outputTextFormat returns its input Format, so calls
 * can be chained with no effect.
 */
package app.core;

import androidx.media3.common.Format;
import androidx.media3.exoplayer.dash.DashChunkSource;
import androidx.media3.extractor.text.SubtitleParser;

public abstract class DashFactoryHelper {
    public static Format outputTextFormat(DashChunkSource.Factory factory, Format format) { return format; }
    public static DashChunkSource.Factory applyBooleanOption(DashChunkSource.Factory factory, boolean z) { return factory; }
    public static DashChunkSource.Factory applyIntOption(DashChunkSource.Factory factory, int i) { return factory; }
    public static DashChunkSource.Factory applySubtitleParserFactory(DashChunkSource.Factory factory, SubtitleParser.Factory factory2) { return factory; }
}
