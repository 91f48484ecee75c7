/*
 * Checks that PlaybackHistoryStore keeps a separate history for each account key and survives a
 * reopen of its file. It also checks the resume positions it derives from saved entries, including
 * zero for content watched to the end.
 */
package app.core

import android.app.Application
import com.torbevio.cbplayer.core.cache.PlaybackEntry
import com.torbevio.cbplayer.core.cache.PlaybackHistoryState
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PlaybackHistoryStoreTest {
    private val stores = TestStores()

    @After
    fun close() = stores.closeAll()

    /**
     * The title copies the key; only the key, position, duration, completion and time matter to
     * the checks.
     */
    private fun entry(key: String, position: Long, duration: Long, completed: Boolean, at: Long) =
        PlaybackEntry.newBuilder()
            .setContentKey(key)
            .setTitle(key)
            .setPositionMs(position)
            .setDurationMs(duration)
            .setCompleted(completed)
            .setUpdatedAtMs(at)
            .build()

    @Test
    fun historyAndResumePositionsSurviveARelaunch() = runBlocking {
        var store = PlaybackHistoryStore(stores.open<PlaybackHistoryState>("playback_history.pb", PreferencesSerializer.INSTANCE))
        store.saveEntry("ana@mac@srv", entry("movie:1", 60_000, 5_400_000, false, 1))
        store.saveEntry("ana@mac@srv", entry("episode:7", 2_000_000, 2_000_000, true, 2))
        store.saveEntry("bob@mac@srv", entry("movie:1", 5_000, 5_400_000, false, 3))
        // A second save of movie:1 for the same account replaces the first, so 90,000 ms wins over
        // 60,000.
        store.saveEntry("ana@mac@srv", entry("movie:1", 90_000, 5_400_000, false, 4))

        store = PlaybackHistoryStore(stores.reopen("playback_history.pb", PreferencesSerializer.INSTANCE))
        assertEquals(90_000L, store.getResumePositionMs("ana@mac@srv", "movie:1"))
        // The same content key under another account keeps its own position of 5,000 ms.
        assertEquals(5_000L, store.getResumePositionMs("bob@mac@srv", "movie:1"))
        // Watched to the end: starts again from the beginning.
        assertEquals(0L, store.getResumePositionMs("ana@mac@srv", "episode:7"))
        // The entries are ordered most recent first: movie:1 at time 4 comes before episode:7 at
        // time 2, and the replaced entry is not listed twice.
        assertEquals(listOf("movie:1", "episode:7"), store.load("ana@mac@srv").map { it.contentKey })

        store.removeEntry("ana@mac@srv", "movie:1")
        assertNull(store.find("ana@mac@srv", "movie:1"))
        store.clear("bob@mac@srv")
        // clear drops every entry of that account, so load returns an empty list.
        assertEquals(emptyList<PlaybackEntry>(), store.load("bob@mac@srv"))
    }
}
