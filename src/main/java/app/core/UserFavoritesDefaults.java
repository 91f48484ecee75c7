/*
 * Builds a protobuf map-entry template once, at class load, with STRING keys defaulting to "" and
 * MESSAGE values defaulting to the UserFavorites default instance.
 */
package app.core;

import com.torbevio.cbplayer.core.cache.UserFavorites;
import com.google.protobuf.MapEntryLite;
import com.google.protobuf.WireFormat;

public abstract class UserFavoritesDefaults {
    public static final MapEntryLite defaultFavoritesEntry;

    static {
        defaultFavoritesEntry = MapEntryLite.newDefaultInstance(WireFormat.FieldType.STRING, "", WireFormat.FieldType.MESSAGE, UserFavorites.getDefaultInstance());
    }
}
