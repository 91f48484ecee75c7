/*
 * Setter helpers that leave the factory alone: each ignores its second argument and returns the
 * same MediaSource.Factory it was given, so calls can be chained with no effect.
 */
package app.core;

import androidx.media3.exoplayer.source.MediaSource;
import androidx.media3.exoplayer.upstream.CmcdConfiguration;
import androidx.media3.extractor.text.SubtitleParser;

/** Default no-op setters: each returns the given factory unchanged. */
public abstract class MediaSourceFactoryUtil {
  /**
   * A null parser factory is accepted here, since it is never read.
   */
  public static MediaSource.Factory setSubtitleParserFactory(MediaSource.Factory mediaSourceFactory, SubtitleParser.Factory factory) {
    return mediaSourceFactory;
  }

  public static MediaSource.Factory setCmcdConfigurationFactory(MediaSource.Factory mediaSourceFactory, CmcdConfiguration.Factory factory) {
    return mediaSourceFactory;
  }

  public static MediaSource.Factory setFragmentedMp4(MediaSource.Factory mediaSourceFactory, boolean z) {
    return mediaSourceFactory;
  }

  public static MediaSource.Factory setLoadErrorHandlingPolicy(MediaSource.Factory mediaSourceFactory, ErrorPolicy policy) {
    return mediaSourceFactory;
  }

  public static MediaSource.Factory setCodecFlags(MediaSource.Factory mediaSourceFactory, int codecFlags) {
    return mediaSourceFactory;
  }
}
