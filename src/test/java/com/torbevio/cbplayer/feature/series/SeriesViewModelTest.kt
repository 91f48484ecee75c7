package com.torbevio.cbplayer.feature.series

import org.robolectric.annotation.experimental.LazyApplication
import app.core.AccountRepository
import app.core.PlayerSettingsStore
import app.core.TvDto
import app.core.XtreamSeries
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

/** Series: categories, search, the parental PIN and favourites. */
@LazyApplication(LazyApplication.LazyLoad.ON)
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class SeriesViewModelTest {
    /**
     * Login runs as the panels are built, before the view model below is made.
     */
    private val panels = BrowsingPanels().also { it.login() }
    private val vm = panels.viewModel(12) as SeriesViewModel

    @After
    fun tearDown() = panels.close()

    private fun state() = vm.uiState.value

    @Suppress("UNCHECKED_CAST")
    private fun shown() = (state().series as List<XtreamSeries>).map { it.name }

    @Test
    fun categoryShowsItsSeries() {
        // The series open on a category of their own ("Recentes Adicionados"); "Drama" is the server's.
        assertTrue(awaitUntil { state().selectedCategory?.id == SeriesViewModel.RECENTLY_ADDED_CATEGORY_ID })
        // The server's category "20" comes last in the list, after the view model's own category.
        assertEquals("20", (state().categories as List<TvDto>).last().id)
        vm.selectCategory("20")
        // Category 20 holds exactly these two series, in this order.
        assertTrue(awaitUntil { shown() == listOf("Hospital Central", "Cidade Dividida") })
        assertEquals("20", state().selectedCategory?.id)
        // Both series fit in one load, so there is no more to fetch.
        assertFalse(state().hasMoreContent)
        vm.setSelectedSeriesId(701)
        assertEquals(701, state().lastSelectedSeriesId)
    }

    @Test
    fun searchFindsByTitleAndAnEmptySearchClears() {
        assertTrue(awaitUntil { state().selectedCategory != null })
        vm.selectCategory("20")
        assertTrue(awaitUntil { shown().isNotEmpty() })
        vm.startSearch("cidade")
        // The lower-case query "cidade" finds only series 702, whose name is "Cidade Dividida".
        assertTrue(awaitUntil { (state().searchResults as List<XtreamSeries>).map { it.seriesId } == listOf(702) })
        vm.startSearch("sem resultado")
        // The wait lasts until the search has finished and found nothing.
        assertTrue(awaitUntil { !state().isSearching && state().searchResults.isEmpty() })
        vm.startSearch("")
        // An empty query clears the results at once, with no wait.
        assertTrue(state().searchResults.isEmpty())
    }

    @Test
    fun lockedCategoryAsksThePin() {
        val store = panels.component().playerSettingsStoreProvider.get() as PlayerSettingsStore
        runBlocking { store.update { setParentalControlsEnabled(true); setParentalPin("4321"); addAllBlockedSeriesCategoryIds(listOf("20")) } }
        // A view model whose categories arrive after the settings locks them all the same.
        val vm = panels.viewModel(12) as SeriesViewModel
        fun state() = vm.uiState.value
        assertTrue(awaitUntil { state().selectedCategory != null && state().blockedCategoryIds.contains("20") })
        vm.selectCategory("20")
        // The prompt is up straight after the call, with no wait.
        assertTrue(state().showPinPrompt)
        vm.verifyPin("1234")
        assertEquals("PIN incorreto", state().pinError)
        vm.verifyPin("4321")
        assertFalse(state().showPinPrompt)
        // The right PIN takes 20 out of the locked set and selects it.
        assertFalse(state().lockedCategoryIds.contains("20"))
        assertEquals("20", state().selectedCategory?.id)
    }

    @Test
    fun kidsModeOpensTheFirstAllowedCategory() {
        assertTrue(awaitUntil { state().selectedCategory?.id == SeriesViewModel.RECENTLY_ADDED_CATEGORY_ID })
        val store = panels.component().playerSettingsStoreProvider.get() as PlayerSettingsStore
        // With kids mode on and only category 20 allowed, the selection must leave Recently Added
        // and move to 20.
        runBlocking { store.update { setKidsModeEnabled(true); addAllAllowedKidsSeriesCategoryIds(listOf("20")) } }
        assertTrue(awaitUntil { state().selectedCategory?.id == "20" && shown().size == 2 })
    }

    @Test
    fun favouriteIsToggled() {
        assertTrue(awaitUntil { state().categories.isNotEmpty() })
        val accounts = panels.component().accountsStoreProvider.get() as AccountRepository
        // The key comes from the active account; !! fails the test if there is none.
        val userKey = AccountRepository.favoritesUserKey(runBlocking { accounts.getActiveAccount() })!!
        vm.toggleFavoriteById(702, userKey)
        // The toggle runs in the background, so the check polls until it lands.
        assertTrue(awaitUntil { runBlocking { vm.isFavorite(702, userKey) } })
        // The favourites list carries the series id in streamId.
        assertEquals(listOf(702), runBlocking { vm.getFavoriteSeries(userKey) }.map { it.streamId })
        vm.selectCategory(SeriesViewModel.FAVORITES_CATEGORY_ID)
        // The favourites category shows only the series just added.
        assertTrue(awaitUntil { shown() == listOf("Cidade Dividida") })
        vm.toggleFavoriteById(702, userKey)
        // A second toggle of the same series removes it again.
        assertTrue(awaitUntil { !runBlocking { vm.isFavorite(702, userKey) } })
    }
}
