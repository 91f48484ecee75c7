package com.torbevio.cbplayer.feature.settings

import org.robolectric.annotation.experimental.LazyApplication
import app.core.AccountsStore
import app.core.LocaleManager
import app.core.LookupStrategy
import app.core.PlayerSettingsStore
import com.cbplayer.wrplay.R
import com.torbevio.cbplayer.feature.BrowsingPanels
import com.torbevio.cbplayer.feature.BrowsingPanels.Companion.awaitUntil
import kotlinx.coroutines.flow.first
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

/** The settings: options, PINs, categories, accounts, caches, catalogue and the update check. */
@LazyApplication(LazyApplication.LazyLoad.ON)
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class SettingsViewModelTest {
    private val panels = BrowsingPanels().also { it.login() }
    private val context = RuntimeEnvironment.getApplication()
    private val store = panels.component().playerSettingsStoreProvider.get() as PlayerSettingsStore
    private val accounts = panels.component().accountsStoreProvider.get() as AccountsStore

    @After
    fun tearDown() = panels.close()

    private fun settings() = panels.viewModel(13) as SettingsViewModel

    private fun stored() = runBlocking { store.loadSettings() }

    @Test
    fun optionsAreSavedAndReadBack() {
        val vm = settings()
        vm.setAutoplayNextEpisode(false)
        assertTrue(awaitUntil { !vm.uiState.value.autoplayNextEpisode })
        assertFalse(stored().autoplayNextEpisode)
        vm.setUseExternalPlayerByDefault(true)
        vm.addBlockedApp("org.videolan.vlc", "VLC")
        assertTrue(awaitUntil { vm.uiState.value.externalPlayerPackage == "org.videolan.vlc" })
        assertEquals("VLC", stored().externalPlayerLabel)
        vm.setProvider(LookupStrategy.CLOUDFLARE)
        assertTrue(awaitUntil { vm.uiState.value.dnsProvider == "cloudflare" })
        assertEquals("1.1.1.1", stored().dnsPrimary)
        vm.setLayout("classic")
        assertTrue(awaitUntil { vm.uiState.value.shouldRestartApp })
        assertEquals("classic", stored().dashboardLayoutOverride)
        vm.setLocale("en")
        assertTrue(awaitUntil { vm.uiState.value.shouldRestartProcess })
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
        vm.setAdminPin("2468")
        vm.setParentalPin("1357")
        assertTrue(awaitUntil { vm.uiState.value.parentalPin == "2468" && vm.uiState.value.kidsPin == "1357" })
        runBlocking { store.setKidsModeActive(true) }
        assertTrue(awaitUntil { vm.uiState.value.kidsModeEnabled })
        vm.verifyPin("0000")
        assertTrue(vm.uiState.value.kidsActivationPinError)
        assertTrue(stored().kidsModeEnabled)
        vm.verifyPin("1357")
        assertTrue(awaitUntil { !stored().kidsModeEnabled })
    }

    @Test
    fun hiddenLockedAndKidsCategories() {
        val vm = settings()
        assertTrue(awaitUntil { vm.uiState.value.parentalVodCategories.size == 2 })
        vm.hideCategories(setOf("1"))
        vm.lockCategories(setOf("10"))
        vm.showCategories(setOf("20"))
        assertTrue(awaitUntil { vm.uiState.value.blockedSeriesCategoryIds == setOf("20") })
        assertEquals(setOf("1"), vm.uiState.value.blockedLiveCategoryIds)
        assertEquals(listOf("10"), stored().blockedVodCategoryIdsList)
        // Kids mode needs at least one category.
        vm.validateKidsCategories()
        assertEquals(context.getString(R.string.settings_err_kids_min_category), vm.uiState.value.error)
        vm.favoriteCategories(setOf("20"))
        assertTrue(awaitUntil { vm.uiState.value.allowedKidsSeriesCategoryIds == setOf("20") })
        vm.validateKidsCategories()
        assertTrue(awaitUntil { stored().kidsModeEnabled })
    }

    @Test
    fun accountSwitchAndLogout() {
        val demoId = runBlocking { accounts.getActiveAccount() }!!.id
        panels.login("teste", "teste123")
        val vm = settings()
        assertTrue(awaitUntil { vm.uiState.value.savedAccounts.size == 2 && vm.uiState.value.activeAccountId != demoId })
        vm.selectAccount(demoId)
        assertTrue(awaitUntil { vm.uiState.value.accountSwitched })
        assertEquals(demoId, runBlocking { accounts.getActiveAccount() }?.id)
        vm.logout()
        assertTrue(awaitUntil { vm.uiState.value.isLoggedOut })
        // The account logged out of is no longer saved.
        assertTrue(runBlocking { accounts.accounts.first() }.none { it.id == demoId })
    }

    @Test
    fun cacheClearingAndCatalogueRefresh() {
        val vm = settings()
        assertTrue(awaitUntil { vm.uiState.value.xtreamMoviesCount == 3 })
        vm.refreshSubscription()
        assertTrue(awaitUntil { vm.uiState.value.xtreamMoviesCount == 0 })
        vm.checkAccountStatus()
        assertTrue(awaitUntil { vm.uiState.value.xtreamMoviesCount == 3 && !vm.uiState.value.isRefreshingXtreamCatalog })
        assertNull(vm.uiState.value.xtreamCatalogError)
    }

    @Test
    fun updateCheckOffersTheNewVersionAndReportsAFailure() {
        val vm = settings()
        vm.checkForUpdates()
        assertTrue(awaitUntil { vm.uiState.value.showAppUpdateDialog })
        assertEquals(34L, vm.uiState.value.appUpdateLatestVersionCode)
        assertEquals("3.4", vm.uiState.value.appUpdateLatestVersionName)

        panels.panel.close()
        vm.dismissConfirmDialogs()
        vm.checkForUpdates()
        assertTrue(awaitUntil { vm.uiState.value.appUpdateError != null })
        assertFalse(vm.uiState.value.showAppUpdateDialog)
    }
}
