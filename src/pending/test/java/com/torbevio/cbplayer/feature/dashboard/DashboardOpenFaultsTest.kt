package com.torbevio.cbplayer.feature.dashboard

import org.robolectric.annotation.experimental.LazyApplication
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.core.DashboardTab
import app.core.MacAddressResolver
import app.core.PlayerSettingsStore
import app.core.TrendingContent
import app.core.TvDto
import com.torbevio.cbplayer.feature.BrowsingPanels
import com.torbevio.cbplayer.feature.BrowsingPanels.Companion.awaitUntil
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

/** The dashboard: its tabs, the trending rows matched with the catalogue, notifications, kids mode, the web panel. */
@LazyApplication(LazyApplication.LazyLoad.ON)
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class DashboardOpenFaultsTest {
    private val tmdb = TmdbServer.start(Path.of("stubs/data/tmdb")).also {
        System.setProperty("cbplayer.tmdb.url", it.apiUrl())
        System.setProperty("cbplayer.tmdb.image.url", it.imageUrl())
    }
    private val panels = BrowsingPanels().also { it.login(); registerDevice(it) }
    private val vm = panels.viewModel(1) as DashboardViewModel

    @After
    fun tearDown() {
        panels.close()
        tmdb.close()
        listOf("cbplayer.tmdb.url", "cbplayer.tmdb.image.url").forEach(System::clearProperty)
    }

    private fun state() = vm.uiState.value

    /** The device is provisioned with the logged-in account, so the MAC check keeps it. */
    private fun registerDevice(panels: BrowsingPanels) {
        val mac = (panels.component().macAddressResolverProvider.get() as MacAddressResolver).getCanonicalMac()
        if (mac.isNullOrBlank()) return
        val connection = URL(panels.panel.baseUrl() + "/api/device_provision.php").openConnection() as HttpURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.setRequestProperty("Content-Type", "application/json")
        connection.outputStream.use {
            it.write("""{"mac":"$mac","serverUrl":"${panels.iptv.baseUrl()}","serverName":"Teste","username":"demo","password":"demo123"}""".toByteArray())
        }
        check(connection.responseCode == 200)
        connection.disconnect()
    }

    // Still fails: en-US test locale gives English TMDB titles vs a Portuguese catalogue, and rows end empty or hold unmatched items; cause not settled.
    @Test
    fun trendingRowsAreMatchedWithTheCatalogue() {
        vm.selectTab(DashboardTab.HOME)
        assertTrue(awaitUntil { !state().isTrendingLoading && state().trendingAll.isNotEmpty() })
        // The rows hold only titles the catalogue has.
        val rows = state().trendingMovies + state().trendingSeries + state().trendingAll
        assertTrue(rows.all { (it as TrendingContent).xtreamContent != null })
        val item = state().trendingAll.first() as TrendingContent
        vm.ensureTrendingItemLogoLoaded(item)
        assertTrue(awaitUntil { vm.logoEnrichmentInFlight.isEmpty() })
    }
}
