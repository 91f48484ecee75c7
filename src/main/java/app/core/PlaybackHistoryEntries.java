/*
 * Holds the protobuf-lite map entry template for string keys mapped to UserPlaybackHistory
 * messages, using each type's default.
 */
package app.core;

import com.torbevio.cbplayer.core.cache.UserPlaybackHistory;
import com.google.protobuf.MapEntryLite;
import com.google.protobuf.WireFormat;

public abstract class PlaybackHistoryEntries {
  public static final MapEntryLite defaultEntry = MapEntryLite.newDefaultInstance(
      WireFormat.FieldType.STRING, "", WireFormat.FieldType.MESSAGE, UserPlaybackHistory.getDefaultInstance());

}
