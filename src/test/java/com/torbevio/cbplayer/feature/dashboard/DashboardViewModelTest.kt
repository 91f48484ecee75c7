/*
 * Tests the dashboard view model against stub TMDB, IPTV and panel servers. The fields run in
 * order: the TMDB server starts and sets its properties, then the panels log in and provision the
 * device, then the view model is built. So the view model always finds the servers and a
 * provisioned device. Each test drives the view model through its public calls and polls its state
 * with awaitUntil. tearDown closes the servers and clears the TMDB properties.
 */
package com.torbevio.cbplayer.feature.dashboard

import org.robolectric.annotation.experimental.LazyApplication
import android.content.Context
import androidx.datastore.preferences.core.edit
import androidx.test.core.app.ApplicationProvider
import app.core.DashboardAction
import app.core.DashboardTab
import app.core.MacAddressResolver
import app.core.PlayerSettingsStore
import app.core.SubscriptionManager
import app.core.TrendingContent
import app.core.TvDto
import app.core.XtreamSeries
import app.core.notificationDataStore
import com.torbevio.cbplayer.feature.BrowsingPanels
import com.torbevio.cbplayer.feature.BrowsingPanels.Companion.awaitUntil
import com.torbevio.cbplayer.feature.livetv.LiveTVViewModel
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.tmdb.TmdbServer
import java.net.HttpURLConnection
import java.net.URL
import java.nio.file.Path
import java.util.Locale

/** The dashboard: its tabs, the trending rows matched with the catalogue, notifications, kids mode, the web panel. */
@LazyApplication(LazyApplication.LazyLoad.ON)
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class DashboardViewModelTest {
    // The catalogue is Portuguese, so TMDB is asked for Portuguese titles (the test default is en-US).
    init { Locale.setDefault(Locale("pt", "BR")) }

    /**
     * This is started at field init, ahead of panels and vm, so the TMDB addresses are already set
     * when the view model is made.
     */
    private val tmdb = TmdbServer.start(Path.of("stubs/data/tmdb")).also {
        System.setProperty("cbplayer.tmdb.url", it.apiUrl())
        System.setProperty("cbplayer.tmdb.image.url", it.imageUrl())
    }
    /**
     * Provisioning comes after login, so the device is tied to the account the login created.
     */
    private val panels = BrowsingPanels().also { it.login(); registerDevice(it) }
    /**
     * Id 1 in the app's ViewModelFactory is the dashboard.
     */
    private val vm = panels.viewModel(1) as DashboardViewModel

    @After
    fun tearDown() {
        panels.close()
        tmdb.close()
        // Clearing the properties keeps later tests from reaching this closed server.
        listOf("cbplayer.tmdb.url", "cbplayer.tmdb.image.url").forEach(System::clearProperty)
    }

    /**
     * This is a snapshot; each call reads the current value again.
     */
    private fun state() = vm.uiState.value

    /** The device is provisioned with the logged-in account, so the MAC check keeps it. */
    private fun registerDevice(panels: BrowsingPanels) {
        // With no MAC, nothing is provisioned and the request is skipped.
        val mac = (panels.component().macAddressResolverProvider.get() as MacAddressResolver).getCanonicalMac()
        if (mac.isNullOrBlank()) return
        // This posts the MAC, the IPTV server address and the same demo/demo123 credentials that
        // login uses.
        val connection = URL(panels.panel.baseUrl() + "/api/device_provision.php").openConnection() as HttpURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.setRequestProperty("Content-Type", "application/json")
        connection.outputStream.use {
            it.write("""{"mac":"$mac","serverUrl":"${panels.iptv.baseUrl()}","serverName":"Teste","username":"demo","password":"demo123"}""".toByteArray())
        }
        // check throws if the panel answers with anything but 200.
        check(connection.responseCode == 200)
        connection.disconnect()
    }

    @Test
    fun tabsLoadTheirCategoriesAndItems() {
        vm.selectTab(DashboardTab.LIVE)
        // The live categories "1" and "2" come from the stub IPTV data.
        assertTrue(awaitUntil { state().liveCategories.map { (it as TvDto).id } == listOf("1", "2") })
        vm.selectCategory("1")
        // The stub data puts two channels in live category 1.
        assertTrue(awaitUntil { state().liveChannels.size == 2 })
        vm.selectTab(DashboardTab.MOVIES)
        assertTrue(awaitUntil { state().movieCategories.isNotEmpty() })
        // The first movie category is chosen at run time, so this step does not depend on its id.
        vm.selectCategory((state().movieCategories.first() as TvDto).id)
        assertTrue(awaitUntil { state().movies.isNotEmpty() })
        vm.selectTab(DashboardTab.SERIES)
        assertTrue(awaitUntil { state().seriesCategories.isNotEmpty() })
        assertEquals(DashboardTab.SERIES, state().selectedTab)
        // The device was provisioned, so the MAC check must not have revoked it.
        assertFalse(vm.macRevoked.value)
    }

    @Test
    fun trendingRowsAreMatchedWithTheCatalogue() {
        vm.selectTab(DashboardTab.HOME)
        // The wait ends once loading has finished and the combined row is filled.
        assertTrue(awaitUntil { !state().isTrendingLoading && state().trendingAll.isNotEmpty() })
        // The rows hold only titles the catalogue has.
        val rows = state().trendingMovies + state().trendingSeries + state().trendingAll
        assertTrue(rows.all { (it as TrendingContent).xtreamContent != null })
        // The series row finds the stored series (the login's sync fills the store, not memory).
        assertEquals(setOf(701, 702), state().trendingSeries.map { ((it as TrendingContent).xtreamContent as XtreamSeries).seriesId }.toSet())
        val item = state().trendingAll.first() as TrendingContent
        // This starts the fetch of one item's logo; the item is listed as in flight while the
        // fetch runs.
        vm.ensureTrendingItemLogoLoaded(item)
        // An empty in-flight set means the fetch has finished and the test can end.
        assertTrue(awaitUntil { vm.logoEnrichmentInFlight.isEmpty() })
    }

    @Test
    fun notificationsRefreshAndDismiss() {
        // The notification store outlives the app in this JVM: drop ids dismissed by earlier tests.
        val context = ApplicationProvider.getApplicationContext<Context>()
        // Without this removal, "boas-vindas" could already be dismissed and would never appear.
        runBlocking { context.notificationDataStore.edit { it.remove(SubscriptionManager.dismissedIdsKey) } }
        vm.refreshNotifications()
        // The wait lasts until the panel's welcome notice is listed.
        assertTrue(awaitUntil { vm.pendingNotifications.value.any { it.id == "boas-vindas" } })
        assertTrue(awaitUntil { !vm.isRefreshingNotifications.value })
        vm.dismissNotification("boas-vindas")
        assertTrue(awaitUntil { vm.pendingNotifications.value.none { it.id == "boas-vindas" } })
        // The dismissal is kept (and its store write is finished before the app goes).
        assertTrue(awaitUntil { "boas-vindas" in runBlocking { vm.notificationRepository.getDismissedIds() } })
    }

    @Test
    fun kidsTileTurnsKidsModeOnForLiveTv() {
        val store = panels.component().playerSettingsStoreProvider.get() as PlayerSettingsStore
        // The test starts from settings with kids mode off, so the change below comes from the
        // tile.
        assertFalse(runBlocking { store.loadSettings().kidsModeEnabled })
        // The kids tile's own callback (DashboardScreen runs it before it opens the kids dashboard).
        DashboardAction(vm, 0).invoke()
        // The view model's state turns to kids mode first; the stored settings are checked next.
        assertTrue(awaitUntil { state().kidsModeEnabled })
        assertTrue(runBlocking { store.loadSettings().kidsModeEnabled })
        // Live TV, opened from the kids dashboard, is in kids mode.
        val live = panels.viewModel(6) as LiveTVViewModel
        // The live TV view model reads kids mode from the same settings store.
        assertTrue(awaitUntil { live.uiState.value.kidsModeEnabled })
        // "Desenhos Animados" must match a kids keyword and "Notícias" must not.
        assertTrue(vm.matchesKidsKeyword("Desenhos Animados"))
        assertFalse(vm.matchesKidsKeyword("Notícias"))
    }

    @Test
    fun webPanelIsSignedAndKept() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        // The URL already has a query, so the token parameters follow "&".
        val url = vm.buildAuthenticatedUrl("https://painel.local/home?x=1")
        assertTrue(url.startsWith("https://painel.local/home?x=1&webview_token="))
        // The token must be 64 lowercase hex digits, followed by numeric webview_ts and _t values.
        assertTrue(Regex("webview_token=[0-9a-f]{64}&webview_ts=\\d+&_t=\\d+").containsMatchIn(url))
        val first = vm.getOrCreateDashboardWebView(context, "https://painel.local/home")
        // The dashboard WebView is made once, and a later call with another URL gets the same
        // instance.
        assertSame(first, vm.getOrCreateDashboardWebView(context, "https://painel.local/outra"))
        vm.pauseDashboardWebView()
        vm.resumeDashboardWebView()
        // The background WebView is a separate getter and must return a view.
        assertNotNull(vm.getOrCreateUniBackgroundWebView(context, "https://painel.local/fundo"))
    }
}
