/*
 * Tests the kids dashboard view model. Kids mode and a PIN are stored before the view model is
 * made, so it starts in kids mode. It reads its branding and enabled sections from the panel. A
 * wrong PIN must leave kids mode on and raise the error flag; the right PIN must close the dialog
 * and turn kids mode off in the store.
 */
package com.torbevio.cbplayer.feature.kids

import org.robolectric.annotation.experimental.LazyApplication
import app.core.PlayerSettingsStore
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

/** The kids dashboard: its panel branding, and leaving kids mode behind its PIN. */
@LazyApplication(LazyApplication.LazyLoad.ON)
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class KidsDashboardViewModelTest {
    private val panels = BrowsingPanels().also { it.login() }

    @After
    fun tearDown() = panels.close()

    @Test
    fun leavingKidsModeAsksThePinAndRefusesAWrongOne() {
        val store = panels.component().playerSettingsStoreProvider.get() as PlayerSettingsStore
        // The PIN is set in the same update that turns kids mode on, before the view model exists.
        runBlocking { store.update { setKidsModeEnabled(true); setKidsPin("2468") } }
        val vm = panels.viewModel(3) as KidsDashboardViewModel
        assertTrue(awaitUntil { !vm.uiState.value.isLoading })
        // "Modo Kids" and the enabled flags come from the panel's data.
        assertEquals("Modo Kids", vm.uiState.value.title)
        assertTrue(vm.uiState.value.kidsEnabledByPanel)
        assertTrue(vm.uiState.value.liveTvEnabled && vm.uiState.value.moviesEnabled && vm.uiState.value.seriesEnabled)

        // The exit asks the PIN (the exit PIN is on by default).
        vm.observeSettings()
        // Calling observeSettings opens the PIN dialog, since the exit PIN is on by default.
        assertTrue(awaitUntil { vm.pinDialogState.value })
        vm.verifyPin("1111")
        assertTrue(awaitUntil { vm.pinErrorState.value })
        // A wrong PIN must not change the stored setting.
        assertTrue(runBlocking { store.loadSettings().kidsModeEnabled })
        assertFalse(vm.pinSuccessState.value)

        vm.verifyPin("2468")
        assertTrue(awaitUntil { vm.pinSuccessState.value })
        assertFalse(vm.pinDialogState.value)
        // The right PIN turns kids mode off in the store as well as in the view model.
        assertFalse(runBlocking { store.loadSettings().kidsModeEnabled })
    }
}
