/*
 * Tests the movie details view model: its Xtream data, related titles, favourite toggling, resume
 * from history, and a movie the catalogue lacks. The fields log in first, so both the view model
 * and the content repository are built over a synced catalogue. movieContent wraps catalogue movie
 * 501 as a TrendingContent, as the dashboard would pass it. userKey derives the active account's
 * key; the tests use it to read the same favourites and history that the view model writes.
 */
package com.torbevio.cbplayer.feature.details

import org.robolectric.annotation.experimental.LazyApplication
import app.core.AccountIdHelper
import app.core.AccountsStore
import app.core.PlaybackHistoryStore
import app.core.TrendingContent
import app.core.XtreamContentRepository
import app.core.XtreamMovie
import com.torbevio.cbplayer.core.cache.PlaybackEntry
import com.torbevio.cbplayer.core.favorites.FavoriteType
import com.torbevio.cbplayer.core.favorites.FavoritesRepository
import com.torbevio.cbplayer.feature.BrowsingPanels
import com.torbevio.cbplayer.feature.BrowsingPanels.Companion.awaitUntil
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The details of a movie: its Xtream data and related titles, favourites, play with resume. */
@LazyApplication(LazyApplication.LazyLoad.ON)
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class ContentDetailsViewModelTest {
    /**
     * Login runs while the field is initialised, before the view model and repository fields.
     */
    private val panels = BrowsingPanels().also { it.login() }
    private val vm = panels.viewModel(0) as ContentDetailsViewModel
    private val repository = panels.component().xtreamContentRepositoryProvider.get() as XtreamContentRepository

    @After
    fun tearDown() = panels.close()

    private fun state() = vm.uiState.value

    private fun movieContent(): TrendingContent {
        // This fails the test if movie 501 is not in the synced catalogue.
        val movie: XtreamMovie = runBlocking { repository.findMovieById(501) }!!
        // The movie object is passed as the last argument, so the details start from catalogue
        // data.
        return TrendingContent(501, movie.name, movie.name, null, null, null, null, null, 0.0, "movie", movie)
    }

    private fun userKey(): String {
        val store = panels.component().accountsStoreProvider.get() as AccountsStore
        // This fails if there is no active account after login.
        return AccountIdHelper.accountKey(runBlocking { store.getActiveAccount() }!!)
    }

    @Test
    fun movieDetailsWithRelatedTitlesAndFavourite() {
        vm.selectContent(movieContent())
        assertTrue(awaitUntil { !state().loading && state().related.isNotEmpty() })
        assertEquals(501, state().movie?.streamId)
        assertTrue(state().hasXtreamDetails)
        // Only 502 is related to 501 in the stub data.
        assertEquals(listOf(502), state().related.map { (it as XtreamMovie).streamId })

        vm.toggleFavoriteForContent()
        assertTrue(awaitUntil { state().isFavorite })
        val favorites = panels.component().favoritesRepositoryProvider.get() as FavoritesRepository
        // The favourites repository must hold 501 under the active account's key, which shows the
        // view model stores under that key.
        assertTrue(runBlocking { favorites.isFavorite(501, FavoriteType.MOVIE, userKey()) })
        vm.toggleFavoriteForContent()
        assertTrue(awaitUntil { !state().isFavorite })
        assertFalse(runBlocking { favorites.isFavorite(501, FavoriteType.MOVIE, userKey()) })
    }

    @Test
    fun playOffersTheResumePoint() {
        val history = panels.component().playbackHistoryStoreProvider.get() as PlaybackHistoryStore
        // The history entry is saved before selectContent, so the selection finds it.
        runBlocking {
            // The entry is at 120000 ms of 600000 ms, a fifth of the way in, under the content key
            // "movie:501".
            history.saveEntry(userKey(), PlaybackEntry.newBuilder().setContentKey("movie:501").setContentId(501)
                .setMediaType("movie").setTitle("Resgate na Montanha (2021)").setPositionMs(120_000L)
                .setDurationMs(600_000L).setUpdatedAtMs(System.currentTimeMillis()).build())
        }
        vm.selectContent(movieContent())
        assertTrue(awaitUntil { state().canResume })
        assertEquals(120_000L, state().resumeEntry?.positionMs)
        vm.onPlayClicked()
        // onPlayClicked sets the navigation flag at once, with no wait needed.
        assertTrue(state().navigateToPlayer)
        // The flag stays set until the screen reports that it has handled it.
        vm.onNavigationHandled()
        assertFalse(state().navigateToPlayer)
    }

    @Test
    fun unknownMovieHasNoXtreamDetailsNorTrailer() {
        // Id 999999 is not in the catalogue, and no Xtream object is passed.
        vm.selectContent(TrendingContent(999_999, "Filme Desconhecido", null, null, null, null, null, null, 0.0, "movie"))
        assertTrue(awaitUntil { !state().loading })
        assertFalse(state().hasXtreamDetails)
        assertEquals(null, state().movie)
        // Nor a trailer: the trailer button tells so.
        vm.refreshStreams()
        // With no trailer, the Portuguese error text is shown and playTrailer stays false.
        assertTrue(awaitUntil { state().error == "Trailer indisponível." })
        assertFalse(state().playTrailer)
    }
}
