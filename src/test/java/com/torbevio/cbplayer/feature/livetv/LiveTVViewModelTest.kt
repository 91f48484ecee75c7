package com.torbevio.cbplayer.feature.livetv

import org.robolectric.annotation.experimental.LazyApplication
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import app.core.EpgProgram
import app.core.LiveCatalogStore
import app.core.PlayerSettingsStore
import app.core.XtreamContentRepository
import com.torbevio.cbplayer.feature.BrowsingPanels
import com.torbevio.cbplayer.feature.BrowsingPanels.Companion.awaitUntil
import com.torbevio.cbplayer.feature.DrawnScreens
import com.torbevio.cbplayer.feature.DrawnScreens.click
import com.torbevio.cbplayer.feature.DrawnScreens.texts
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import java.nio.file.Files
import java.util.TimeZone

/** Live TV: categories, channels, search, the guide by day in catch-up mode, PIN-locked categories, a failed channel list. */
@LazyApplication(LazyApplication.LazyLoad.ON)
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class LiveTVViewModelTest {
    private val panels = BrowsingPanels().also { it.login() }
    private val vm by lazy { panels.viewModel(6) as LiveTVViewModel }

    @After
    fun tearDown() = panels.close()

    private fun state() = vm.uiState.value

    @Test
    fun categoriesChannelsAndGuide() {
        // The favourites category comes first; the first other category is chosen.
        assertTrue(awaitUntil { state().categories.map { it.id } == listOf("FAVORITOS", "1", "2") })
        assertTrue(awaitUntil { state().channels.map { it.streamId } == listOf(101, 102) })
        assertEquals("1", state().selectedCategoryId)
        vm.selectCategory("2")
        assertEquals(listOf(201), state().channels.map { it.streamId })
        vm.selectChannel(state().channels.first())
        // The stand-in has no guide for channel 201; channel 101 has one.
        vm.selectCategory("1")
        vm.selectChannel(state().channels.first { it.streamId == 101 })
        assertTrue(awaitUntil { !state().isLoadingEpg && state().epgPrograms.isNotEmpty() })

        var url: String? = null
        vm.resolveStreamUrl(state().channels.first()) { resolved, _ -> url = resolved }
        assertTrue(awaitUntil { url != null })
        assertTrue(url!!.endsWith("/101.m3u8"))

        // The favourite toggled on a channel shows up in the favourites category.
        vm.openChannelInfo(state().channels.first())
        assertTrue(awaitUntil { state().favoriteStreamIds.contains(101) })
        vm.selectCategory("FAVORITOS")
        assertEquals(listOf(101), state().channels.map { it.streamId })
    }

    @Test
    fun searchAndAnEmptySearch() {
        assertTrue(awaitUntil { state().channels.isNotEmpty() })
        vm.updateSearchQuery("economia")
        assertTrue(awaitUntil { state().searchResults.map { it.streamId } == listOf(102) })
        vm.updateSearchQuery("nenhum canal assim")
        assertTrue(awaitUntil { !state().isSearching })
        assertTrue(state().searchResults.isEmpty())
        // Fewer than three letters clear the results without searching.
        vm.updateSearchQuery("es")
        assertTrue(state().searchResults.isEmpty())
        vm.clearSearch()
        assertEquals("", state().searchQuery)
    }

    @Test
    fun guideByDayInCatchupMode() {
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"))
        assertTrue(awaitUntil { state().channels.isNotEmpty() && state().catchupCategoryIds.isNotEmpty() })
        assertEquals(setOf("1"), state().catchupCategoryIds)
        vm.selectFirstAvailableCategory()
        assertTrue(state().isCatchupMode)
        // Only the channel with an archive is left.
        assertEquals(listOf(101), state().channels.map { it.streamId })
        vm.selectChannel(state().channels.first())
        assertTrue(awaitUntil { !state().isLoadingEpg && state().epgPrograms.isNotEmpty() })
        assertTrue(state().epgPrograms.all { it.hasArchive == 1 })
        // The catch-up address starts at the programme's start.
        val programme = state().epgPrograms.first()
        val repository = panels.component().xtreamContentRepositoryProvider.get() as XtreamContentRepository
        val url = runBlocking { repository.buildTimeshiftUrl(101, programme) }!!
        assertTrue(url.contains(programme.startTime.take(10) + "%3A" + programme.startTime.substring(11, 16).replace(':', '-')))
        val days = vm.catchupDays()
        assertTrue(days.isNotEmpty())
        val day = days.last()
        vm.selectEpgDay(day)
        assertEquals(day, state().selectedCatchupDay)
        assertTrue(vm.programsOfSelectedDay().isNotEmpty())
        assertTrue(vm.programsOfSelectedDay().size <= state().epgPrograms.size)
        // A day without programmes is ignored.
        vm.selectEpgDay("1999-01-01")
        assertEquals(day, state().selectedCatchupDay)

        vm.restoreCategorySelection()
        assertFalse(state().isCatchupMode)
        assertEquals(listOf(101, 102), state().channels.map { it.streamId })
    }

    @Test
    fun aPlainGuideTitleShowsAsSent() {
        // A panel may send a title as plain text; a word of Base64 letters stays as it is.
        val programme = EpgProgram("1", "", "", "Football", null, "101", 0L, 0L, 0, 0)
        assertEquals("Football", programme.decodedTitle)
        // A Base64 title, as the stand-in sends it, is still decoded.
        assertEquals("Futebol ao vivo", programme.copy(title = "RnV0ZWJvbCBhbyB2aXZv").decodedTitle)
    }

    @Test
    @Config(qualifiers = "w1280dp-h1600dp-mdpi")
    fun aChannelListThatFailsSaysSoAndLoadsAgain() {
        // No channel stored, and the panel fails the channel list.
        runBlocking { (panels.component().liveCatalogStoreProvider.get() as LiveCatalogStore).updateChannels(emptyList(), 0L) }
        val streams = panels.iptvDir.resolve("live_streams.json")
        val saved = Files.readString(streams)
        Files.delete(streams)
        // Paused, the frames run in awaitUntil (a free choreographer would idle an endless spinner for good).
        ShadowChoreographer.setPaused(true)
        val controller = Robolectric.buildActivity(ComponentActivity::class.java).setup()
        val screen = controller.get()
            .apply { setContent { LiveTVScreen({}, {}, {}, null, true, viewModel = vm) }; awaitUntil { texts(this).isNotEmpty() } }
        val message = "Nenhum servidor disponível para carregar os canais."
        // The message and the retry stay once the default category is applied (it turned the
        // channel spinner back on for good), and show again when the retry fails too.
        fun saysSo() = awaitUntil {
            state().selectedCategoryId != null && state().errorMessage == message && listOf(message, "Tentar novamente").all { it in texts(screen) }
        } && !state().isLoadingChannels
        assertTrue(saysSo())
        click(screen, "Tentar novamente")
        assertTrue(saysSo())
        // Once the panel answers again, the retry loads the channels.
        Files.writeString(streams, saved)
        click(screen, "Tentar novamente")
        assertTrue(awaitUntil { state().channels.map { it.streamId } == listOf(101, 102) && state().errorMessage == null })
        DrawnScreens.close(controller)
    }

    @Test
    fun lockedCategoryAsksThePinAndAWrongPinIsRefused() {
        assertTrue(awaitUntil { state().channels.isNotEmpty() })
        val store = panels.component().playerSettingsStoreProvider.get() as PlayerSettingsStore
        runBlocking {
            store.update { setParentalControlsEnabled(true); setParentalPin("4321"); addAllBlockedLiveCategoryIds(listOf("2")) }
        }
        assertTrue(awaitUntil { state().lockedCategoryIds == setOf("2") })
        vm.selectCategory("2")
        assertTrue(state().showPinPrompt)
        assertEquals("1", state().selectedCategoryId)
        vm.unlockCategory("0000")
        assertEquals("PIN incorreto", state().pinError)
        assertTrue(state().showPinPrompt)
        vm.unlockCategory("4321")
        assertFalse(state().showPinPrompt)
        assertEquals("2", state().selectedCategoryId)
        assertEquals(listOf(201), state().channels.map { it.streamId })
    }
}
