/*
 * Shared harness for the app-level Robolectric tests. StandIns starts the local servers and
 * publishes their addresses as system properties, StartRunner turns on content-provider
 * installation for a single test's application start, and StartDriver drives the running app.
 * Every wait in StartDriver goes through idleUntil, which steps the paused main looper 16 ms at a
 * time and sleeps between checks so background threads can progress; settle instead runs a fixed
 * number of frames. The label helpers walk the unmerged Compose semantics trees of the activity
 * window and of any showing dialog, and click resolves a label to the nearest ancestor that has a
 * click action.
 */
package com.torbevio.cbplayer

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import app.core.AccountIdHelper
import app.core.AccountsStore
import app.core.AppComponent
import app.core.HiltApplicationBase
import app.core.LoginClicked
import app.core.PasswordChanged
import app.core.PlaybackHistoryStore
import app.core.Screen
import app.core.ServerUrlChanged
import app.core.UsernameChanged
import com.torbevio.cbplayer.feature.login.LoginViewModel
import com.torbevio.cbplayer.feature.splash.SplashActivity
import com.torbevio.cbplayer.feature.splash.SplashUiState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.Assert.assertTrue
import org.junit.runners.model.FrameworkMethod
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.internal.AndroidSandbox
import org.robolectric.internal.bytecode.Sandbox
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog
import stubs.iptv.IptvPanelServer
import stubs.panel.PanelServer
import stubs.tmdb.TmdbServer
import java.io.File
import java.lang.reflect.Method
import java.nio.file.Files
import java.nio.file.Path
import java.time.Duration

/**
 * The stand-ins of stubs/ on free ports of this machine (the IPTV panel, the maker's panel, TMDB),
 * with the settings that point the app and the native stand-in at them. Started before the
 * application is created, so its first requests already reach them.
 */
class StandIns(panelData: Path = Path.of("stubs/data/panel")) : AutoCloseable {
    /**
     * The servers start in property initializers, which run before init, so their addresses are
     * ready when init publishes them.
     */
    val iptv: IptvPanelServer = IptvPanelServer.start(Path.of("stubs/data/iptv"))
    val panel: PanelServer = PanelServer.start(panelData)
    val tmdb: TmdbServer = TmdbServer.start(Path.of("stubs/data/tmdb"))

    init {
        // System properties are process-wide: a later StandIns overwrites these with its own
        // ports.
        System.setProperty("cbplayer.panel.url", panel.baseUrl())
        System.setProperty("cbplayer.iptv.url", iptv.baseUrl())
        System.setProperty("cbplayer.tmdb.url", tmdb.apiUrl())
        System.setProperty("cbplayer.tmdb.image.url", tmdb.imageUrl())
        System.setProperty("cbplayer.auth.worker.url", panel.authWorkerUrl())
        // A new random secret for each instance.
        System.setProperty("cbplayer.auth.worker.secret", java.util.UUID.randomUUID().toString())
        // A default media file, four 188-byte blocks each starting with 0x47 and zero elsewhere,
        // so iptv has something to serve until a test sets its own.
        val media = Files.createTempFile("stream", ".ts")
        Files.write(media, ByteArray(188 * 4) { if (it % 188 == 0) 0x47 else 0 })
        iptv.setMediaFile(media)
    }

    override fun close() {
        iptv.close()
        // Only the panel is wrapped, so a failure closing iptv or tmdb still propagates.
        runCatching { panel.close() } // a test may have stopped it already
        tmdb.close()
    }
}

/**
 * Robolectric's runner, starting the application as Android's ActivityThread does: the content
 * providers of the manifest are created between the application's attachBaseContext and its
 * onCreate. Robolectric's runner creates none (its test environment has the step, off unless asked
 * for); without them androidx.startup's InitializationProvider does not run, so the process
 * lifecycle (ProcessLifecycleOwner) never leaves INITIALIZED and CBPlayerApplication's
 * onStart/onStop never come.
 *
 * androidx.startup and lifecycle-process keep their state in statics for the life of the process,
 * and the sandbox keeps its classes from one test to the next: one start per JVM, as AppStartRun
 * and the *ProcessTest classes run.
 */
class StartRunner(testClass: Class<*>) : RobolectricTestRunner(testClass) {
    override fun beforeTest(sandbox: Sandbox, method: FrameworkMethod, bootstrappedMethod: Method) {
        // The cast assumes an AndroidSandbox. The setter is looked up by name, so if it is missing
        // getMethod throws and the test fails before the application starts.
        val environment = (sandbox as AndroidSandbox).testEnvironment
        val installContentProviders = environment.javaClass.getMethod("setInstallContentProviders", Boolean::class.javaPrimitiveType)
        installContentProviders.invoke(environment, true)
        // The application's start is set up here: the sandbox's other tests start as before.
        try {
            super.beforeTest(sandbox, method, bootstrappedMethod)
        } finally {
            // Reset in finally, so later tests in the sandbox start without content providers even
            // if this start threw.
            installContentProviders.invoke(environment, false)
        }
    }
}

/** Drives the started app: waits for its screens, takes their pictures and tells where it is. */
object StartDriver {
    /** The application's component (the one the application created at its start). */
    fun component(): AppComponent {
        // Throws ClassCastException if the application is not a HiltApplicationBase.
        val app = ApplicationProvider.getApplicationContext<Context>() as HiltApplicationBase
        return app.componentManager().generatedComponent() as AppComponent
    }

    /**
     * Runs the main looper until [done] holds; the app's network and disk work runs on its own
     * threads meanwhile. Fails after [timeoutMs].
     */
    fun idleUntil(timeoutMs: Long = 60_000, what: () -> String = { "the app" }, done: () -> Boolean) {
        // The deadline is wall-clock time, not looper time: the default 60_000 ms allows at most
        // about 3000 loops of 16 ms stepped plus 20 ms slept.
        val end = System.currentTimeMillis() + timeoutMs
        // A screen with a running animation (a spinner) asks for a frame at each frame, and a free
        // choreographer advances the clock at each one: idle() would never return. Paused, each
        // step runs one frame's worth of time.
        ShadowChoreographer.setPaused(true)
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
            // Checked after each step, so a condition that already holds returns after one 16 ms
            // step.
            if (done()) return
            // what() is evaluated only when the deadline has passed, to build the
            // IllegalStateException's message.
            check(System.currentTimeMillis() < end) { "Timed out waiting for ${what()}" }
            // Sleeping gives the app's background threads real time between looper steps.
            Thread.sleep(20)
        }
    }

    /** Waits until the splash reaches a state that [done] accepts, and returns it. */
    fun awaitSplash(activity: SplashActivity, done: (SplashUiState) -> Boolean): SplashUiState {
        idleUntil(what = { "the splash (now ${activity.viewModel.uiState.value})" }) {
            done(activity.viewModel.uiState.value)
        }
        // Reads the state once more after the wait.
        return activity.viewModel.uiState.value
    }

    /**
     * Runs [block] (a store's write) off the main thread while the main looper runs: a DataStore
     * write queued behind one that the app made from the main thread would wait forever on a
     * blocked looper.
     */
    fun await(block: suspend () -> Unit) {
        // isCompleted is also true when block fails, so the wait ends either way.
        val job = CoroutineScope(Dispatchers.IO).launch { block() }
        idleUntil(what = { "the write" }) { job.isCompleted }
    }

    /** Changes the active account's playback history; [change] gets the account's key. */
    fun history(change: suspend PlaybackHistoryStore.(String) -> Unit) {
        // Both stores come from the application's component, the same instances the app uses.
        val store = component().accountsStoreProvider.get() as AccountsStore
        val history = component().playbackHistoryStoreProvider.get() as PlaybackHistoryStore
        // The non-null assertion throws when no account is active, for example before any login.
        await { history.change(AccountIdHelper.accountKey(store.getActiveAccount()!!)) }
    }

    /** A key press (down and up) as the D-pad sends it to the activity's window. */
    fun press(activity: Activity, keyCode: Int) {
        activity.runOnUiThread {
            activity.window.decorView.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, keyCode))
            activity.window.decorView.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, keyCode))
        }
        // Five frames, so the press's effect is drawn before the caller checks it.
        settle(5)
    }

    /** Waits until the navigation graph of [activity] shows [route]. */
    fun awaitRoute(activity: MainActivity, route: String, timeoutMs: Long = 60_000) {
        idleUntil(timeoutMs, { "route $route (now ${currentRoute(activity)})" }) { currentRoute(activity) == route }
    }

    fun currentRoute(activity: MainActivity): String? = activity.navController?.currentDestination?.route

    /** Runs [frames] frames, so a transition that has begun (the navigation's cross-fade) ends. */
    fun settle(frames: Int = 90) = repeat(frames) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16)) }

    /**
     * Draws the activity's window (Robolectric's native graphics) into target/start/<name>.png, or
     * into the folder the system property cbplayer.start.out names; returns the file.
     */
    fun savePicture(activity: Activity, name: String): File {
        val view = activity.window.decorView
        // Both sides are at least 1 because createBitmap rejects a zero size, which a window not
        // yet laid out has.
        val bitmap = Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        val dir = File(System.getProperty("cbplayer.start.out") ?: "target/start")
        dir.mkdirs()
        val file = File(dir, "$name.png")
        // PNG is lossless, so the quality argument of 100 has no effect on the picture.
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return file
    }

    /**
     * Draws the latest dialog's window (native graphics) and checks that it is white text on a dark
     * surface: most of its opaque pixels dark, over a hundred white; returns the picture.
     */
    fun assertLatestDialogWhiteOnDark(): Bitmap {
        val view = ShadowDialog.getLatestDialog().window!!.decorView
        val picture = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888).also { view.draw(Canvas(it)) }
        // Only fully opaque pixels are kept, each mapped to its luminance between 0 and 1.
        val pixels = IntArray(picture.width * picture.height).also { picture.getPixels(it, 0, picture.width, 0, 0, picture.width, picture.height) }
            .filter { android.graphics.Color.alpha(it) == 255 }.map { android.graphics.Color.luminance(it) }
        // With 10_000 opaque pixels, more than 8_000 must have a luminance below 0.1.
        assertTrue("dark surface: ${pixels.count { it < 0.1f }} of ${pixels.size}", pixels.count { it < 0.1f } > pixels.size * 0.8)
        assertTrue("white text", pixels.count { it > 0.9f } > 100)
        return picture
    }

    /** Opens MainActivity on the login, logs in with the IPTV stand-in's demo account and waits for the dashboard. */
    fun loginToDashboard(standIns: StandIns): MainActivity {
        val intent = Intent(ApplicationProvider.getApplicationContext(), MainActivity::class.java)
            .putExtra(MainActivity.EXTRA_START_ROUTE, Screen.Login.route)
        val main = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        awaitRoute(main, Screen.Login.route)
        val login = ViewModelProvider(main.navController!!.currentBackStackEntry!!)[LoginViewModel::class.java]
        // The login drops a click while its start (the device's address) still loads.
        idleUntil(what = { "the login ready" }) { !login.uiState.value.isLoading }
        login.onEvent(UsernameChanged("demo"))
        login.onEvent(PasswordChanged("demo123"))
        login.onEvent(ServerUrlChanged(standIns.iptv.baseUrl()))
        login.onEvent(LoginClicked)
        // The dashboard gets 180 s, three times the default deadline.
        awaitRoute(main, Screen.Dashboard.route, timeoutMs = 180_000)
        return main
    }

    /** The texts and content descriptions drawn in the activity's window and its open dialog. */
    fun labels(activity: Activity): List<String> = nodes(activity).flatMap { labels(it) }

    /**
     * Substring match over labels; present = false waits until no label contains label.
     */
    fun awaitLabel(activity: Activity, label: String, present: Boolean = true) =
        idleUntil(what = { "\"$label\" present=$present in ${labels(activity)}" }) { labels(activity).any { it.contains(label) } == present }

    /** Waits for the clickable element that holds [label] (its text or content description), and clicks it. */
    fun click(activity: Activity, label: String) {
        awaitLabel(activity, label)
        // The node may come from a showing dialog as well as from the activity window.
        var target = node(activity, label)
        // Climbs from the labelled node to its nearest ancestor that has an OnClick action.
        while (target != null && target.config.getOrNull(SemanticsActions.OnClick) == null) target = target.parent
        // Fails with every label listed when no ancestor is clickable.
        val action = checkNotNull(target?.config?.getOrNull(SemanticsActions.OnClick)?.action) { "no clickable \"$label\" in ${labels(activity)}" }
        activity.runOnUiThread { action.invoke() }
    }

    /** The first drawn node whose text or content description holds [label]. */
    fun node(activity: Activity, label: String): SemanticsNode? = nodes(activity).firstOrNull { node -> labels(node).any { it.contains(label) } }

    /**
     * Unlike ScreensTest's nodeTexts this leaves out EditableText, so typed field values never
     * match.
     */
    private fun labels(node: SemanticsNode): List<String> =
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
            node.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty()

    /** The semantics nodes of the activity's window and its open dialog. */
    fun nodes(activity: Activity): List<SemanticsNode> {
        val out = ArrayList<SemanticsNode>()
        fun walk(node: SemanticsNode) {
            out.add(node)
            node.children.forEach { walk(it) }
        }
        // Only the most recent dialog is included, and only while it is showing.
        val windows = listOfNotNull(activity.window.decorView, ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView)
        // Walks each Compose root's unmerged tree in preorder, the window first, so window nodes
        // come before dialog nodes.
        windows.flatMap { composeRoots(it) }.forEach { walk(it.semanticsOwner.unmergedRootSemanticsNode) }
        return out
    }

    private fun composeRoots(view: View): List<ViewRootForTest> = when (view) {
        is ViewRootForTest -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { composeRoots(view.getChildAt(it)) }
        else -> emptyList()
    }
}
