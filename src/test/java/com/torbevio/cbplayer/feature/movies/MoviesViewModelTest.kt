/*
 * Drives the movies view model against logged-in local servers that hold 45 extra movies. It
 * checks paging, search, the parental PIN, continue-watching order, kids mode and favourites by
 * polling the view model's state. Settings and history are written through the stores the app's
 * component gives, and the running view model is expected to follow those changes.
 */
package com.torbevio.cbplayer.feature.movies

import org.robolectric.annotation.experimental.LazyApplication
import app.core.PlaybackHistoryStore
import app.core.PlayerSettingsStore
import com.torbevio.cbplayer.core.cache.PlaybackEntry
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

/** Movies: categories with paging, search, the parental PIN, details and favourites. */
@LazyApplication(LazyApplication.LazyLoad.ON)
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class MoviesViewModelTest {
    // Category 10 ("Ação") holds 2 movies of the stand-in plus 45 more: three pages of 20.
    private val panels = BrowsingPanels(extraMovies = 45).also { it.login() }
    /**
     * Made with the test instance, so it starts loading right after login. The PIN test makes a
     * second one after changing the settings.
     */
    private val vm = panels.viewModel(8) as MoviesViewModel

    @After
    fun tearDown() = panels.close()

    private fun state() = vm.uiState.value

    @Test
    fun categoryPagesThroughItsMovies() {
        assertTrue(awaitUntil { state().selectedCategory != null && state().categories.map { it.id }.takeLast(2) == listOf("10", "11") })
        vm.selectCategory("10")
        // Selecting category 10 loads only its first page of 20.
        assertTrue(awaitUntil { state().categoryMovies.size == 20 })
        assertEquals("10", state().selectedCategory?.id)
        assertTrue(state().hasMore)
        vm.loadNextPageForUi()
        assertTrue(awaitUntil { state().categoryMovies.size == 40 })
        vm.loadNextPageForUi()
        // 47 movies at 20 a page: the third page brings the last 7, and hasMore turns false.
        assertTrue(awaitUntil { state().categoryMovies.size == 47 })
        assertFalse(state().hasMore)

        vm.selectMovie(501)
        assertTrue(state().showDetails)
        assertEquals(501, state().selectedMovieId)
        // resolveMovie is a suspend call, so it runs under runBlocking.
        assertEquals("Resgate na Montanha (2021)", runBlocking { vm.resolveMovie(501) }?.name)
    }

    @Test
    fun searchFindsByNameAndAnEmptySearchClears() {
        assertTrue(awaitUntil { state().categories.isNotEmpty() })
        // The search looks in the loaded movie list, which may arrive after the categories: type again until it has.
        assertTrue(awaitUntil { vm.onSearchQueryChanged("resgate"); state().searchResults.map { it.streamId } == listOf(501) })
        vm.onSearchQueryChanged("nada parecido")
        assertTrue(awaitUntil { !state().isSearching && state().searchResults.isEmpty() })
        vm.onSearchQueryChanged("resgate")
        assertTrue(awaitUntil { state().searchResults.isNotEmpty() })
        // An empty query clears both the results and the query at once, with no wait.
        vm.onSearchQueryChanged("")
        assertTrue(state().searchResults.isEmpty())
        assertEquals("", state().searchQuery)
    }

    @Test
    fun lockedCategoryAsksThePin() {
        val store = panels.component().playerSettingsStoreProvider.get() as PlayerSettingsStore
        runBlocking {
            store.update { setParentalControlsEnabled(true); setParentalPin("4321"); addAllBlockedVodCategoryIds(listOf("11")) }
        }
        // A view model whose categories arrive after the settings locks them all the same.
        val vm = panels.viewModel(8) as MoviesViewModel
        // Shadows the class's state(), so the checks read this second view model.
        fun state() = vm.uiState.value
        assertTrue(awaitUntil { state().selectedCategory != null && state().lockedCategories == setOf("11") })
        vm.selectCategory("11")
        assertTrue(state().showPinDialog)
        vm.verifyPin("0000")
        assertEquals("PIN incorreto", state().pinError)
        assertTrue(state().showPinDialog)
        vm.verifyPin("4321")
        assertFalse(state().showPinDialog)
        assertEquals("11", state().selectedCategory?.id)
    }

    @Test
    fun continueWatchingFollowsTheHistoryAndKidsModeTheAllowList() {
        val history = panels.component().playbackHistoryStoreProvider.get() as PlaybackHistoryStore
        runBlocking {
            // Movie 501 gets the later update time, 2000 against 1000, so continue watching lists
            // it first: 501, then 503.
            listOf(503 to 1_000L, 501 to 2_000L).forEach { (id, at) ->
                history.saveEntry("demo", PlaybackEntry.newBuilder().setContentKey("movie:$id").setContentId(id)
                    .setMediaType("movie").setPositionMs(60_000L).setDurationMs(600_000L).setUpdatedAtMs(at).build())
            }
        }
        // The recently added category is the default, holding a full first page.
        assertTrue(awaitUntil { state().selectedCategory?.id == MoviesViewModel.RECENTLY_ADDED_CATEGORY && state().categoryMovies.size == 20 })
        vm.selectCategory(MoviesViewModel.CONTINUE_WATCHING_CATEGORY)
        assertTrue(awaitUntil { state().categoryMovies.map { it.streamId } == listOf(501, 503) })

        // Switched to kids mode with "Comédia" allowed: that category opens, and the search finds its movies only.
        val store = panels.component().playerSettingsStoreProvider.get() as PlayerSettingsStore
        // Turning on kids mode while the view model runs is expected to move the selection to the
        // only allowed category, 11, whose one movie is 503. The search then finds nothing, since
        // 501 sits in category 10.
        runBlocking { store.update { setKidsModeEnabled(true); addAllAllowedKidsVodCategoryIds(listOf("11")) } }
        assertTrue(awaitUntil { state().selectedCategory?.id == "11" && state().categoryMovies.map { it.streamId } == listOf(503) })
        vm.onSearchQueryChanged("resgate")
        assertTrue(awaitUntil { !state().isSearching && state().searchResults.isEmpty() })
    }

    @Test
    fun favouriteIsToggled() {
        assertTrue(awaitUntil { state().categories.isNotEmpty() })
        val movie = runBlocking { vm.resolveMovie(502) }!!
        val userKey = "demo@mac@" + panels.iptv.baseUrl()
        vm.toggleFavorite(movie, userKey)
        // Polled, since the stored favourite is read back through a suspend query after the
        // toggle.
        assertTrue(awaitUntil { runBlocking { vm.isMovieFavorite(502, userKey) } })
        // The favourites list for the same user key holds exactly the toggled movie.
        assertEquals(listOf(502), runBlocking { vm.getFavoriteMovies(userKey) }.map { it.streamId })
        vm.toggleFavorite(movie, userKey)
        assertTrue(awaitUntil { !runBlocking { vm.isMovieFavorite(502, userKey) } })
    }
}
