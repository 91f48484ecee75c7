package com.torbevio.cbplayer.feature.player.osd

import org.robolectric.annotation.experimental.LazyApplication
import android.os.Looper
import app.core.AuthResult
import app.core.LoginRequest
import app.core.OsdUiState
import app.core.PlayerSettingsStore
import app.core.ViewModelFactory
import app.core.XtreamAuthRepository
import com.torbevio.cbplayer.feature.login.XtreamTestPanels
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/** The OSD's category list, a locked category opened with the parental PIN, and the chosen channel's now and next. */
@LazyApplication(LazyApplication.LazyLoad.ON)
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class OsdViewModelTest {
    private val panels = XtreamTestPanels()

    @After
    fun tearDown() = panels.close()

    @Test
    fun opensALockedCategoryWithItsPin() {
        val osd = osd()
        // The settings change after the view model exists; the wait below checks that the lock on
        // category 2 reached it.
        runBlocking {
            (panels.component().playerSettingsStoreProvider.get() as PlayerSettingsStore).update {
                setParentalControlsEnabled(true)
                setParentalPin("1234")
                addAllBlockedLiveCategoryIds(listOf("2"))
            }
        }
        // Favourites first, then the panel's categories; "Esportes" is locked.
        val lists = idleUntil(osd, "the category list") {
            it.isPreloadComplete && it.allCategories.size == 3 && it.lockedCategoryIds.contains("2") &&
                it.allChannelsCache["1"].orEmpty().isNotEmpty()
        }
        assertEquals("FAVORITOS", lists.allCategories.first().id)
        val sports = lists.allCategories.first { it.id == "2" }

        // A locked category is not opened: the click raises the PIN prompt and keeps the category
        // as pending.
        osd.onCategoryClick(sports)
        assertTrue(osd.uiState.value.showPinPrompt)
        assertEquals("2", osd.uiState.value.pendingCategoryId)
        // A wrong PIN sets an error and leaves the prompt up.
        osd.submitPin("0000")
        assertNotNull(osd.uiState.value.pinError)
        assertTrue(osd.uiState.value.showPinPrompt)
        // The right PIN closes the prompt and opens the pending category.
        osd.submitPin("1234")
        assertFalse(osd.uiState.value.showPinPrompt)
        assertEquals("2", osd.uiState.value.currentCategoryId)

        // Unlocked for a while: the category opens again without the PIN.
        osd.onCategoryClick(lists.allCategories.first { it.id == "1" })
        // Going to category 1 and back shows the unlock outlived leaving the category.
        osd.onCategoryClick(sports)
        assertFalse(osd.uiState.value.showPinPrompt)
        assertEquals("2", osd.uiState.value.currentCategoryId)
    }

    @Test
    fun showsTheProgrammeOnAirAndTheNextOnes() {
        val osd = osd()
        val lists = idleUntil(osd, "the channels") { it.isPreloadComplete && it.allChannelsCache["1"].orEmpty().isNotEmpty() }
        // first throws unless channel 101 is among category 1's cached channels.
        osd.selectChannel(lists.allChannelsCache["1"]!!.first { it.streamId == 101 })
        osd.onPlayerTapped()
        // The stand-in's guide runs from yesterday to tomorrow: the programme on air, then the three after it.
        val shown = idleUntil(osd, "the guide") { !it.isEpgLoading && it.currentProgram != null }
        val now = shown.currentProgram!!
        // The programme on air has nowPlaying equal to 1.
        assertEquals(1, now.nowPlaying)
        assertEquals(3, shown.upcomingPrograms.size)
        // No upcoming programme starts before the current one stops.
        assertTrue(shown.upcomingPrograms.all { it.startTimestamp >= now.stopTimestamp })
    }

    /** Logs the demo account in and makes the OSD view model the app makes. */
    private fun osd(): OsdViewModel = runBlocking {
        val ac = panels.component()
        val auth = ac.xtreamApiProvider.get() as XtreamAuthRepository
        assertTrue(auth.login(LoginRequest("demo", "demo123", ""), "", panels.iptv.baseUrl(), false) is AuthResult.Success)
        ViewModelFactory(ac, null, 9).get() as OsdViewModel
    }

    private fun idleUntil(osd: OsdViewModel, what: String, done: (OsdUiState) -> Boolean): OsdUiState {
        val deadline = System.currentTimeMillis() + 20_000
        while (System.currentTimeMillis() < deadline) {
            // The clock moves on with the loop, so the player's own timers and the delays run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            // The state is read right after each step, so a condition met during the step returns
            // without a further sleep.
            if (done(osd.uiState.value)) return osd.uiState.value
            Thread.sleep(10)
        }
        throw AssertionError("timed out waiting for $what: ${osd.uiState.value}")
    }
}
