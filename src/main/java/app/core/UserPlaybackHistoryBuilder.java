/*
 * Edits a UserPlaybackHistory message whose entries sit in a map keyed by content text. Put and
 * remove go through the mutable map view after copyOnWrite, while the lookup reads the plain map
 * view of the current instance.
 */
package app.core;

import com.google.protobuf.GeneratedMessageLite;
import com.torbevio.cbplayer.core.cache.PlaybackEntry;
import com.torbevio.cbplayer.core.cache.UserPlaybackHistory;

/**
 * Builder for one user's playback entries, keyed by content key.
 */
public final class UserPlaybackHistoryBuilder extends GeneratedMessageLite.Builder<UserPlaybackHistory, UserPlaybackHistoryBuilder> {
    public UserPlaybackHistoryBuilder(UserPlaybackHistory defaultInstance) {
        super(defaultInstance);
    }


    /**
     * A second put under the same key replaces the earlier entry, so each content key holds one
     * entry.
     */
    public final UserPlaybackHistoryBuilder putEntriesByContent(String key, PlaybackEntry value) {
        copyOnWrite();
        ((UserPlaybackHistory) instance).getMutableEntriesByContentMap().put(key, value);
        return this;
    }

    public final UserPlaybackHistoryBuilder removeEntriesByContent(String key) {
        copyOnWrite();
        ((UserPlaybackHistory) instance).getMutableEntriesByContentMap().remove(key);
        return this;
    }

    public final boolean containsEntriesByContent(String key) {
        return ((UserPlaybackHistory) instance).getEntriesByContentMap().containsKey(key);
    }
}
