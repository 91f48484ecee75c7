/*
 * Holds the default MapEntryLite for a protobuf map from string keys to PlaybackEntry message
 * values; it is built once when the class loads.
 */
package app.core;

import com.torbevio.cbplayer.core.cache.PlaybackEntry;
import com.google.protobuf.MapEntryLite;
import com.google.protobuf.WireFormat;

public abstract class PlaybackEntryMap {
    public static final MapEntryLite defaultEntry = MapEntryLite.newDefaultInstance(WireFormat.FieldType.STRING, "", WireFormat.FieldType.MESSAGE, PlaybackEntry.getDefaultInstance());
}
