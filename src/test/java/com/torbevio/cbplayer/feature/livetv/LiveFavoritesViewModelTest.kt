/*
 * Tests the live favourites view model over live favourites keyed by the current account. Channel
 * 102 is made a favourite before the view model exists, so it must show at start and be chosen,
 * with its guide loaded. Channel 101 is added while the view model runs, so its list must update;
 * choosing 101 loads its guide. resolveStreamUrl gives its address through a callback.
 */
package com.torbevio.cbplayer.feature.livetv

import org.robolectric.annotation.experimental.LazyApplication
import app.core.AccountRepository
import app.core.AccountsStore
import app.core.FavoritesRepository2
import com.torbevio.cbplayer.feature.BrowsingPanels
import com.torbevio.cbplayer.feature.BrowsingPanels.Companion.awaitUntil
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Live favourites: the favourite channels of the account, their guide and their address. */
@LazyApplication(LazyApplication.LazyLoad.ON)
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class LiveFavoritesViewModelTest {
    private val panels = BrowsingPanels().also { it.login() }

    @After
    fun tearDown() = panels.close()

    @Test
    fun favouriteChannelsWithTheirGuide() {
        val ac = panels.component()
        val favorites = ac.favoritesRepositoryProvider2.get() as FavoritesRepository2
        val accounts = ac.accountsStoreProvider.get() as AccountsStore
        // This fails if the current account yields no favourites key.
        val userKey = runBlocking { AccountRepository.favoritesUserKey(accounts.getCurrentAccount()) }!!
        // 102 is not yet a favourite, so setFavorite adds it as a non-kids favourite.
        runBlocking { favorites.setFavorite(102, userKey, false) }

        val vm = panels.viewModel(4) as LiveFavoritesViewModel
        // The wait is for the list to be exactly [102].
        assertTrue(awaitUntil { vm.uiState.value.favoriteChannels.map { (it as app.core.XtreamChannel).streamId } == listOf(102) })
        // The first favourite is chosen and its guide loaded.
        assertEquals(102, vm.uiState.value.selectedChannel?.streamId)
        assertTrue(awaitUntil { !vm.uiState.value.isLoadingEpg && vm.uiState.value.epgPrograms.isNotEmpty() })

        // A favourite added later shows up; choosing it loads its guide.
        runBlocking { favorites.setFavorite(101, userKey, false) }
        // A second entry shows the view model follows changes to the store.
        assertTrue(awaitUntil { vm.uiState.value.favoriteChannels.size == 2 })
        // 101 is picked from the current list, so the call gets the view model's own channel
        // object.
        vm.selectChannel(vm.uiState.value.favoriteChannels.map { it as app.core.XtreamChannel }.first { it.streamId == 101 })
        assertTrue(awaitUntil { vm.uiState.value.selectedChannel?.streamId == 101 && !vm.uiState.value.isLoadingEpg && vm.uiState.value.epgPrograms.isNotEmpty() })

        var url: String? = null
        // The address arrives through the callback, which may run after this call returns, hence
        // the wait below.
        vm.resolveStreamUrl(vm.uiState.value.selectedChannel!!) { url = it }
        assertTrue(awaitUntil { url != null })
        // The address must end in the channel id with the .m3u8 extension.
        assertTrue(url!!.endsWith("/101.m3u8"))
    }
}
