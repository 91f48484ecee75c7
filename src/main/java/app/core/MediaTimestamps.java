package app.core;

import androidx.media3.common.C;
import androidx.media3.common.util.TimestampIterator;

/** Reports an unset timestamp for any iterator. */
public abstract class MediaTimestamps {
  /**
   * The iterator is ignored; the result is always C.TIME_UNSET.
   */
  public static long unsetTimeUs(TimestampIterator iterator) {
    return C.TIME_UNSET;
  }
}
