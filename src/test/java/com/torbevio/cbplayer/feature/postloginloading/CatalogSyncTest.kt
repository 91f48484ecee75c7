package com.torbevio.cbplayer.feature.postloginloading

import org.robolectric.annotation.experimental.LazyApplication
import app.core.AuthResult
import app.core.CatalogMetaStore
import app.core.LiveCatalogStore
import app.core.LoginRequest
import app.core.SeriesCatalogStore
import app.core.VodCatalogStore
import app.core.XtreamAuthRepository
import app.core.XtreamCatalogSync
import com.torbevio.cbplayer.feature.login.XtreamTestPanels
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

/** The post-login sync of the catalogue into the Store, and the forced refresh. */
@LazyApplication(LazyApplication.LazyLoad.ON)
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class CatalogSyncTest {
    private val panels = XtreamTestPanels()

    @After
    fun tearDown() = panels.close()

    private fun loggedIn(user: String, password: String): XtreamCatalogSync = runBlocking {
        val ac = panels.component()
        val auth = ac.xtreamApiProvider.get() as XtreamAuthRepository
        val result = auth.login(LoginRequest(user, password, ""), "", panels.iptv.baseUrl(), false)
        // A failed login ends the test here, before any sync is tried.
        assertTrue(result is AuthResult.Success)
        ac.xtreamCatalogServiceProvider.get() as XtreamCatalogSync
    }

    @Test
    fun syncFillsTheStoreAndRefreshFetchesAgain() = runBlocking {
        val sync = loggedIn("demo", "demo123")
        assertTrue(sync.syncCatalog())
        val ac = panels.component()
        assertEquals(3, (ac.liveCatalogStoreProvider.get() as LiveCatalogStore).channels.first().size)
        assertEquals(3, (ac.vodCatalogStoreProvider.get() as VodCatalogStore).movies.first().size)
        assertEquals(2, (ac.seriesCatalogStoreProvider.get() as SeriesCatalogStore).series.first().size)
        assertTrue((ac.catalogMetaStoreProvider.get() as CatalogMetaStore).data.first().hasLiveChannels)

        // Fresh catalogue: nothing is fetched again until it is invalidated (the forced refresh).
        val fetched = panels.iptv.requestCount("get_live_streams")
        assertTrue(sync.syncCatalog())
        // The second sync still reports success while sending no new request.
        assertEquals(fetched, panels.iptv.requestCount("get_live_streams"))
        sync.invalidateSync()
        assertTrue(sync.syncCatalog())
        // Invalidating causes exactly one more live-streams request.
        assertEquals(fetched + 1, panels.iptv.requestCount("get_live_streams"))
    }

    @Test
    fun anotherAccountsCategorySyncLeavesTheCatalogueStale() = runBlocking {
        assertTrue(loggedIn("demo", "demo123").syncCatalog())
        // The second login is to a different account on the same component, after the first
        // account's full sync.
        val sync = loggedIn("teste", "teste123")
        assertTrue(sync.syncIfNeeded())
        // isCatalogFresh takes the current time in milliseconds; it must report the catalogue as
        // stale even though syncIfNeeded succeeded.
        assertFalse(sync.isCatalogFresh(System.currentTimeMillis()))
    }

    @Test
    fun blockedAccountCannotSync() = runBlocking {
        val ac = panels.component()
        val auth = ac.xtreamApiProvider.get() as XtreamAuthRepository
        val result = auth.login(LoginRequest("bloqueado", "bloqueado123", ""), "", panels.iptv.baseUrl(), false)
        // The blocked account's login yields AccountBlocked rather than Success, so no sync
        // follows.
        assertEquals(AuthResult.AccountBlocked, result)
        assertFalse((ac.xtreamCatalogServiceProvider.get() as XtreamCatalogSync).hasCachedCatalog())
    }
}
