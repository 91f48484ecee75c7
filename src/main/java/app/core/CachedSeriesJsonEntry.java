/*
 * Declares the protobuf-lite schema, an int32 key to a string value, from which entries of this
 * map field are built and parsed.
 */
package app.core;

import com.google.protobuf.MapEntryLite;
import com.google.protobuf.WireFormat;

/**
 * Map entry schema for the cached series details of a user's favourites: stream id to JSON.
 */
public abstract class CachedSeriesJsonEntry {
    public static final MapEntryLite<Integer, String> defaultEntry = MapEntryLite.newDefaultInstance(
            WireFormat.FieldType.INT32, 0, WireFormat.FieldType.STRING, "");
}
