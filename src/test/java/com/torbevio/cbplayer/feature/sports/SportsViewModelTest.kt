/*
 * Drives the SportsViewModel of a logged-in BrowsingPanels through its start load, the date and
 * championship filters, choosing a match, choosing a channel and asking for its stream address.
 * Every step then polls uiState with awaitUntil and does not read it at once, because the view
 * model writes its state later. JUnit builds a new instance for each test, so each test gets its
 * own panels, and tearDown closes them.
 */
package com.torbevio.cbplayer.feature.sports

import org.robolectric.annotation.experimental.LazyApplication
import com.torbevio.cbplayer.feature.BrowsingPanels
import com.torbevio.cbplayer.feature.BrowsingPanels.Companion.awaitUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Sports: matches by date and by championship, and the live channels that show a match. */
@LazyApplication(LazyApplication.LazyLoad.ON)
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class SportsViewModelTest {
    private val panels = BrowsingPanels().also { it.login() }
    private val vm = panels.viewModel(15) as SportsViewModel

    @After
    fun tearDown() = panels.close()

    /**
     * Reads the state once for each call and keeps its order, so comparing with listOf checks both
     * which matches are shown and in what order; awaitUntil reads it again on every poll.
     */
    private fun ids() = vm.uiState.value.sportsMatches.map { it.matchId }

    /** Both loads of the start write the list; the later one is let through before a filter. */
    private fun awaitStart() {
        assertTrue(awaitUntil { ids().size == 4 })
        // The clock wait gives the second start load 500 ms to arrive. Without it, a late write of
        // the four start matches could replace a filtered list and make the checks for m5 or m1,
        // m3 fail at random.
        val settle = System.currentTimeMillis() + 500
        awaitUntil { System.currentTimeMillis() > settle }
    }

    @Test
    fun matchesByDateAndChampionshipAndTheirChannels() {
        awaitStart()
        vm.loadMatchesForDate("2025-03-17")
        assertTrue(awaitUntil { ids() == listOf("m5") })
        // The chosen chip is the one shown as chosen (SportsScreen reads these two).
        assertEquals("2025-03-17" to null, vm.uiState.value.let { it.selectedDate to it.selectedChampionship })
        // Choosing a championship clears the date, so the pair goes from ("2025-03-17", null) to
        // (null, "brasileiro") and the list goes from [m5] to [m1, m3].
        vm.filterByChampionship("brasileiro")
        assertTrue(awaitUntil { ids() == listOf("m1", "m3") })
        assertEquals(null to "brasileiro", vm.uiState.value.let { it.selectedDate to it.selectedChampionship })
        // A day without matches gives an empty list.
        vm.loadMatchesForDate("2030-01-01")
        assertTrue(awaitUntil { ids().isEmpty() })

        // Loads the one-match day again, because the empty day left nothing to select.
        vm.loadMatchesForDate("2025-03-17")
        assertTrue(awaitUntil { ids() == listOf("m5") })
        val match = vm.uiState.value.sportsMatches.first()
        vm.selectMatch(match)
        // hasMatches turns true once the channels that show m5 are in matches, while
        // preferredMatch keeps the chosen sports match.
        assertTrue(awaitUntil { vm.uiState.value.hasMatches })
        assertEquals(listOf("Esporte Total"), vm.uiState.value.matches.map { it.name })
        assertEquals("m5", vm.uiState.value.preferredMatch?.matchId)

        var url: String? = null
        val channel = vm.uiState.value.matches.first()
        vm.selectChannel(channel)
        // This is checked without waiting, because selectChannel has already cleared hasMatches by
        // the time it returns.
        assertFalse(vm.uiState.value.hasMatches)
        // The address comes back through the callback and not through uiState, so it is caught in
        // url and polled.
        vm.requestStreamUrl(channel) { url = it }
        assertTrue(awaitUntil { url != null })
        assertTrue(url!!.endsWith("/201.m3u8"))
    }

    @Test
    fun aMatchNoChannelShowsHasNoChannels() {
        awaitStart()
        vm.filterByChampionship("copa do brasil")
        assertTrue(awaitUntil { ids() == listOf("m2") })
        vm.selectMatch(vm.uiState.value.sportsMatches.first())
        // Waits on preferredMatch and not on hasMatches, because for m2 hasMatches stays false and
        // waiting on it would only time out.
        assertTrue(awaitUntil { vm.uiState.value.preferredMatch?.matchId == "m2" })
        assertFalse(vm.uiState.value.hasMatches)
        assertTrue(vm.uiState.value.matches.isEmpty())
    }
}
