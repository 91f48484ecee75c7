/*
 * Exercises SettingsViewModel both directly and through the drawn SettingsScreen. It covers
 * options, PINs, category lists, accounts, catalogue and cache actions, network tools, external
 * players and the update check. Each test logs in on fresh panels and reads results back from the
 * same PlayerSettingsStore and AccountsStore that the component provides. Some checks also go to
 * the panel server, to Robolectric shadows (package manager, toasts, started activities) or to
 * process-wide hooks such as the proxy selector and a security manager. Those hooks are always put
 * back in finally blocks. Waits use awaitUntil because view model state and store writes arrive
 * asynchronously.
 */
package com.torbevio.cbplayer.feature.settings

import org.robolectric.annotation.experimental.LazyApplication
import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import app.core.AccountsStore
import app.core.DnsResolver
import app.core.PlayableContent
import app.core.PlayerScreen
import app.core.XtreamMovie
import com.torbevio.cbplayer.CBPlayerApplication
import com.torbevio.cbplayer.feature.player.PlayerViewModel
import com.torbevio.cbplayer.feature.player.TestMedia
import java.io.IOException
import java.net.InetSocketAddress
import java.net.Proxy
import java.net.ProxySelector
import java.net.ServerSocket
import java.net.SocketAddress
import java.net.URI
import app.core.LocaleManager
import app.core.LookupStrategy
import app.core.PlayerSettingsStore
import com.cbplayer.wrplay.R
import com.torbevio.cbplayer.MainActivity
import com.torbevio.cbplayer.feature.BrowsingPanels
import com.torbevio.cbplayer.feature.BrowsingPanels.Companion.awaitUntil
import com.torbevio.cbplayer.feature.DrawnScreens.click
import com.torbevio.cbplayer.feature.DrawnScreens.texts
import com.torbevio.cbplayer.feature.DrawnScreens.type
import com.torbevio.cbplayer.feature.splash.SplashActivity
import com.torbevio.cbplayer.feature.splash.SplashViewModel
import java.nio.file.Files
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import stubs.vpn.ShadowTunDescriptor
import stubs.vpn.ShadowVpnInterfaceBuilder
import stubs.vpn.ShadowVpnSystemService
import stubs.vpn.VpnSystem

/** The settings: options, PINs, categories, accounts, caches, catalogue and the update check. */
@LazyApplication(LazyApplication.LazyLoad.ON)
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], qualifiers = "w1280dp-h1600dp-mdpi")
class SettingsViewModelTest {
    /**
     * JUnit creates a new test instance per test, so each test gets its own logged-in panels,
     * closed in tearDown.
     */
    private val panels = BrowsingPanels().also { it.login() }
    private val context = RuntimeEnvironment.getApplication()
    private val store = panels.component().playerSettingsStoreProvider.get() as PlayerSettingsStore
    private val accounts = panels.component().accountsStoreProvider.get() as AccountsStore

    @After
    fun tearDown() = panels.close()

    private fun settings() = panels.viewModel(13) as SettingsViewModel

    private fun stored() = runBlocking { store.loadSettings() }

    /** The settings screen drawn in an activity with [vm]. */
    private fun draw(vm: SettingsViewModel): Activity =
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get().apply {
            // Navigation callbacks are empty, so the screen's restart and logout effects can be
            // checked only through state and started activities.
            setContent { SettingsScreen(onBack = {}, onLoggedOut = {}, onOpenUpdate = {}, onOpenWebView = { _, _ -> }, viewModel = vm) }
            awaitUntil { texts(this).isNotEmpty() }
        }

    /**
     * Lets tests click a label by resource id; it resolves the id to the current locale's string
     * first.
     */
    private fun click(activity: Activity, id: Int) = click(activity, context.getString(id))

    /**
     * Stream 501 with container mp4 is what later makes the external player's URL end in /501.mp4;
     * category 10 is Ação.
     */
    private fun movie() = PlayableContent(
        501, "Resgate na Montanha", null, null, null, null, releaseYear = null, rating = 0.0, mediaType = "movie",
        xtreamContent = XtreamMovie(stream_id = 501, name = "Resgate na Montanha", stream_icon = null, rating = null, added = null, category_id = "10", container_extension = "mp4"),
    )

    /** A video player app ("VLC") installed on the device. */
    private fun installVlc() {
        val player = Intent(Intent.ACTION_VIEW).setDataAndType(Uri.parse("http://localhost/probe.mp4"), "video/*")
        // Robolectric's package manager now answers a query matching this ACTION_VIEW video intent
        // with the VLC activity and its label.
        shadowOf(context.packageManager).addResolveInfoForIntent(player, ResolveInfo().apply {
            activityInfo = ActivityInfo().apply { packageName = "org.videolan.vlc"; name = "org.videolan.vlc.Player"; nonLocalizedLabel = "VLC" }
        })
    }

    @Test
    fun optionsAreSavedAndReadBack() {
        val vm = settings()
        // Checked twice, first in the UI state and then in the store, so both the write and the
        // read-back are covered.
        vm.setAutoplayNextEpisode(false)
        assertTrue(awaitUntil { !vm.uiState.value.autoplayNextEpisode })
        assertFalse(stored().autoplayNextEpisode)
        vm.setUseExternalPlayerByDefault(true)
        // After this call the external player package and its stored label are VLC's, as the next
        // two assertions require.
        vm.addBlockedApp("org.videolan.vlc", "VLC")
        assertTrue(awaitUntil { vm.uiState.value.externalPlayerPackage == "org.videolan.vlc" })
        assertEquals("VLC", stored().externalPlayerLabel)
        // Choosing Cloudflare also stores its primary address, 1.1.1.1.
        vm.setProvider(LookupStrategy.CLOUDFLARE)
        assertTrue(awaitUntil { vm.uiState.value.dnsProvider == "cloudflare" })
        assertEquals("1.1.1.1", stored().dnsPrimary)
        vm.setLayout("classic")
        // A layout change only asks for an app restart, while the locale change below asks for a
        // process restart.
        assertTrue(awaitUntil { vm.uiState.value.shouldRestartApp })
        assertEquals("classic", stored().dashboardLayoutOverride)
        vm.setLocale("en")
        assertTrue(awaitUntil { vm.uiState.value.shouldRestartProcess })
        // The locale is persisted through LocaleManager, not the settings store.
        assertEquals("en", LocaleManager.getSavedLocale(context))
        // A new screen reads the same values back.
        val again = settings()
        assertTrue(awaitUntil { again.uiState.value.dashboardLayoutOverride == "classic" })
        assertFalse(again.uiState.value.autoplayNextEpisode)
        assertEquals("en", again.uiState.value.appLocaleOverride)
    }

    @Test
    fun pinsAndAWrongPin() {
        val vm = settings()
        // The admin setter fills parentalPin and the parental setter fills kidsPin, as the
        // assertion below checks.
        vm.setAdminPin("2468")
        vm.setParentalPin("1357")
        assertTrue(awaitUntil { vm.uiState.value.parentalPin == "2468" && vm.uiState.value.kidsPin == "1357" })
        // Turns kids mode on in the store directly, so that verifyPin has something to turn off.
        runBlocking { store.setKidsModeActive(true) }
        assertTrue(awaitUntil { vm.uiState.value.kidsModeEnabled })
        vm.verifyPin("0000")
        // A wrong PIN flags the error at once and leaves kids mode stored as on.
        assertTrue(vm.uiState.value.kidsActivationPinError)
        assertTrue(stored().kidsModeEnabled)
        // The kids PIN 1357 turns kids mode off.
        vm.verifyPin("1357")
        assertTrue(awaitUntil { !stored().kidsModeEnabled })
    }

    @Test
    fun hiddenLockedAndKidsCategories() {
        val vm = settings()
        // Waits for the two VOD categories to load; the calls below need them.
        assertTrue(awaitUntil { vm.uiState.value.parentalVodCategories.size == 2 })
        vm.hideCategories(setOf("1"))
        vm.lockCategories(setOf("10"))
        // Each call writes a different list: hide fills the live set with 1, lock fills the VOD
        // set with 10, and show fills the series set with 20.
        vm.showCategories(setOf("20"))
        assertTrue(awaitUntil { vm.uiState.value.blockedSeriesCategoryIds == setOf("20") })
        assertEquals(setOf("1"), vm.uiState.value.blockedLiveCategoryIds)
        assertEquals(listOf("10"), stored().blockedVodCategoryIdsList)
        // Kids mode needs at least one category.
        vm.validateKidsCategories()
        // With no allowed kids category, validation sets the minimum-category error instead of
        // enabling kids mode.
        assertEquals(context.getString(R.string.settings_err_kids_min_category), vm.uiState.value.error)
        vm.favoriteCategories(setOf("20"))
        assertTrue(awaitUntil { vm.uiState.value.allowedKidsSeriesCategoryIds == setOf("20") })
        // With series category 20 allowed, validation now enables kids mode in the store.
        vm.validateKidsCategories()
        assertTrue(awaitUntil { stored().kidsModeEnabled })
    }

    @Test
    fun accountSwitchAndLogout() {
        // Keeps the first account's id before a second login adds another account.
        val demoId = runBlocking { accounts.getActiveAccount() }!!.id
        panels.login("teste", "teste123")
        // A start logs the active account in (the panel then holds it for this device).
        runBlocking { (panels.viewModel(14) as SplashViewModel).proceedAfterSplash() }
        val vm = settings()
        assertTrue(awaitUntil { vm.uiState.value.savedAccounts.size == 2 && vm.uiState.value.activeAccountId != demoId })
        vm.selectAccount(demoId)
        // Selecting the first account reports the switch, and the next splash start keeps it
        // active.
        assertTrue(awaitUntil { vm.uiState.value.accountSwitched })
        // The start after the switch keeps it.
        runBlocking { (panels.viewModel(14) as SplashViewModel).proceedAfterSplash() }
        assertEquals(demoId, runBlocking { accounts.getActiveAccount() }?.id)
        vm.logout()
        assertTrue(awaitUntil { vm.uiState.value.isLoggedOut })
        // The saved accounts stay.
        assertEquals(2, runBlocking { accounts.accounts.first() }.size)
    }

    @Test
    fun accountsAreAddedAndRemovedOnTheScreen() {
        // The device's MAC address is the key the panel files accounts under.
        val mac = (context as CBPlayerApplication).macAddressUtil.macAddress
        val vm = settings()
        val screen = draw(vm)
        // The row under the section's header of the same name opens the accounts dialog.
        click(screen, context.getString(R.string.settings_account_switch), last = true)
        click(screen, R.string.settings_account_add)
        type(screen, "teste", 1)
        type(screen, "teste123", 2)
        click(screen, R.string.common_confirm)
        // A successful add both switches to the new account and closes the dialog.
        assertTrue(awaitUntil { vm.uiState.value.accountSwitched && !vm.uiState.value.showAddAccountDialog })
        val saved = runBlocking { accounts.accounts.first() }
        // Accounts keep insertion order: the first account, then the one just added.
        assertEquals(listOf("demo", "teste"), saved.map { it.username })
        assertEquals("teste", runBlocking { accounts.getActiveAccount() }?.username)
        // "Excluir conta" removes an account here and at the panel.
        assertTrue(awaitUntil { panels.panel.accounts(mac).size() == 2 })
        click(screen, context.getString(R.string.settings_account_switch), last = true)
        click(screen, R.string.settings_account_delete)
        assertTrue(awaitUntil { runBlocking { accounts.accounts.first() }.size == 1 })
        val kept = runBlocking { accounts.accounts.first() }.map { it.username }
        // The panel's usernames for this device must match the locally kept accounts, in the same
        // order.
        assertTrue(awaitUntil { panels.panel.accounts(mac).map { it.asJsonObject["username"].asString } == kept })
    }

    @Test
    fun parentalAndKidsControlsOfTheScreen() {
        val vm = settings()
        val screen = draw(vm)
        click(screen, R.string.settings_parental_enable)
        // The parental PIN, not the kids one.
        click(screen, R.string.settings_parental_change_pin)
        type(screen, "2468")
        click(screen, R.string.common_confirm)
        assertTrue(awaitUntil { vm.uiState.value.parentalPin == "2468" })
        // The parental PIN dialog must not write the kids PIN, which stays empty.
        assertEquals("", stored().kidsPin)
        // A movie category is locked in the movies' list (the pickers work while parental control is on).
        click(screen, R.string.settings_parental_enable_subtitle)
        assertTrue(awaitUntil { vm.uiState.value.parentalControlsEnabled })
        click(screen, R.string.settings_parental_select_movies)
        click(screen, "Ação")
        click(screen, R.string.common_save)
        assertTrue(awaitUntil { vm.uiState.value.blockedVodCategoryIds == setOf("10") })
        // Locking a movie category leaves the live list untouched.
        assertTrue(stored().blockedLiveCategoryIdsList.isEmpty())

        click(screen, R.string.settings_kids_enable)
        click(screen, R.string.settings_kids_enable_subtitle)
        // Enabling kids mode with no allowed category is refused with a toast showing the
        // minimum-category error.
        assertTrue(awaitUntil { ShadowToast.getTextOfLatestToast() == context.getString(R.string.settings_err_kids_min_category) })
        click(screen, R.string.settings_kids_series_allowed)
        click(screen, "Drama")
        click(screen, R.string.common_save)
        // Drama is series category 20, so kids mode now has one allowed category.
        assertTrue(awaitUntil { vm.uiState.value.allowedKidsSeriesCategoryIds == setOf("20") })
        click(screen, R.string.settings_kids_enable_subtitle)
        // The app restarts into kids mode (MainActivity in a new task).
        assertTrue(awaitUntil { vm.uiState.value.kidsModeEnabled && shadowOf(screen).nextStartedActivity?.component?.className == MainActivity::class.java.name })
        // Off behind the kids PIN (1111 while none is set).
        click(screen, R.string.settings_kids_active_subtitle)
        type(screen, "1111")
        click(screen, R.string.common_confirm)
        // Entering the PIN in the dialog turns kids mode off in the store.
        assertTrue(awaitUntil { !stored().kidsModeEnabled })
    }

    @Test
    @Config(shadows = [ShadowVpnSystemService::class, ShadowVpnInterfaceBuilder::class, ShadowTunDescriptor::class])
    fun appAndPlayerControlsOfTheScreen() {
        // A channel added on the panel after the login.
        val channels = panels.iptvDir.resolve("live_streams.json")
        // The channel is added after login, so the count goes from 3 to 4 only after the catalogue
        // refresh.
        Files.writeString(channels, Files.readString(channels).trim().removeSuffix("]") +
            """, {"num": 4, "name": "Canal Novo", "stream_type": "live", "stream_id": 301, "stream_icon": "", "epg_channel_id": "", "added": "1700000000", "category_id": "2", "custom_sid": "", "tv_archive": 0, "direct_source": "", "tv_archive_duration": 0}]""")
        installVlc()
        // Starts the shadowed VPN system, whose shadows are installed by this test's Config, so
        // the VPN row can connect.
        VpnSystem.start(context, true)
        val vm = settings()
        val screen = draw(vm)

        click(screen, R.string.settings_section_player)
        click(screen, R.string.settings_player_external)
        click(screen, "VLC")
        // Choosing VLC stores its package and closes the picker.
        assertTrue(awaitUntil { stored().externalPlayerPackage == "org.videolan.vlc" && !vm.uiState.value.showExternalPlayerPicker })

        click(screen, R.string.settings_section_app)
        assertTrue(awaitUntil { vm.uiState.value.xtreamLiveChannelsCount == 3 })
        click(screen, R.string.settings_refresh_catalog)
        assertTrue(awaitUntil { vm.uiState.value.xtreamLiveChannelsCount == 4 && vm.uiState.value.xtreamMoviesCount == 3 })
        // Clearing the cache also empties the account store's state flow, as the next wait checks.
        click(screen, R.string.settings_clear_cache)
        // The catalogue, the TMDB cache and the session go.
        assertTrue(awaitUntil { vm.uiState.value.xtreamMoviesCount == 0 && runBlocking { accounts.stateFlow.first() } == "" })
        // The VPN row connects, then brings the tunnel down.
        click(screen, R.string.settings_vpn)
        assertTrue(awaitUntil { vm.uiState.value.vpnConnected })
        click(screen, R.string.settings_vpn)
        assertTrue(awaitUntil { !vm.uiState.value.vpnConnected })

        // A new language restarts the process (its exit is refused here).
        click(screen, R.string.settings_language)
        // LocaleManager's locales (the list scrolls on to "de").
        assertTrue(awaitUntil { texts(screen).containsAll(listOf("pt-BR", "pt-PT", "en", "es", "fr")) })
        var exit: Int? = null
        // checkPermission allows everything, while checkExit records the status and throws, so the
        // process restart cannot end the JVM.
        System.setSecurityManager(object : SecurityManager() {
            override fun checkPermission(perm: java.security.Permission) {}
            override fun checkExit(status: Int) {
                exit = status
                throw SecurityException("exit")
            }
        })
        // The throw may surface from the click or from a later looper step inside awaitUntil; it
        // is caught either way, and the security manager is always removed.
        try {
            click(screen, "en")
            awaitUntil { exit != null }
        } catch (e: Exception) {
            // The refused exit, wherever the looper hands it on.
        } finally {
            System.setSecurityManager(null)
        }
        // The restart exits with status 0 after starting the splash activity on the application
        // context.
        assertEquals(0, exit)
        assertEquals(SplashActivity::class.java.name, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.component?.className)
    }

    @Test
    fun playerSwitchesAndBackgroundPlayback() {
        panels.iptv.setMediaFile(TestMedia.wav(20))
        // The snapshot is taken before any click because the autoplay switch toggles its current
        // value rather than setting a fixed one.
        val before = stored()
        val vm = settings()
        val screen = draw(vm)
        click(screen, R.string.settings_section_player)
        // Each switch writes its own field (SettingsUpdateLambda codes 2, 8, 3, 9).
        click(screen, R.string.settings_player_autoplay)
        click(screen, R.string.settings_player_preload)
        click(screen, R.string.settings_player_bg)
        click(screen, R.string.settings_player_miniplayer)
        assertTrue(awaitUntil {
            stored().let { it.autoplayNextEpisode != before.autoplayNextEpisode && it.livePreloadingDisabled && it.backgroundPlaybackEnabled && it.miniPlayerDisabled }
        })
        // The UI flags are the inverse of the stored "disabled" fields: livePreloadingDisabled
        // true means livePreloadingEnabled false.
        assertTrue(awaitUntil { vm.uiState.value.backgroundPlaybackEnabled && !vm.uiState.value.livePreloadingEnabled && !vm.uiState.value.miniPlayerEnabled })
        // With background playback on, a movie plays on when the app goes to the background.
        val player = panels.viewModel(10) as PlayerViewModel
        player.startPlaybackAt(movie(), 0L, true)
        assertTrue(awaitUntil { player.uiState.value.player?.isPlaying == true })
        player.pauseForBackground()
        // With background playback on, pausing for the background keeps playWhenReady true.
        assertTrue(player.uiState.value.player!!.playWhenReady)
        // Releases the player so it does not outlive the test.
        player.releaseResources()
    }

    @Test
    fun theChosenExternalPlayerTakesThePlayback() {
        installVlc()
        val vm = settings()
        val screen = draw(vm)
        click(screen, R.string.settings_section_player)
        click(screen, R.string.settings_player_external)
        click(screen, "VLC")
        assertTrue(awaitUntil { stored().useExternalPlayerByDefault && stored().externalPlayerPackage == "org.videolan.vlc" })
        // Draws the player screen and returns the activity it started. onBack firing is the sign
        // that playback was handed to an external app.
        fun play(): Intent {
            var left = false
            val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
            activity.setContent { PlayerScreen(movie(), 0L, false, onBack = { left = true }, onHome = {}, viewModel = panels.viewModel(10) as PlayerViewModel, modifier = null) }
            assertTrue(awaitUntil { left })
            // The player screen is left, as its onBack does in the app.
            val launch = shadowOf(activity).nextStartedActivity
            // The player screen goes, as after its onBack in the app; its disposal runs here.
            activity.setContent {}
            var frames = 0
            awaitUntil { ++frames > 10 }
            return launch
        }
        val launch = play()
        assertEquals(Intent.ACTION_VIEW, launch.action)
        assertEquals("org.videolan.vlc", launch.`package`)
        // The URL ends in the movie's stream id and container extension, 501 and mp4.
        assertTrue(launch.dataString!!.endsWith("/501.mp4"))
        // "Ask always" keeps the external player and lets the user pick one at each playback.
        click(screen, R.string.settings_player_chosen)
        click(screen, R.string.extplayer_ask_always)
        // Ask always clears the package but keeps the external-player flag, so the next playback
        // goes through a chooser.
        assertTrue(awaitUntil { stored().externalPlayerPackage == "" && stored().useExternalPlayerByDefault })
        assertEquals(Intent.ACTION_CHOOSER, play().action)
    }

    @Test
    fun networkCardAndLiteMode() {
        val vm = settings()
        val screen = draw(vm)
        click(screen, R.string.settings_section_app)
        // The network card shows the type the view model reports.
        assertTrue(awaitUntil { vm.getNetworkType() in texts(screen) })
        // The DNS servers chosen reach the app's resolver.
        click(screen, R.string.settings_dns_server)
        click(screen, "Cloudflare")
        // The chosen provider reaches the app-wide resolver, whose primary becomes 1.1.1.1.
        assertTrue(awaitUntil { stored().dnsProvider == "cloudflare" && DnsResolver.Companion.current.get().primary == "1.1.1.1" })
        click(screen, R.string.settings_dns_server)
        click(screen, R.string.common_automatic)
        assertTrue(awaitUntil { DnsResolver.Companion.current.get().provider == LookupStrategy.AUTOMATIC })
        // No address but this machine's answers here: the speed test ends in its error.
        val closed = ServerSocket(0).use { it.localPort }
        val system = ProxySelector.getDefault()
        // Loopback hosts go direct, and every other host is sent through the closed port, so any
        // outside request fails.
        ProxySelector.setDefault(object : ProxySelector() {
            override fun select(uri: URI) =
                listOf(if (uri.host.orEmpty().startsWith("127.")) Proxy.NO_PROXY else Proxy(Proxy.Type.HTTP, InetSocketAddress("127.0.0.1", closed)))
            override fun connectFailed(uri: URI?, sa: SocketAddress?, ioe: IOException?) {}
        })
        try {
            click(screen, R.string.settings_speed_test)
            assertTrue(awaitUntil { context.getString(R.string.settings_err_speed) in texts(screen) })
        } finally {
            // Restores the system proxy selector even if the wait fails.
            ProxySelector.setDefault(system)
        }
        click(screen, R.string.common_ok)
        // Dismissing the error dialog clears speedTestError.
        assertTrue(awaitUntil { vm.uiState.value.speedTestError == null })
        // Lite mode: on after its confirmation, off at once.
        click(screen, R.string.settings_lite_mode)
        click(screen, R.string.common_confirm)
        // Lite mode turns on only after confirmation, and the confirmation dialog closes.
        assertTrue(awaitUntil { stored().liteModeEnabled && vm.uiState.value.liteModeEnabled && !vm.uiState.value.showLiteModeConfirmDialog })
        click(screen, R.string.settings_lite_mode)
        // Turning lite mode off needs no confirmation.
        assertTrue(awaitUntil { !stored().liteModeEnabled && !vm.uiState.value.liteModeEnabled })
    }

    @Test
    fun updateCheckOffersTheNewVersionAndReportsAFailure() {
        val vm = settings()
        vm.checkForUpdates()
        assertTrue(awaitUntil { vm.uiState.value.showAppUpdateDialog })
        // The panel offers version code 34, named 3.4.
        assertEquals(34L, vm.uiState.value.appUpdateLatestVersionCode)
        assertEquals("3.4", vm.uiState.value.appUpdateLatestVersionName)
        // Once that version is installed, it is no longer offered.
        shadowOf(context.packageManager).getInternalMutablePackageInfo(context.packageName).longVersionCode = 34
        vm.checkForUpdates()
        assertTrue(awaitUntil { vm.uiState.value.appUpdateInfoMessage == context.getString(R.string.update_already_latest) })
        // The up-to-date result also clears the download URL and the version name.
        assertTrue(vm.uiState.value.appUpdateApkUrl.isNullOrBlank() && vm.uiState.value.appUpdateLatestVersionName.isNullOrBlank())

        // With the panel closed, the check fails, which sets an error and shows no update dialog.
        panels.panel.close()
        vm.checkForUpdates()
        assertTrue(awaitUntil { vm.uiState.value.appUpdateError != null })
        assertFalse(vm.uiState.value.showAppUpdateDialog)
    }
}
