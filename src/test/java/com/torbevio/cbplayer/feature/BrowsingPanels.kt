/*
 * Sets up a full browsing environment for feature tests: a stub IPTV server over a temporary copy
 * of its data, the stub maker's panel server, and a logged-in user. The constructor copies the
 * data, appends any extra movies, starts both servers and publishes their addresses as system
 * properties. login() and viewModel() both reach the app through component(), the Hilt component
 * of the Robolectric application. awaitUntil drives the main looper while background work runs,
 * and every view model test polls with it.
 */
package com.torbevio.cbplayer.feature

import android.os.Looper
import app.core.AppComponent
import app.core.AuthResult
import app.core.HiltApplicationBase
import app.core.LoginRequest
import app.core.ViewModelFactory
import app.core.XtreamAuthRepository
import app.core.XtreamCatalogSync
import com.torbevio.cbplayer.CBPlayerApplication
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.iptv.IptvPanelServer
import stubs.panel.PanelServer
import java.nio.file.Files
import java.nio.file.Path
import java.time.Duration

/**
 * The stand-ins the browsing screens read from (IPTV panel and maker's panel), over a copy of the
 * IPTV data in which [extraMovies] more movies are added to category 10 (the "Ação" category),
 * and the user logged in with the catalogue synced, as after the post-login screen.
 */
class BrowsingPanels(extraMovies: Int = 0) : AutoCloseable {
    /**
     * The data is copied here, so the appended movies change only this instance's files and not
     * stubs/data/iptv.
     */
    val iptvDir: Path = Files.createTempDirectory("iptv")
    val iptv: IptvPanelServer
    /**
     * The panel server reads its data folder directly and never changes it.
     */
    val panel: PanelServer = PanelServer.start(Path.of("stubs/data/panel"))

    init {
        // use closes the directory stream that Files.list opens.
        Files.list(Path.of("stubs/data/iptv")).use { files -> files.forEach { Files.copy(it, iptvDir.resolve(it.fileName)) } }
        if (extraMovies > 0) {
            val file = iptvDir.resolve("vod_streams.json")
            // The closing bracket is cut off so that more objects can be appended; this needs the
            // file to be a JSON array that ends in "]".
            val json = Files.readString(file).trim().removeSuffix("]")
            // With extraMovies = 2 this gives num 101 and 102, stream_id 1001 and 1002, names
            // "Filme de Ação 1" and "Filme de Ação 2", all in category "10".
            val more = (1..extraMovies).joinToString(",\n") {
                """{"num": ${100 + it}, "name": "Filme de Ação $it", "stream_type": "movie", "stream_id": ${1000 + it}, "stream_icon": "", "rating": "5", "rating_5based": 2.5, "added": "1700001000", "category_id": "10", "container_extension": "mp4", "custom_sid": "", "direct_source": ""}"""
            }
            // The extra objects are joined after a comma, and the closing bracket is put back.
            Files.writeString(file, "$json,\n$more\n]")
        }
        // The IPTV server starts only after the copy and the edit, and it serves the temporary
        // folder.
        iptv = IptvPanelServer.start(iptvDir)
        // close() does not clear these properties; the next BrowsingPanels overwrites them with
        // its own servers' addresses.
        System.setProperty("cbplayer.panel.url", panel.baseUrl())
        System.setProperty("cbplayer.iptv.url", iptv.baseUrl())
    }

    /**
     * Both casts fail if the test application is not a HiltApplicationBase or its component is not
     * an AppComponent.
     */
    fun component(): AppComponent {
        val app = RuntimeEnvironment.getApplication() as HiltApplicationBase
        return app.componentManager().generatedComponent() as AppComponent
    }

    /**
     * Logs [user] in on the IPTV stand-in as the login screen does (the device's MAC as the login
     * kind, so the panel holds the account for this device) and stores its catalogue.
     */
    fun login(user: String = "demo", password: String = "demo123") = runBlocking {
        // The provider's instance is cast to the auth repository so that login can be called on it
        // directly.
        val auth = component().xtreamApiProvider.get() as XtreamAuthRepository
        val mac = (RuntimeEnvironment.getApplication() as CBPlayerApplication).macAddressUtil.getCanonicalMac()
        // The same canonical MAC goes both into the request and as its own argument, and the
        // server address is the IPTV server's.
        val result = auth.login(LoginRequest(user, password, mac), mac, iptv.baseUrl(), false)
        // Any failed login stops the test here, before the catalogue sync.
        assertTrue(result is AuthResult.Success)
        // syncCatalog must return true, so every test that calls login starts with the catalogue
        // already stored.
        assertTrue((component().xtreamCatalogServiceProvider.get() as XtreamCatalogSync).syncCatalog())
    }

    /** The view model the app's factory makes under [id] (the ViewModelFactory switch). */
    fun viewModel(id: Int): Any = ViewModelFactory(component(), null, id).get()

    override fun close() {
        // The IPTV server is always closed first, so a failure in the panel's close cannot leave
        // it running.
        iptv.close()
        // A test may have stopped the maker's panel already.
        runCatching { panel.close() }
    }

    companion object {
        /**
         * Runs the main looper (its clock 20 ms further each round, for the view models' delays)
         * until [done] holds, or 20 s pass; returns whether it held.
         */
        fun awaitUntil(done: () -> Boolean): Boolean {
            // The deadline is in real time, so the wait is at most 20 s however far the looper
            // clock has moved.
            val deadline = System.currentTimeMillis() + 20_000
            while (System.currentTimeMillis() < deadline) {
                // This moves the paused main looper's clock 20 ms ahead and runs what is due, so
                // delayed posts in view models fire.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
                // The condition is tested only after the looper has run, so even a condition that
                // already holds lets one round of work run first.
                if (done()) return true
                // The real sleep gives background threads time to finish, which caps the loop at
                // about 1000 rounds in 20 s.
                Thread.sleep(20)
            }
            return false
        }
    }
}
