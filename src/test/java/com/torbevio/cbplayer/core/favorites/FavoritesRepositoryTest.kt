/*
 * Checks that movie, series and live favourites are kept apart by user key and by kids mode, and
 * that they survive their stores being closed and opened again. open() builds a fresh
 * FavoritesRepository over the movie and series store and hands it a FavoritesRepository2 over the
 * live store. The main test writes entries, closes every store, opens new repositories over the
 * same file names, and then reads. So the assertions check what was written to the files, not what
 * was held in memory.
 */
package com.torbevio.cbplayer.core.favorites

import android.app.Application
import app.core.FavoriteEntry
import app.core.FavoritesRepository2
import app.core.FavoritesStateSerializer
import app.core.ProfileSerializer
import app.core.TestStores
import com.torbevio.cbplayer.core.cache.FavoritesState
import com.torbevio.cbplayer.core.cache.LiveFavoritesState
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FavoritesRepositoryTest {
    /**
     * Every store opened through this is closed by closeAll, both in the middle of the test and
     * after each test.
     */
    private val stores = TestStores()

    @After
    fun close() = stores.closeAll()

    /**
     * Each call opens the same two file names again, so a second repository reads what the first
     * one wrote.
     */
    private fun open(): FavoritesRepository {
        val live = FavoritesRepository2(stores.open<LiveFavoritesState>("live_favorites.pb", ProfileSerializer.INSTANCE))
        return FavoritesRepository(stores.open<FavoritesState>("favorites.pb", FavoritesStateSerializer.INSTANCE), live)
    }

    @Test
    fun movieSeriesAndLiveFavouritesArePerUser() = runBlocking {
        val ana = "ana@AA:BB@http://srv"
        val bob = "bob@AA:BB@http://srv"
        var repo = open()
        repo.addFavorite(FavoriteItem(11, FavoriteType.MOVIE, "Filme", posterUrl = "p.jpg", timestamp = 1, userKey = ana))
        repo.addFavorite(FavoriteItem(22, FavoriteType.SERIES, "Série", timestamp = 2, userKey = ana))
        // This is a second add of movie 11 for ana, with no poster. After reopening, the test
        // expects 11 only once and its poster still "p.jpg", so a repeated add must not add a row
        // or clear the stored poster.
        repo.addFavorite(FavoriteItem(11, FavoriteType.MOVIE, "Filme", timestamp = 3, userKey = ana))
        // Bob's only favourite is a kids one. The reads below expect it in the kids flow but not
        // in getFavorites(bob), which then holds nothing.
        repo.addFavorite(FavoriteItem(33, FavoriteType.MOVIE, "Kids", timestamp = 4, userKey = bob, isKids = true))

        // Closing here forces the reads below to come from the files.
        stores.closeAll()
        repo = open()
        // The expected order is 11 before 22, the order in which they were first added.
        assertEquals(listOf(11 to FavoriteType.MOVIE, 22 to FavoriteType.SERIES), repo.getAllFavorites(ana).map { it.streamId to it.type })
        assertEquals("p.jpg", repo.getAllFavorites(ana).first().posterUrl)
        assertTrue(repo.isFavorite(22, FavoriteType.SERIES, ana))
        assertFalse(repo.isFavorite(22, FavoriteType.MOVIE, ana))
        assertTrue(repo.getFavorites(bob).isEmpty())
        assertEquals(listOf(33 to FavoriteType.MOVIE), repo.observeFavorites(bob, isKids = true).first())

        repo.removeFavorite(11, FavoriteType.MOVIE, ana)
        assertEquals(listOf(22), repo.getAllFavorites(ana).map { it.streamId })
        // The same title can also be a kids favourite.
        repo.addFavorite(FavoriteItem(22, FavoriteType.SERIES, "Série", timestamp = 5, userKey = ana, isKids = true))
        // The same series 22 is now both a normal and a kids favourite for ana; the kids flag is
        // part of what tells entries apart.
        assertTrue(repo.isFavorite(22, FavoriteType.SERIES, ana, isKids = true))

        // Live channels are kept by the live favourites repository, per user and mode.
        val live = FavoritesRepository2(stores.reopen("live_favorites.pb", ProfileSerializer.INSTANCE))
        // Live favourites are filed under the user key and the kids flag given here: 501 is normal
        // and 502 is kids.
        live.addFavorite(FavoriteEntry(501, "Canal 1", "logo.png", 10, ana, false))
        live.addFavorite(FavoriteEntry(502, "Canal 2", null, 11, ana, true))
        assertEquals(listOf(501), live.getFavoritesByKids(ana, false).map { it.streamId })
        assertTrue(live.isFavorite(502, ana, true))
        // 501 is already a favourite, so setFavorite takes it off, as the next assertion expects.
        // LiveFavoritesViewModelTest uses the same call to add a channel.
        live.setFavorite(501, ana, false)
        assertFalse(live.isFavorite(501, ana, false))
        // Unlike the movie repository's getFavorites, the live getFavorites(ana) returns the kids
        // channel 502 too.
        assertEquals(listOf(502), live.getFavorites(ana).map { it.streamId })
        assertTrue(live.getFavorites(bob).isEmpty())
    }
}
