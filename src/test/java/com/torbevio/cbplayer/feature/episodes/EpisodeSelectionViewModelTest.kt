/*
 * Tests the episode view model with a logged-in catalogue. The helper builds a TrendingContent for
 * a given title, as the dashboard's TMDB rows do, and handleContent finds the series by that
 * title. The first test expects seasons and episode ids from the stub data and checks the address
 * an episode plays from. The second test expects the "not found in cache" string for a title the
 * catalogue lacks.
 */
package com.torbevio.cbplayer.feature.episodes

import org.robolectric.annotation.experimental.LazyApplication
import app.core.TrendingContent
import app.core.XtreamContentRepository
import com.cbplayer.wrplay.R
import com.torbevio.cbplayer.feature.BrowsingPanels
import com.torbevio.cbplayer.feature.BrowsingPanels.Companion.awaitUntil
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The seasons and episodes of a series, and the address an episode plays from. */
@LazyApplication(LazyApplication.LazyLoad.ON)
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class EpisodeSelectionViewModelTest {
    private val panels = BrowsingPanels().also { it.login() }
    /**
     * Id 2 in ViewModelFactory is the episode selection view model.
     */
    private val vm = panels.viewModel(2) as EpisodeSelectionViewModel

    @After
    fun tearDown() = panels.close()

    /**
     * The content id is 0 and the type is "tv"; when series is null, only the title is left to
     * find the series by.
     */
    private fun content(title: String, series: Any?) =
        TrendingContent(0, title, title, null, null, null, null, null, 0.0, "tv", series)

    @Test
    fun seriesShowsItsSeasonsAndAnEpisodePlays() {
        // Found by its title in the catalogue, as from the dashboard's TMDB rows (the search reads
        // the series the dashboard has already loaded).
        runBlocking { (panels.component().xtreamContentRepositoryProvider.get() as XtreamContentRepository).findSeriesById(701) }
        // The title "Hospital Central (2019)" is the one that must match series 701, which was
        // loaded just above.
        vm.handleContent(content("Hospital Central (2019)", null))
        assertTrue(awaitUntil { vm.uiState.value.seriesInfo != null })
        val state = vm.uiState.value
        // The first season is chosen by default.
        assertEquals(1, state.selectedSeason)
        assertEquals(listOf("90001", "90002"), state.seriesInfo!!.episodes["1"]!!.map { it.id })
        vm.selectSeason(2)
        assertEquals(2, vm.uiState.value.selectedSeason)

        // This fails if no address is produced for episode 90003 of series 701.
        val url = runBlocking { vm.fetchStreamUrl(701, 90003) }!!
        // The address is built from the login's demo/demo123 credentials and the episode id.
        assertTrue(url, url.startsWith(panels.iptv.baseUrl() + "/series/demo/demo123/90003"))
    }

    @Test
    fun unknownSeriesShowsAnError() {
        vm.handleContent(content("Série que não existe", null))
        assertTrue(awaitUntil { vm.uiState.value.errorMessage != null })
        // The error is compared to the app's own resource string, so the check holds in any
        // locale.
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.series_not_found_cache), vm.uiState.value.errorMessage)
    }
}
