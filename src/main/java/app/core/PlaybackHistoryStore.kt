/*
 * Keeps per-user playback history in a DataStore of PlaybackHistoryState: each user key maps to a
 * history whose entries are keyed by content key. Reads either take the current snapshot with
 * data.first() or follow data as a Flow. Every write goes through updateData, which hands the
 * latest state to a transform and stores what it returns, so writes run one at a time against
 * fresh data. Because the messages are immutable, each change rebuilds the user's history and then
 * the whole state through their builders.
 */
package app.core

import androidx.datastore.core.DataStore
import com.torbevio.cbplayer.core.cache.PlaybackEntry
import com.torbevio.cbplayer.core.cache.PlaybackHistoryState
import com.torbevio.cbplayer.core.cache.UserPlaybackHistory
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

/**
 * Playback history per user key: one entry per content key with the position reached, the
 * duration and whether it was watched to the end. Resume positions are read from here.
 */
class PlaybackHistoryStore(private val dataStore: DataStore<PlaybackHistoryState>) {

    /**
     * The whole history, emitted again after every change.
     */
    val history: Flow<PlaybackHistoryState> = dataStore.data

    /**
     * Another name for history; both return the same Flow.
     */
    val changes: Flow<PlaybackHistoryState> get() = history

    /**
     * Entries of every user, most recently updated first (continue watching).
     */
    val entries: Flow<List<PlaybackEntry>> = history.map { state ->
        state.historyByUserMap.values
            .flatMap { it.entriesByContentMap.values }
            .sortedByDescending { it.updatedAtMs }
    }

    /**
     * Store [entry] for [userKey] under its content key, replacing the previous one.
     */
    suspend fun saveEntry(userKey: String, entry: PlaybackEntry) {
        // This check runs before updateData, so a blank key throws IllegalArgumentException and
        // nothing is written.
        require(entry.contentKey.isNotBlank()) { "PlaybackEntry without contentKey" }
        dataStore.updateData { state ->
            val user = state.getHistoryByUserOrDefault(userKey, UserPlaybackHistory.getDefaultInstance())
            // putEntriesByContent overwrites this user's earlier entry for the same content key,
            // so each content has one entry per user.
            val updated = user.toBuilder().putEntriesByContent(entry.contentKey, entry).build()
            // The state is rebuilt with the new user history, and the returned message becomes the
            // stored state.
            state.toBuilder().putHistoryByUser(userKey, updated).build()
        }
    }

    /**
     * Entries of [userKey], most recently updated first.
     */
    suspend fun load(userKey: String): List<PlaybackEntry> =
        dataStore.data.first()
            .getHistoryByUserOrDefault(userKey, UserPlaybackHistory.getDefaultInstance())
            .entriesByContentMap.values
            .sortedByDescending { it.updatedAtMs }

    /**
     * Reads a single snapshot. An unknown user falls back to the empty default history, so the
     * result is null rather than an exception.
     */
    suspend fun find(userKey: String, contentKey: String): PlaybackEntry? =
        dataStore.data.first()
            .getHistoryByUserOrDefault(userKey, UserPlaybackHistory.getDefaultInstance())
            .entriesByContentMap[contentKey]

    /**
     * Same as find.
     */
    suspend fun getEntry(userKey: String, contentKey: String): PlaybackEntry? = find(userKey, contentKey)

    /**
     * Where to resume [contentKey] for [userKey]: the saved position, or 0 when there is none or
     * the content was watched to the end.
     */
    suspend fun getResumePositionMs(userKey: String, contentKey: String): Long {
        // An entry at 90000 ms with completed false resumes at 90000; the same entry marked
        // completed resumes at 0.
        val entry = find(userKey, contentKey) ?: return 0L
        return if (entry.completed) 0L else entry.positionMs
    }

    suspend fun removeEntry(userKey: String, contentKey: String) {
        dataStore.updateData { state ->
            if (!state.containsHistoryByUser(userKey)) return@updateData state
            // This line is reached only when the key is present, so getHistoryByUserOrThrow does
            // not throw here; an absent user gets the state back untouched.
            val user = state.getHistoryByUserOrThrow(userKey)
            state.toBuilder()
                .putHistoryByUser(userKey, user.toBuilder().removeEntriesByContent(contentKey).build())
                .build()
        }
    }

    /**
     * Forget the whole history of [userKey].
     */
    suspend fun clear(userKey: String) {
        // Removing a user that is not stored leaves the state as it was, so a second clear has no
        // further effect.
        dataStore.updateData { it.toBuilder().removeHistoryByUser(userKey).build() }
    }

    /**
     * Copies the history kept under user keys with [legacyMac] to the same keys with
     * [canonicalMac]; an entry the target key already holds for a content wins. The legacy key's
     * history stays as it is.
     */
    suspend fun rekeyMac(legacyMac: String, canonicalMac: String) {
        dataStore.updateData { state ->
            val builder = state.toBuilder()
            // Tracks whether any key matched, so that a call where nothing matches returns the
            // state it was given.
            var changed = false
            for ((key, legacy) in state.historyByUserMap) {
                // Keys read "username@mac@serverUrl" (FavoritesHelper.rekeyMacInUserKey rewrites them
                // the same way); other keys and other MACs are left alone.
                val parts = key.split("@")
                // Keys with fewer than three parts, or whose second part is another MAC, are
                // skipped; the MAC comparison ignores case.
                if (parts.size < 3 || !parts[1].equals(legacyMac, ignoreCase = true)) continue
                // The parts after the second are joined back with @, so extra @ signs survive; for
                // example "bob@aa@srv@1" with canonicalMac "BB" becomes "bob@BB@srv@1".
                val newKey = "${parts[0]}@$canonicalMac@${parts.drop(2).joinToString("@")}"
                // The target's current history is read from the incoming state, not from builder.
                val target = state.getHistoryByUserOrDefault(newKey, UserPlaybackHistory.getDefaultInstance()).toBuilder()
                for ((contentKey, entry) in legacy.entriesByContentMap) {
                    // The target's entries win: when both keys hold content X, the target keeps
                    // its own entry for X and the legacy one is not copied.
                    if (!target.containsEntriesByContent(contentKey)) target.putEntriesByContent(contentKey, entry)
                }
                builder.putHistoryByUser(newKey, target.build())
                changed = true
            }
            if (changed) builder.build() else state
        }
    }
}
