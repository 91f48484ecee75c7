/*
 * Builds the PlaybackHistoryState message, whose map holds one UserPlaybackHistory per user key.
 * Each change first calls copyOnWrite, so a state that was already built stays unchanged, and then
 * edits the map. PlaybackHistoryStore uses it inside its DataStore updates.
 */
package app.core;

import com.google.protobuf.GeneratedMessageLite;
import com.torbevio.cbplayer.core.cache.PlaybackHistoryState;
import com.torbevio.cbplayer.core.cache.UserPlaybackHistory;

/**
 * Builder for the playback history of every user, keyed by user key.
 */
public final class PlaybackHistoryStateBuilder extends GeneratedMessageLite.Builder<PlaybackHistoryState, PlaybackHistoryStateBuilder> {
    public PlaybackHistoryStateBuilder(PlaybackHistoryState defaultInstance) {
        super(defaultInstance);
    }


    /**
     * put replaces any history already stored under that user key.
     */
    public final PlaybackHistoryStateBuilder putHistoryByUser(String key, UserPlaybackHistory value) {
        copyOnWrite();
        ((PlaybackHistoryState) instance).getMutableHistoryByUserMap().put(key, value);
        return this;
    }

    /**
     * Removing a key that is not there leaves the map as it was.
     */
    public final PlaybackHistoryStateBuilder removeHistoryByUser(String key) {
        copyOnWrite();
        ((PlaybackHistoryState) instance).getMutableHistoryByUserMap().remove(key);
        return this;
    }
}
