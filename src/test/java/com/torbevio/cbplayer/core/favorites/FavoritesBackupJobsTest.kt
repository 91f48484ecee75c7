/*
 * Exercises FavoritesBackupService and FavoritesMigrationService over real repositories, with
 * TestStores files behind them. A local PanelServer holds the backups, and for migration a local
 * IptvPanelServer holds the new catalogue. The panel's URL is published through the
 * cbplayer.panel.url system property before NativeApiBridge is initialized. close() stops both
 * servers, clears the property and closes the stores. The content repository is built lazily
 * because it needs the started panel's URL. Each test ends with the panel closed, to check the
 * failure results.
 */
package com.torbevio.cbplayer.core.favorites

import android.app.Application
import app.core.AccountRepository2
import app.core.AccountsStateSerializer
import app.core.AccountsStore
import app.core.BrandingApi
import app.core.CatalogMetaStore
import app.core.DeviceProvisionService
import app.core.DomainPrefsSerializer
import app.core.DomainSelector
import app.core.EpgSerializer
import app.core.ExpiryTimer
import app.core.FavoriteEntry
import app.core.FavoritesRepository2
import app.core.FavoritesStateSerializer
import app.core.LiveCatalogStore
import app.core.LoginDiagnostics
import app.core.NativeApiBridge
import app.core.PanelSnapshotSerializer
import app.core.ProfileSerializer
import app.core.SeriesCatalogStore
import app.core.StreamUrlCache
import app.core.SubscriptionManager
import app.core.TestStores
import app.core.VodCatalogStore
import app.core.XtreamAuthRepository
import app.core.XtreamContentRepository
import app.core.XtreamLiveCatalogSerializer
import app.core.XtreamRepository
import app.core.XtreamSeriesCatalogSerializer
import app.core.XtreamServiceFactory
import app.core.XtreamVodCatalogSerializer
import coil.ImageLoader
import com.google.gson.Gson
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import stubs.iptv.IptvPanelServer
import stubs.panel.PanelServer
import java.nio.file.Files
import java.nio.file.Path

/**
 * Favourites backup, restore and migration, through the app's classes against the
 * maker's panel stand-in (backups per user key) and the IPTV stand-in (the new catalogue).
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = Application::class)
class FavoritesBackupJobsTest {
    /**
     * One TestStores per test instance. Every store opened through it below is closed in close().
     */
    private val stores = TestStores()
    private val context get() = RuntimeEnvironment.getApplication()
    /**
     * A flat copy: for a subfolder, Files.copy creates only an empty directory, so only top-level
     * panel files carry their data.
     */
    private val panelDir: Path = Files.createTempDirectory("panel").also { dir ->
        Files.list(Path.of("stubs/data/panel")).use { files -> files.forEach { Files.copy(it, dir.resolve(it.fileName)) } }
    }
    private var panel: PanelServer? = null
    private var iptv: IptvPanelServer? = null

    private val live = FavoritesRepository2(stores.open("live_favorites.pb", ProfileSerializer.INSTANCE))
    /**
     * The live repository is passed in as well, so favourites and live channels share one
     * live_favorites store.
     */
    private val favorites = FavoritesRepository(stores.open("favorites.pb", FavoritesStateSerializer.INSTANCE), live)
    private val accounts = AccountsStore(stores.open("accounts.pb", AccountsStateSerializer.INSTANCE))

    /**
     * User keys have the form username@mac@server. ana is the key under the legacy MAC that
     * backups and restores refer to.
     */
    private val legacy = "AA:AA:AA:AA:AA:01"
    private val ana = "ana@$legacy@http://srv"

    /** Starts the panel over the copied data folder, with [backups] as backups.json when given. */
    private fun startPanel(backups: String? = null): PanelServer {
        // Written before the server starts, so it serves this content. Without an argument, the
        // copied backups.json, if any, stays as it was.
        if (backups != null) Files.writeString(panelDir.resolve("backups.json"), backups)
        val started = PanelServer.start(panelDir)
        // The property is set before NativeApiBridge.initialize runs, so the initialisation sees
        // this server's URL.
        System.setProperty("cbplayer.panel.url", started.baseUrl())
        NativeApiBridge.initialize(context)
        panel = started
        return started
    }

    private fun retrofit(base: String) =
        Retrofit.Builder().baseUrl("$base/").addConverterFactory(GsonConverterFactory.create()).build()

    /** The catalogue repository as the app's component makes it, over the panel and these stores. */
    private val content: XtreamContentRepository by lazy {
        // panel!! throws if content is used before startPanel. Every test that uses it starts the
        // panel first.
        val panelApi = retrofit(panel!!.baseUrl())
        val branding = AccountRepository2(
            panelApi.create(BrandingApi::class.java),
            ExpiryTimer(stores.open("panel_snapshot.pb", PanelSnapshotSerializer.instance)),
            DomainSelector(stores.open("domain_prefs.pb", DomainPrefsSerializer.instance), context),
            context
        )
        val auth = XtreamAuthRepository(
            branding, accounts, panelApi.create(DeviceProvisionService::class.java),
            LoginDiagnostics(context, branding), SubscriptionManager(context)
        )
        XtreamContentRepository(
            XtreamRepository(context, XtreamServiceFactory(), branding, accounts), auth, accounts,
            LiveCatalogStore(stores.open("xtream_live.pb", XtreamLiveCatalogSerializer.INSTANCE)),
            VodCatalogStore(stores.open("xtream_vod.pb", XtreamVodCatalogSerializer.INSTANCE)),
            SeriesCatalogStore(stores.open("xtream_series.pb", XtreamSeriesCatalogSerializer.instance)),
            CatalogMetaStore(stores.open("xtream_meta.pb", EpgSerializer.INSTANCE)),
            ImageLoader.Builder(context).build(), StreamUrlCache(), context
        )
    }

    /**
     * Each call builds a new service over the same repositories. The state lives in the stores, so
     * a fresh service sees the earlier writes.
     */
    private fun backupService() = FavoritesBackupService(favorites, live, content, Gson())

    @After
    fun close() {
        panel?.close()
        iptv?.close()
        System.clearProperty("cbplayer.panel.url")
        stores.closeAll()
    }

    @Test
    fun backupSendsFavouritesAndLiveChannelsToThePanel() = runBlocking {
        val server = startPanel()
        favorites.addFavorite(FavoriteItem(501, FavoriteType.MOVIE, "Resgate na Montanha", posterUrl = "p.jpg", timestamp = 1, userKey = ana))
        live.addFavorite(FavoriteEntry(101, "Canal Notícias 24h", "logo.png", 2, ana, false))
        val service = backupService()
        // Nothing to back up: no request, no backup time.
        val bob = "bob@$legacy@http://srv"
        // bob has no favourites, so the result is Success(0) and the panel keeps no backup under
        // his key.
        assertEquals(BackupResult.Success(0), service.saveBackup(bob))
        assertNull(server.backup(bob))

        // The count of 2 is the movie plus the live channel, which travel together in one
        // favorites array.
        assertEquals(BackupResult.Success(2), service.saveBackup(ana))
        val stored = server.backup(ana)!!.getAsJsonArray("favorites")
        // Favourites come first and live channels after them: 501, then 101, which is typed LIVE.
        assertEquals(listOf(501, 101), stored.map { it.asJsonObject["streamId"].asInt })
        assertEquals("LIVE", stored[1].asJsonObject["type"].asString)
        assertTrue(favorites.getLastBackupTimestamp(ana) > 0)
        // The backup just set the timestamp, so no new backup is due for this key.
        assertFalse(service.shouldBackup(ana))

        // The panel gone: every attempt fails, and the last error is reported.
        server.close()
        // With the server closed, the single attempt and every retried attempt end in
        // empty_response.
        assertEquals(BackupResult.Error("empty_response"), service.saveBackup(ana))
        assertEquals(BackupResult.Error("empty_response"), saveBackupWithRetry(service, ana))
    }

    @Test
    fun restoreBringsBackTheBackupOfTheLegacyMac() = runBlocking {
        // canonical is the current MAC. The backup in backups.json stays keyed under legacy.
        val canonical = "BB:BB:BB:BB:BB:02"
        val current = "ana@$canonical@http://srv"
        // The backup under ana holds one adult movie (501) and one kids series (701).
        val server = startPanel(
            """{"$ana": {"favorites": [
                {"streamId": 501, "type": "MOVIE", "title": "Resgate na Montanha", "timestamp": 5, "userKey": "$ana", "isKids": false},
                {"streamId": 701, "type": "SERIES", "title": "Hospital Central", "timestamp": 6, "userKey": "$ana", "isKids": true}
            ]}}"""
        )
        // Backed up a moment ago, so restoring does not start an automatic backup of this key.
        favorites.updateLastBackupTimestamp(ana, System.currentTimeMillis())
        val service = backupService()
        // The other device of the same user on the same server is found through the panel.
        val other = service.findFavoritesFromOtherDevicesViaAPI(canonical, "http://srv", "ana")
        assertEquals(OldAccountInfo("ana", ana, 2), other)
        // With the MAC that owns the only backup, no other device is found, so the lookup returns
        // null.
        assertNull(service.findFavoritesFromOtherDevicesViaAPI(legacy, "http://srv", "ana"))

        // No backup under the current key: the legacy key's backup is restored, items as stored.
        assertEquals(BackupRestoreResultSuccess0, service.restoreBackup(current))
        // The restored items keep their stored userKey, so they are read back under ana, not under
        // current.
        assertTrue(service.restoreToLocalInternal(current, ana))
        assertEquals(listOf(501), favorites.getFavorites(ana).map { it.streamId })
        // getFavorites filters on isKids: 501 comes back without it and 701 only with it.
        assertEquals(listOf(701), favorites.getFavorites(ana, isKids = true).map { it.streamId })

        val account = accounts.saveAccount("ana", "pw", canonical, "http://srv", "Servidor", Long.MAX_VALUE, 0)
        // Given the canonical and legacy MACs, both backed-up items count as valid for ana's
        // account.
        val summary = service.restoreAllFavoritesForAllAccounts(listOf(account), canonical, legacy)
        assertEquals(listOf("ana"), summary.accountUsernames)
        assertEquals(2, summary.validFavorites.size)

        // Error paths: nothing anywhere, then no panel.
        assertFalse(service.restoreToLocalInternal("bob@$canonical@http://srv"))
        server.close()
        assertEquals(app.core.BackupRestoreResult.Error("empty_response"), service.restoreBackup(ana))
    }

    @Test
    fun migrationMovesFavouritesToTheNewServersCatalogue() = runBlocking {
        val server = startPanel()
        // Kept in iptv so that close() stops it even when an assertion fails.
        val stand = IptvPanelServer.start(Path.of("stubs/data/iptv")).also { iptv = it }
        // The account points at the new server, so the migration's catalogue lookups go there.
        accounts.saveAccount("demo", "demo123", legacy, stand.baseUrl(), "Servidor novo", Long.MAX_VALUE, 0)
        val old = "demo@$legacy@http://old.example"
        val new = "demo@$legacy@${stand.baseUrl()}"
        favorites.addFavorite(FavoriteItem(9001, FavoriteType.MOVIE, "Resgate na Montanha (2021) [4K]", timestamp = 1, userKey = old))
        favorites.addFavorite(FavoriteItem(9002, FavoriteType.SERIES, "Hospital Central", timestamp = 2, userKey = old))
        favorites.addFavorite(FavoriteItem(9009, FavoriteType.MOVIE, "Filme Que Não Existe", timestamp = 3, userKey = old))
        live.addFavorite(FavoriteEntry(9003, "Canal Notícias 24h HD", null, 4, old, false))

        val backup = backupService()
        val migration = FavoritesMigrationService(favorites, live, content, backup)
        // 9001, 9002 and the live 9003 take the new catalogue's ids 501, 701 and 101. 9009 has no
        // counterpart, which gives (3, 0, 1).
        assertEquals(MigrationResult(3, 0, 1), migration.migrateFavorites(old, new))
        assertEquals(setOf(501 to FavoriteType.MOVIE, 701 to FavoriteType.SERIES),
            favorites.getAllFavorites(new).map { it.streamId to it.type }.toSet())
        assertEquals(listOf(101), live.getFavorites(new).map { it.streamId })

        // Merge from another device's backup: present ids are skipped, unknown ids not found.
        val otherDevice = "demo@CC:CC:CC:CC:CC:03@${stand.baseUrl()}"
        // Set to now, so no automatic backup of this key starts while the items below are added.
        favorites.updateLastBackupTimestamp(otherDevice, System.currentTimeMillis())
        favorites.addFavorite(FavoriteItem(503, FavoriteType.MOVIE, "Casamento Trocado", timestamp = 5, userKey = otherDevice))
        favorites.addFavorite(FavoriteItem(8888, FavoriteType.MOVIE, "Sumiu", timestamp = 6, userKey = otherDevice))
        favorites.addFavorite(FavoriteItem(501, FavoriteType.MOVIE, "Resgate na Montanha", timestamp = 7, userKey = otherDevice))
        // All three items go to the panel. The merge reads them from there, which is why it finds
        // nothing once the panel is closed.
        assertEquals(BackupResult.Success(3), backup.saveBackup(otherDevice))
        // 503 is added, 501 is skipped because it is already under new, and 8888 is not found,
        // giving (1, 1, 1).
        assertEquals(MigrationResult(1, 1, 1), migration.mergeFavoritesFromOtherDevice(otherDevice, new))
        assertTrue(favorites.isFavorite(503, FavoriteType.MOVIE, new))

        // Without the panel there is no backup to merge.
        server.close()
        assertEquals(MigrationResult(0, 0, 0), migration.mergeFavoritesFromOtherDevice(otherDevice, new))
    }

    private companion object {
        /**
         * Expected from a restore that finds nothing under the key it is given.
         */
        val BackupRestoreResultSuccess0 = app.core.BackupRestoreResult.Success(0)
    }
}
