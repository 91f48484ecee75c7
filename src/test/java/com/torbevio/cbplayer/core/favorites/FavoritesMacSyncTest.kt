/*
 * Runs FavoritesMacSync twice over real stores, first with the panel unreachable and then with it
 * running. The first run must move favourites, live favourites, resume history and the active
 * account from the persisted device MAC to the resolver's canonical MAC, while isMigrationDone
 * stays false. The second run completes the panel step. After it, the panel lists the account
 * under the canonical MAC and none under the old one. Keys belonging to other devices keep their
 * MAC.
 */
package com.torbevio.cbplayer.core.favorites

import android.app.Application
import app.core.AccountsStateSerializer
import app.core.AccountsStore
import app.core.DeviceProvisionService
import app.core.FavoriteEntry
import app.core.FavoritesMacSync
import app.core.FavoritesRepository2
import app.core.FavoritesStateSerializer
import app.core.MacAddressResolver
import app.core.NativeApiBridge
import app.core.PlaybackHistoryStore
import app.core.PreferencesSerializer
import app.core.ProfileSerializer
import app.core.TestStores
import com.google.gson.Gson
import com.torbevio.cbplayer.core.cache.PlaybackEntry
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import stubs.panel.PanelServer
import java.nio.file.Files
import java.nio.file.Path

/**
 * The MAC re-key at the splash: favourites, live favourites, history and accounts saved under the
 * device's legacy MAC move to its canonical MAC, and the maker's panel (stand-in) moves the device.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = Application::class)
class FavoritesMacSyncTest {
    private val stores = TestStores()
    private val context get() = RuntimeEnvironment.getApplication()
    /**
     * The same flat copy of the top-level panel files as the backup tests use.
     */
    private val panelDir: Path = Files.createTempDirectory("panel").also { dir ->
        Files.list(Path.of("stubs/data/panel")).use { files -> files.forEach { Files.copy(it, dir.resolve(it.fileName)) } }
    }
    private var panel: PanelServer? = null

    private val live = FavoritesRepository2(stores.open("live_favorites.pb", ProfileSerializer.INSTANCE))
    private val favorites = FavoritesRepository(stores.open("favorites.pb", FavoritesStateSerializer.INSTANCE), live)
    private val history = PlaybackHistoryStore(stores.open("playback_history.pb", PreferencesSerializer.INSTANCE))
    private val accounts = AccountsStore(stores.open("accounts.pb", AccountsStateSerializer.INSTANCE))

    /**
     * panel is overwritten on each call, so close() stops the last server started. This test
     * closes the first one itself.
     */
    private fun startPanel(): PanelServer {
        val started = PanelServer.start(panelDir)
        System.setProperty("cbplayer.panel.url", started.baseUrl())
        NativeApiBridge.initialize(context)
        panel = started
        return started
    }

    private fun retrofit(base: String) =
        Retrofit.Builder().baseUrl("$base/").addConverterFactory(GsonConverterFactory.create()).build()

    @After
    fun close() {
        panel?.close()
        System.clearProperty("cbplayer.panel.url")
        stores.closeAll()
    }

    @Test
    fun macRekeyMovesLocalDataAndReconcilesThePanel() = runBlocking {
        val device = "02:00:00:00:00:10"
        val resolver = MacAddressResolver(context)
        // commit() stores the MAC synchronously, before getCanonicalMac runs. The keys in before
        // use this device value.
        context.getSharedPreferences("cb_mac_prefs", 0).edit().putString("persisted_mac", device).commit()
        // The assertions need canonical to differ from device. Otherwise the panel could not list
        // the account under one and not the other.
        val canonical = resolver.getCanonicalMac()
        val before = "demo@$device@http://iptv.local"
        val after = "demo@$canonical@http://iptv.local"
        favorites.addFavorite(FavoriteItem(501, FavoriteType.MOVIE, "Resgate na Montanha", timestamp = 1, userKey = before))
        // Another device's favourites keep their own key.
        val other = "demo@02:00:00:00:00:99@http://iptv.local"
        favorites.addFavorite(FavoriteItem(502, FavoriteType.MOVIE, "Casamento Trocado", timestamp = 3, userKey = other))
        live.addFavorite(FavoriteEntry(101, "Canal Notícias 24h", null, 2, before, false))
        history.saveEntry(before, PlaybackEntry.newBuilder().setContentKey("movie_501").setPositionMs(60_000).build())

        // The panel is down: the local data moves, the panel's reconcile waits for the next run.
        val down = startPanel()
        accounts.saveAccount("demo", "demo123", device, "http://iptv.local", "Servidor principal", Long.MAX_VALUE, 0)
        // Built from the first server's URL and used for both sync runs.
        val provision = retrofit(down.baseUrl()).create(DeviceProvisionService::class.java)
        // Closed before the first run, so that run's panel call fails while the local moves still
        // go ahead.
        down.close()
        FavoritesMacSync(resolver, Gson(), favorites, live, history, accounts, provision).runSync()
        assertEquals(listOf(501), favorites.getAllFavorites(after).map { it.streamId })
        // The 502 favourite under another device's MAC keeps its key.
        assertEquals(listOf(502), favorites.getAllFavorites(other).map { it.streamId })
        assertEquals(listOf(101), live.getFavorites(after).map { it.streamId })
        // The resume position follows its content key movie_501 to the canonical key.
        assertEquals(60_000L, history.getResumePositionMs(after, "movie_501"))
        assertEquals(canonical, accounts.getActiveAccount()!!.macAddress)
        // Left false while the panel step has not succeeded, so the next run tries it again.
        assertFalse(resolver.isMigrationDone())

        val server = startPanel()
        // The local data has already moved, so only the panel step is left for this run.
        FavoritesMacSync(resolver, Gson(), favorites, live, history, accounts, provision).runSync()
        assertTrue(resolver.isMigrationDone())
        // The panel no longer lists an account under the device MAC. demo is now under the
        // canonical one.
        assertNull(server.accounts(device))
        assertEquals("demo", server.accounts(canonical)!![0].asJsonObject["username"].asString)
    }
}
