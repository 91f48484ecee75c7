/*
 * Defines the protobuf lite map-entry prototype for a string-keyed map whose values are
 * UserLiveFavorites messages, shared as one static instance.
 */
package app.core;

import com.torbevio.cbplayer.core.cache.UserLiveFavorites;
import com.google.protobuf.MapEntryLite;
import com.google.protobuf.WireFormat;

public abstract class FavoritesMapEntry {
    public static final MapEntryLite favoritesEntry = MapEntryLite.newDefaultInstance(
    WireFormat.FieldType.STRING, "",
    WireFormat.FieldType.MESSAGE, UserLiveFavorites.getDefaultInstance());        
}
