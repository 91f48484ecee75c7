/*
 * Walks every navigation destination in one test. The login is typed by hand through
 * LoginViewModel events rather than with StartDriver.loginToDashboard, so the form itself is
 * awaited and its editable text read. Each step navigates, waits for a label, saves a PNG through
 * StartDriver and checks the route. In between, helper flows cover favourites across details, the
 * live guide by day in UTC, catch-up playback in the live overlay and Kids-mode filtering. The
 * file's own awaitText, click and longClick read the Compose semantics trees of the activity
 * window only, without dialogs; drawnTexts forces a draw first so lazy lists lay out their new
 * items.
 */
package com.torbevio.cbplayer

import org.robolectric.annotation.experimental.LazyApplication
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.lifecycle.ViewModelProvider
import androidx.media3.common.Player
import androidx.test.core.app.ApplicationProvider
import app.core.LoginClicked
import app.core.PlayerSettingsStore
import app.core.PasswordChanged
import app.core.Screen
import app.core.ServerUrlChanged
import app.core.UsernameChanged
import com.torbevio.cbplayer.feature.login.LoginViewModel
import com.torbevio.cbplayer.feature.player.TestMedia
import com.torbevio.cbplayer.feature.player.live.LivePlayerViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.LooperMode
import org.robolectric.shadows.ShadowChoreographer
import kotlinx.coroutines.runBlocking
import java.util.TimeZone

/**
 * The browsing screens inside the app's activity, with the catalogue of the IPTV stand-in: after a
 * login the dashboard, then each destination of the navigation graph opened in turn (a movie's
 * details by a click on its poster). Each screen must show its own content; the pictures go to
 * target/start/screen-<route>.png.
 */
@LazyApplication(LazyApplication.LazyLoad.ON)
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], qualifiers = "w1280dp-h720dp-land-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
class ScreensTest {
    private lateinit var standIns: StandIns

    @Before
    fun startStandIns() {
        // Each test gets new servers and system properties, closed again in stopStandIns.
        standIns = StandIns()
    }

    @After
    fun stopStandIns() = standIns.close()

    @Test
    fun everyScreenShowsTheStandInsCatalogue() {
        // EXTRA_START_ROUTE makes MainActivity open straight on the login destination instead of
        // its usual first screen.
        val intent = Intent(ApplicationProvider.getApplicationContext(), MainActivity::class.java)
            .putExtra(MainActivity.EXTRA_START_ROUTE, Screen.Login.route)
        // setup() idles the main looper: with a free choreographer a spinner on the login form would
        // keep it running frames without end. Paused, the frames run in idleUntil, which has a deadline.
        ShadowChoreographer.setPaused(true)
        val main = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        StartDriver.awaitRoute(main, Screen.Login.route)
        awaitText(main, "demo", present = false) // the login form is drawn before anything is typed
        // Taken from the login's back-stack entry, so the events reach the same instance the
        // screen shows.
        val login = ViewModelProvider(main.navController!!.currentBackStackEntry!!)[LoginViewModel::class.java]
        login.onEvent(UsernameChanged("demo"))
        login.onEvent(PasswordChanged("demo123"))
        login.onEvent(ServerUrlChanged(standIns.iptv.baseUrl()))
        // "demo" now appearing shows that the typed username reached the form; nodeTexts includes
        // editable text for this.
        awaitText(main, "demo")
        StartDriver.idleUntil { !login.uiState.value.isLoading } // a click while it loads is dropped
        login.onEvent(LoginClicked)

        // The login gets three times the 60 s default, since it has to finish before the dashboard
        // becomes the current route.
        StartDriver.awaitRoute(main, Screen.Dashboard.route, timeoutMs = 180_000)
        awaitText(main, "Início")
        // Saved only after "Início" is drawn, so the picture shows the loaded dashboard.
        StartDriver.savePicture(main, "screen-dashboard")

        open(main, Screen.Movies.route, "Ação")
        // Movies open on "Recentes Adicionados" (every movie of the catalogue); "Favoritos" is empty.
        awaitText(main, "Casamento Trocado")
        // At this point nothing has been made a favourite, so the empty-list message is expected.
        click(main, "Favoritos")
        awaitText(main, "Você ainda não tem favoritos.")
        click(main, "Ação")
        // The poster's label carries the year, and the click below matches it by substring.
        awaitText(main, "Resgate na Montanha (2021)")
        StartDriver.savePicture(main, "screen-movies-category")
        click(main, "Resgate na Montanha (2021)")
        StartDriver.awaitRoute(main, Screen.ContentDetails.route)
        awaitText(main, "Resgate na Montanha (2021)")
        // The details look the movie up on TMDB: the stand-in's overview of it.
        awaitText(main, "Uma equipe de resgate enfrenta a tempestade na serra.")
        // Its age rating (the stand-in's BR certification) and trailer (a VIEW intent of its address).
        awaitText(main, "•  12")
        StartDriver.savePicture(main, "screen-content_details")
        click(main, "Trailer")
        // Robolectric records started activities instead of launching them. Each poll takes the
        // next recorded intent and checks its data address; null means none has started yet.
        StartDriver.idleUntil(what = { "the trailer" }) { shadowOf(main).nextStartedActivity?.dataString?.contains("rsgTrl") == true }
        favouriteKeptAcrossDetails(main)

        open(main, Screen.Series.route, "Drama")
        // (Series may reopen on the category Movies were left on, Favoritos: AppNavGraph hands both one appState.)
        click(main, "Drama")
        awaitText(main, "Hospital Central")
        open(main, Screen.Live.route, "Notícias")
        liveGuideByDayAndFavourite(main)
        open(main, Screen.Sports.route, "Agenda esportiva")
        open(main, Screen.Kids.route, "Sair do modo Kids")
        open(main, Screen.Settings.route, "Configurações")
        open(main, Screen.Update.route, "Atualização")

        // Kids mode allowing "Comédia": Movies offer and open that category only.
        val settings = StartDriver.component().playerSettingsStoreProvider.get() as PlayerSettingsStore
        // Turns Kids mode on and allows a single VOD category id; the following lines expect
        // Movies to offer Comédia and no Ação.
        runBlocking { settings.update { setKidsModeEnabled(true); addAllAllowedKidsVodCategoryIds(listOf("11")) } }
        open(main, Screen.Movies.route, "Comédia")
        awaitText(main, "Casamento Trocado")
        // present = false waits until no label contains "Ação".
        awaitText(main, "Ação", present = false)
    }

    /**
     * The heart of the details stores the favourite; "Favoritos" of Movies then lists the movie,
     * and its details, opened again, show it stored (a second press would remove it).
     */
    private fun favouriteKeptAcrossDetails(main: MainActivity) {
        // The heart's label flips from "Adicionar" to "Remover" once the favourite is stored.
        click(main, "Adicionar aos favoritos")
        awaitText(main, "Remover dos favoritos")
        // Popping the details returns to Movies. The settle that follows lets the cross-fade end
        // before "Favoritos" is looked up.
        main.runOnUiThread { main.navController!!.popBackStack() }
        StartDriver.awaitRoute(main, Screen.Movies.route)
        StartDriver.settle()
        click(main, "Favoritos")
        // This movie was never made a favourite, so its absence shows that the list holds
        // favourites only.
        awaitText(main, "Perseguição Final", present = false)
        // Fails with "no … on screen" if the stored favourite is not listed under Favoritos.
        click(main, "Resgate na Montanha (2021)")
        StartDriver.awaitRoute(main, Screen.ContentDetails.route)
        // Opened afresh, the details still show the remove label, so the favourite was read back
        // from storage, not kept by the screen.
        awaitText(main, "Remover dos favoritos")
    }

    /** Navigates to [route] and waits until the screen shows [text]; saves its picture. */
    private fun open(main: MainActivity, route: String, text: String) {
        main.runOnUiThread { main.navController!!.navigate(route) }
        StartDriver.awaitRoute(main, route)
        awaitText(main, text)
        // substringBefore('?') drops route arguments from the file name, so a route such as
        // movies?x=1 is saved as screen-movies.png.
        StartDriver.savePicture(main, "screen-" + route.substringBefore('?'))
        // Checked after the label appeared, so a redirect to another screen while loading would
        // still fail here.
        assertEquals(route, StartDriver.currentRoute(main))
    }

    /**
     * Live TV: the chips of a channel's guide are its days (the stand-in's guide: yesterday, today and
     * tomorrow, UTC); tomorrow's chip leaves its seven programmes, none recorded yet. A long press on
     * a channel row makes it a favourite (the star).
     */
    private fun liveGuideByDayAndFavourite(main: MainActivity) {
        val zone = TimeZone.getDefault()
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"))
        try {
            // drawnTexts, because the channel list is lazy and its rows get semantics only after a
            // draw.
            StartDriver.idleUntil(what = { "the channels: ${texts(main)}" }) { "Canal Notícias 24h" in drawnTexts(main) }
            click(main, "Canal Notícias 24h")
            val day = Regex("\\d{4}-\\d{2}-\\d{2}")
            // Exactly three yyyy-mm-dd chips are expected: yesterday, today and tomorrow.
            StartDriver.idleUntil(what = { "the guide's days: ${texts(main)}" }) { texts(main).count { day.matches(it) } == 3 }
            // The last date chip in semantics order is taken as tomorrow.
            click(main, texts(main).last { day.matches(it) })
            // A programme row: hh:mm, two spaces, then the title.
            val row = Regex("\\d{2}:\\d{2}  .*")
            StartDriver.idleUntil(what = { "tomorrow's programmes: ${texts(main)}" }) {
                // The row count and a single "Programas gravados" header must hold at the same
                // time.
                texts(main).count { row.matches(it) } == 7 && texts(main).count { it == "Programas gravados" } == 1
            }
            // A long press on the other channel's row stores it as a favourite; "★" appearing
            // confirms it.
            longClick(main, "Canal Economia")
            awaitText(main, "★")
            liveCatchupInTheOverlay(main)
        } finally {
            TimeZone.setDefault(zone)
        }
    }

    /**
     * The chosen day was the other channel's: Economia shows its programmes of the three days. A
     * recorded programme of yesterday plays its catch-up address in the live overlay; the overlay's
     * screen-mode control switches the mode, its seek bar has the programme's length, the OSD list's
     * head switches between channels and categories; back leaves the overlay and stops its player.
     */
    private fun liveCatchupInTheOverlay(main: MainActivity) {
        click(main, "Canal Economia")
        val row = Regex("\\d{2}:\\d{2}  .*")
        // Economia's guide is expected to draw six programme rows across its three days.
        StartDriver.idleUntil(what = { "Economia's programmes: ${texts(main)}" }) { drawnTexts(main).count { row.matches(it) } == 6 }
        click(main, "Canal Notícias 24h")
        // Back on the first channel, its guide of every day, yesterday's recorded programmes first.
        StartDriver.idleUntil(what = { "the guide of every day: ${texts(main)}" }) { drawnTexts(main).count { it == "Programas gravados" } > 1 }
        // Set before the click, so the catch-up request is served this file.
        standIns.iptv.setMediaFile(TestMedia.wav(65))
        // The first programme row is yesterday's recorded programme, which opens the live overlay.
        click(main, texts(main).first { row.matches(it) })
        // The overlay's view model, taken from the back-stack entry that is current once the
        // overlay opens.
        val player = ViewModelProvider(main.navController!!.currentBackStackEntry!!)[LivePlayerViewModel::class.java]
        StartDriver.idleUntil(what = { "the catch-up address: ${player.uiState.value}" }) {
            // Both must hold together: a catch-up address containing /timeshift/ and a player that
            // has reached STATE_READY.
            player.uiState.value.streamUrl?.contains("/timeshift/") == true && player.currentPlayer()?.playbackState == Player.STATE_READY
        }
        click(main, "Modo de tela")
        awaitText(main, "Preencher")
        // The programme's seek bar ends at its length (the stand-in's 65 s recording).
        awaitText(main, "1:05")
        // The OSD's list (the centre key): its head goes to the categories and back to the channels.
        main.runOnUiThread { main.window.decorView.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_CENTER)) }
        StartDriver.idleUntil(what = { "the OSD's list: ${texts(main)}" }) { "Ver categorias" in drawnTexts(main) }
        click(main, "Ver categorias")
        StartDriver.idleUntil(what = { "the OSD's categories: ${texts(main)}" }) { "Voltar aos canais" in drawnTexts(main) }
        click(main, "Voltar aos canais")
        StartDriver.idleUntil(what = { "the OSD's channels: ${texts(main)}" }) { "Ver categorias" in drawnTexts(main) }
        main.runOnUiThread { main.onBackPressedDispatcher.onBackPressed() }
        // The first back closes the OSD's list and leaves the overlay with its controls.
        awaitText(main, "Modo de tela")
        main.runOnUiThread { main.onBackPressedDispatcher.onBackPressed() }
        awaitText(main, "Modo de tela", present = false)
        // After the second back the overlay is gone, and its player must have gone back to
        // STATE_IDLE.
        assertEquals(Player.STATE_IDLE, player.currentPlayer()?.playbackState)
    }

    private fun awaitText(activity: Activity, text: String, present: Boolean = true) {
        // Waits up to 60 s. On failure the message names the current route and every label; the
        // cast assumes a MainActivity.
        StartDriver.idleUntil(60_000, { "\"$text\" on ${(activity as MainActivity).navController?.currentDestination?.route}: ${texts(activity)}" }) {
            // Substring match: passes once any label contains text, or, with present = false, once
            // none does.
            texts(activity).any { it.contains(text) } == present
        }
    }

    /** Clicks the clickable element that holds [text]. */
    private fun click(activity: Activity, text: String) {
        // Takes the first node in depth-first order whose text, description or editable text
        // contains the label.
        val node = nodes(activity).firstOrNull { node -> nodeTexts(node).any { it.contains(text) } }
        assertTrue("no \"$text\" on screen", node != null)
        var target: SemanticsNode? = node
        // The text often sits on a child of the clickable element, so the search climbs parents
        // until one carries an OnClick action.
        while (target != null && target.config.getOrNull(SemanticsActions.OnClick) == null) target = target.parent
        val action = target?.config?.getOrNull(SemanticsActions.OnClick)?.action
        assertTrue("\"$text\" is not clickable", action != null)
        // Unlike StartDriver.click this neither waits for the label nor looks inside dialogs: it
        // fails at once if the label is missing.
        activity.runOnUiThread { action!!.invoke() }
    }

    /** Long-presses the element that holds [text]. */
    private fun longClick(activity: Activity, text: String) {
        var target = nodes(activity).firstOrNull { node -> nodeTexts(node).any { it.contains(text) } }
        // Same parent climb as click, but looking for OnLongClick; a missing label also lands in
        // the assertion below.
        while (target != null && target.config.getOrNull(SemanticsActions.OnLongClick) == null) target = target.parent
        val action = target?.config?.getOrNull(SemanticsActions.OnLongClick)?.action
        assertTrue("\"$text\" has no long press", action != null)
        activity.runOnUiThread { action!!.invoke() }
    }

    private fun texts(activity: Activity): List<String> = nodes(activity).flatMap { nodeTexts(it) }

    /**
     * The texts once the window is drawn: Compose lays out a lazy list's new items as the window
     * draws, which Robolectric's frames do not do by themselves.
     */
    private fun drawnTexts(activity: Activity): List<String> {
        // A 1×1 bitmap is enough: only the draw pass matters, not the pixels.
        activity.window.decorView.draw(Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)))
        return texts(activity)
    }

    /**
     * Adds EditableText to the texts and content descriptions, so typed field values match as
     * well.
     */
    private fun nodeTexts(node: SemanticsNode): List<String> =
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
            node.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() +
            listOfNotNull(node.config.getOrNull(SemanticsProperties.EditableText)?.text)

    /**
     * Collects the unmerged semantics trees in preorder, so every child keeps its own text rather
     * than merging into its parent.
     */
    private fun nodes(activity: Activity): List<SemanticsNode> {
        val out = ArrayList<SemanticsNode>()
        fun walk(node: SemanticsNode) {
            out.add(node)
            node.children.forEach { walk(it) }
        }
        composeRoots(activity.window.decorView).forEach { walk(it.semanticsOwner.unmergedRootSemanticsNode) }
        return out
    }

    /**
     * Every Compose root found under the view; several roots in one window are all returned.
     */
    private fun composeRoots(view: View): List<ViewRootForTest> = when {
        view is ViewRootForTest -> listOf(view)
        view is ViewGroup -> (0 until view.childCount).flatMap { composeRoots(view.getChildAt(it)) }
        else -> emptyList()
    }
}
