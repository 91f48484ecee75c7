/*
 * Drives the settings screen's parental and kids switches in Robolectric and checks where each one
 * takes effect, on drawn screens and in the view models that read it. Each test gets fresh panels
 * whose live catalogue gains an adult category before login. It also gets the PlayerSettingsStore
 * from the panels' component, which stored() reads back to check what was persisted. Screens are
 * drawn in plain ComponentActivity instances, and view models are taken from the panels by index
 * and cast. Every interaction is followed by awaitUntil because store writes and UI updates arrive
 * asynchronously; tearDown closes the panels.
 */
package com.torbevio.cbplayer.feature.settings

import org.robolectric.annotation.experimental.LazyApplication
import android.app.Activity
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.Composable
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.core.PlayerSettingsStore
import com.cbplayer.wrplay.R
import com.torbevio.cbplayer.MainActivity
import com.torbevio.cbplayer.feature.BrowsingPanels
import com.torbevio.cbplayer.feature.BrowsingPanels.Companion.awaitUntil
import com.torbevio.cbplayer.feature.DrawnScreens.click
import com.torbevio.cbplayer.feature.DrawnScreens.clickable
import com.torbevio.cbplayer.feature.DrawnScreens.texts
import com.torbevio.cbplayer.feature.kids.KidsDashboardScreen
import com.torbevio.cbplayer.feature.kids.KidsDashboardViewModel
import com.torbevio.cbplayer.feature.livetv.LiveTVScreen
import com.torbevio.cbplayer.feature.livetv.LiveTVViewModel
import com.torbevio.cbplayer.feature.movies.MoviesViewModel
import com.torbevio.cbplayer.feature.player.osd.OsdViewModel
import com.torbevio.cbplayer.feature.series.SeriesViewModel
import java.nio.file.Files
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Parental control and kids mode: the switches of the settings screen, and the drawn screens where
 * they take effect (Live TV, the kids dashboard; Movies, Series and the OSD through their view models).
 */
@LazyApplication(LazyApplication.LazyLoad.ON)
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], qualifiers = "w1280dp-h1600dp-mdpi")
class ParentalKidsTest {
    // Our data: an adult live category (3) with one channel, beside the stand-in's own.
    private val panels = BrowsingPanels().apply {
        val categories = iptvDir.resolve("live_categories.json")
        // The JSON is extended as text: trim and removeSuffix("]") drop the closing bracket, and
        // the new object is appended with a leading comma and a new bracket, so the file must
        // already hold a non-empty array ending in ']'.
        Files.writeString(categories, Files.readString(categories).trim().removeSuffix("]") + """, {"category_id": "3", "category_name": "Adultos XXX", "parent_id": 0}]""")
        val channels = iptvDir.resolve("live_streams.json")
        Files.writeString(channels, Files.readString(channels).trim().removeSuffix("]") +
            """, {"num": 4, "name": "Canal Adulto", "stream_type": "live", "stream_id": 301, "stream_icon": "", "epg_channel_id": "", "added": "1700000000", "category_id": "3", "custom_sid": "", "tv_archive": 0, "direct_source": "", "tv_archive_duration": 0}]""")
        // Login runs after both files are rewritten, so the session reads the extended catalogue
        // with category 3 in it.
        login()
    }
    private val context = RuntimeEnvironment.getApplication()
    /**
     * Cast to the concrete store so the tests can call loadSettings and update directly, without
     * going through the screen.
     */
    private val store = panels.component().playerSettingsStoreProvider.get() as PlayerSettingsStore

    @After
    fun tearDown() = panels.close()

    /**
     * Reloads the persisted settings on every call, so it can be polled inside awaitUntil until a
     * write lands.
     */
    private fun stored() = runBlocking { store.loadSettings() }

    /**
     * Builds and resumes a fresh activity for each screen, so several screens can be open side by
     * side, as the tests do with settings and live.
     */
    private fun draw(content: @Composable () -> Unit): Activity =
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get().apply {
            setContent(content = content)
            // Returns only once something is drawn, so the first click finds the composable's
            // nodes.
            awaitUntil { texts(this).isNotEmpty() }
        }

    /**
     * The settings view model is shared by every screen drawn this way in one test; the empty
     * lambdas leave navigation callbacks inert.
     */
    private fun settingsScreen() = (panels.viewModel(13) as SettingsViewModel).let { vm -> draw { SettingsScreen({}, {}, {}, { _, _ -> }, vm) } }

    private fun liveScreen() = (panels.viewModel(6) as LiveTVViewModel).let { vm -> draw { LiveTVScreen({}, {}, {}, null, true, viewModel = vm) } }

    /**
     * Formats a string resource with the given arguments, e.g. settings_parental_selected_count
     * with 1 for the "one selected" label.
     */
    private fun text(id: Int, vararg args: Any) = context.getString(id, *args)

    /**
     * Polls until the exact text appears among the drawn texts and returns whether it did, for use
     * inside assertTrue.
     */
    private fun shown(activity: Activity, text: String) = awaitUntil { text in texts(activity) }

    /** Whether the settings restarted the app (MainActivity in a new task) since the last look. */
    private fun restarted(activity: Activity) = awaitUntil { shadowOf(activity).nextStartedActivity?.component?.className == MainActivity::class.java.name }

    /**
     * A node counts as enabled when its semantics carry no Disabled entry; getOrNull returns null
     * when the property is absent.
     */
    private fun enabled(activity: Activity, text: String) = clickable(activity, text).config.getOrNull(SemanticsProperties.Disabled) == null

    /** Picks [category] in the parental dialog of the row [row]. */
    private fun lock(screen: Activity, row: Int, category: String) {
        // Opens the picker dialog for that row, toggles the named category and saves; the category
        // must be visible in the dialog.
        click(screen, text(row))
        click(screen, category)
        click(screen, text(R.string.common_save))
    }

    @Test
    fun parentalControlLocksCategoriesWhereTheyAreRead() {
        // Movies and Series are open while the switches change (their readers act then; their locked
        // set for categories that arrive after the settings is checked by lockedCategoryAsksThePin
        // in MoviesViewModelTest and SeriesViewModelTest).
        val movies = panels.viewModel(8) as MoviesViewModel
        val series = panels.viewModel(12) as SeriesViewModel
        // Both view models must have loaded their categories first, so that they are already
        // reading the settings when the switches change.
        assertTrue(awaitUntil { movies.uiState.value.categories.isNotEmpty() && series.uiState.value.categories.isNotEmpty() })
        val settings = settingsScreen()
        // Expands the parental section; its category pickers must still be disabled while parental
        // control is off.
        click(settings, text(R.string.settings_parental_enable)) // the section
        assertFalse(enabled(settings, text(R.string.settings_parental_select_tv)))
        // Clicking the subtitle toggles the parental switch on.
        click(settings, text(R.string.settings_parental_enable_subtitle))
        // Waits for both the stored flag and the picker becoming enabled, since the UI follows the
        // store with a delay.
        assertTrue(awaitUntil { stored().parentalControlsEnabled && enabled(settings, text(R.string.settings_parental_select_tv)) })
        lock(settings, R.string.settings_parental_select_tv, "Esportes")
        lock(settings, R.string.settings_parental_select_movies, "Ação")
        lock(settings, R.string.settings_parental_select_series, "Drama")
        // Each picker now shows a count of one selected category.
        assertTrue(shown(settings, text(R.string.settings_parental_selected_count, 1)))

        // Live TV asks the PIN for the locked category; the adult one opens while auto-block is off.
        var live = liveScreen()
        // Esportes was locked above, so opening it shows the PIN prompt instead of channels; the
        // prompt is cancelled afterwards.
        click(live, "Esportes")
        assertTrue(shown(live, text(R.string.settings_pin_label)))
        click(live, text(R.string.common_cancel))
        live = liveScreen()
        // The adult category was not picked, and auto-block is still off, so its channel lists
        // directly.
        click(live, "Adultos XXX")
        assertTrue(shown(live, "Canal Adulto"))
        // Ação maps to category id 10 in Movies, and Drama to 20 in Series below.
        assertTrue(awaitUntil { movies.uiState.value.lockedCategories == setOf("10") })
        movies.selectCategory("10")
        // Checked without waiting: selecting a locked category raises the PIN dialog at once.
        assertTrue(movies.uiState.value.showPinDialog)
        assertTrue(awaitUntil { series.uiState.value.blockedCategoryIds == setOf("20") })
        series.selectCategory("20")
        assertTrue(series.uiState.value.showPinPrompt)

        // Turns on auto-block of adult categories, which should now lock category 3 without it
        // being picked.
        click(settings, text(R.string.settings_parental_autoblock_subtitle))
        assertTrue(awaitUntil { stored().autoBlockAdultCategories })
        live = liveScreen()
        click(live, "Adultos XXX")
        assertTrue(shown(live, text(R.string.settings_pin_label)))
        // Only the PIN prompt shows, so the adult channel's name must not be drawn behind it.
        assertFalse("Canal Adulto" in texts(live))
        val osd = panels.viewModel(9) as OsdViewModel
        // The OSD's locked set joins the picked Esportes (2) with the auto-blocked adult category
        // (3), and it lists four categories.
        assertTrue(awaitUntil { osd.uiState.value.lockedCategoryIds == setOf("2", "3") && osd.uiState.value.allCategories.size == 4 })
        // The last entry is the adult category, as the list order in
        // hiddenLockedCategoriesLeaveTheLists shows, so the click must ask for the PIN.
        osd.onCategoryClick(osd.uiState.value.allCategories.last())
        assertTrue(osd.uiState.value.showPinPrompt)
    }

    @Test
    fun hiddenLockedCategoriesLeaveTheLists() {
        // Sets the store up directly: parental control on and live category 2 locked, without
        // touching the settings screen.
        runBlocking { store.update { setParentalControlsEnabled(true); addAllBlockedLiveCategoryIds(listOf("2")) } }
        val liveVm = panels.viewModel(6) as LiveTVViewModel
        assertTrue(awaitUntil { liveVm.uiState.value.channels.isNotEmpty() && liveVm.uiState.value.lockedCategoryIds == setOf("2") })
        liveVm.openChannelInfo(liveVm.uiState.value.channels.first()) // Canal Notícias 24h
        // Selecting the locked category and unlocking it lists its channels, so that the next
        // openChannelInfo reaches a channel in it.
        liveVm.selectCategory("2")
        liveVm.unlockCategory("1111") // the PIN while none is set
        liveVm.openChannelInfo(liveVm.uiState.value.channels.first()) // Esporte Total, locked
        // By now the two channels opened above, ids 101 and 201, are the favourites, one of them
        // in the locked category.
        assertTrue(awaitUntil { liveVm.uiState.value.favoriteStreamIds == setOf(101, 201) })

        val settings = settingsScreen()
        click(settings, text(R.string.settings_parental_enable))
        click(settings, text(R.string.settings_parental_hide_subtitle))
        assertTrue(awaitUntil { stored().hideLockedCategories })
        // The favourites list keeps no channel of the locked category.
        val live = liveScreen()
        click(live, "Favoritos")
        // The favourites must show the unlocked channel and not Canal Economia, which was never
        // opened, which confirms this is the favourites list.
        assertTrue(awaitUntil { "Canal Notícias 24h" in texts(live) && "Canal Economia" !in texts(live) })
        assertFalse("Esporte Total" in texts(live))
        // Nor does the OSD list the category.
        val osd = panels.viewModel(9) as OsdViewModel
        // With hiding on, Esportes (id 2) drops out of the OSD while the other categories keep
        // their order.
        assertTrue(awaitUntil { osd.uiState.value.allCategories.map { it.name } == listOf("Favoritos", "Notícias", "Adultos XXX") })
    }

    @Test
    fun kidsModeLimitsLiveTvAndItsExitPin() {
        // Allows kids live category 1 beforehand, because enabling kids mode requires at least one
        // allowed category.
        runBlocking { store.update { addAllAllowedKidsLiveCategoryIds(listOf("1")) } }
        val settings = settingsScreen()
        click(settings, text(R.string.settings_kids_enable))
        click(settings, text(R.string.settings_kids_enable_subtitle))
        // The kids section switches to its active label, and the screen starts MainActivity again.
        assertTrue(shown(settings, text(R.string.settings_kids_active_subtitle)))
        assertTrue(restarted(settings))

        // Only the allowed category's channels.
        val live = liveScreen()
        assertTrue(shown(live, "Canal Notícias 24h"))
        // Esportes is not allowed, so choosing it must leave neither its channel nor the previous
        // list on screen.
        click(live, "Esportes")
        assertTrue(awaitUntil { "Canal Notícias 24h" !in texts(live) })
        assertFalse("Esporte Total" in texts(live))

        // The exit asks the PIN while the exit PIN is on; off, it leaves at once.
        var left = false
        val kidsVm = panels.viewModel(3) as KidsDashboardViewModel
        // The exit callback only sets left, so the test can see when the dashboard lets the user
        // out.
        val kids = draw { KidsDashboardScreen({}, {}, {}, { left = true }, kidsVm) }
        click(kids, text(R.string.exit_kids_mode))
        // Exit with the exit PIN on: the PIN prompt appears, and cancelling it keeps kids mode.
        assertTrue(shown(kids, text(R.string.enter_pin_to_exit)))
        click(kids, text(R.string.common_cancel))
        // Clicking the "on" label turns the exit PIN off, and the label changes to its "off" text.
        click(settings, text(R.string.settings_kids_exit_pin_on))
        assertTrue(awaitUntil { stored().kidsExitPinDisabled })
        assertTrue(shown(settings, text(R.string.settings_kids_exit_pin_off)))
        click(kids, text(R.string.exit_kids_mode))
        // Without the exit PIN, exit calls the callback and clears kids mode in the store.
        assertTrue(awaitUntil { left && !stored().kidsModeEnabled })
        // The settings left open after these steps: the switch stores kids mode and restarts again.
        click(settings, text(R.string.settings_kids_enable_subtitle))
        // Because of && short-circuiting, restarted is polled only after kids mode is stored
        // again, and it consumes the next started activity.
        assertTrue(awaitUntil { stored().kidsModeEnabled } && restarted(settings))
    }
}
