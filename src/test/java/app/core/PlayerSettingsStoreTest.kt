/*
 * Writes every kind of player setting through PlayerSettingsStore and reopens its file as a new
 * launch would. It then checks each value comes back: audio language, subtitles, the chosen text
 * track, blocked live categories, parental PIN and a pending update.
 */
package app.core

import android.app.Application
import com.torbevio.cbplayer.core.cache.PlayerSettingsState
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PlayerSettingsStoreTest {
    private val stores = TestStores()

    @After
    fun close() = stores.closeAll()

    @Test
    fun playerSettingsAreSavedAndReadBack() = runBlocking {
        var store = PlayerSettingsStore(stores.open<PlayerSettingsState>("player_settings.pb", ParentalSerializer.INSTANCE))
        store.updatePreferredAudioLanguage("por")
        store.updateSubtitlesEnabledByDefault(true)
        // The group ordinal is 2 and the track index is 1. Saving a track also sets
        // hasSelectedTextTrack, which is checked after the reopen.
        store.updateSelectedTextTrack(2, 1)
        // The duplicate "10" collapses, so the blocked ids read back as a set of two.
        store.setBlockedLive(listOf("10", "11", "10"))
        // update takes a builder receiver, so both parental fields change in one write.
        store.update { setParentalControlsEnabled(true).setParentalPin("4321") }
        store.savePendingUpdate("/data/update.apk", 34L)

        store = PlayerSettingsStore(stores.reopen("player_settings.pb", ParentalSerializer.INSTANCE))
        val settings = store.loadSettings()
        assertEquals("por", settings.preferredAudioLanguage)
        assertTrue(settings.subtitlesEnabledByDefault)
        assertTrue(settings.hasSelectedTextTrack)
        assertEquals(2, settings.selectedTextGroupOrdinal)
        assertEquals(1, settings.selectedTextTrackIndex)
        assertEquals(setOf("10", "11"), store.blockedCategoryIdsFlow.first())
        assertEquals("4321", store.pinFlow.first())
        assertTrue(store.parentalSettings.first().enabled)
        assertEquals("/data/update.apk" to 34L, store.readPendingUpdate())
        store.clearPendingUpdate()
        // After clearing, the pending update reads as an empty path and version 0 rather than
        // null.
        assertEquals("" to 0L, store.readPendingUpdate())
    }
}
