/*
 * Starts the local IPTV and panel servers from their data folders. While it is built, it points
 * the app at them through system properties and gives the IPTV server a small media file.
 * component() then reaches the app's generated component, and close() stops both servers.
 */
package com.torbevio.cbplayer.feature.login

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.core.AppComponent
import app.core.HiltApplicationBase
import stubs.iptv.IptvPanelServer
import stubs.panel.PanelServer
import java.nio.file.Files
import java.nio.file.Path
import java.util.UUID

/**
 * The stand-ins a login needs: the IPTV panel (accounts and catalogue) and the maker's panel
 * (branding with its server list, and the auth Worker), both on free ports of this machine. The
 * native stand-in reads the maker's panel address from cbplayer.panel.url.
 */
class XtreamTestPanels : AutoCloseable {
    val iptv: IptvPanelServer = IptvPanelServer.start(Path.of("stubs/data/iptv"))
    val panel: PanelServer = PanelServer.start(Path.of("stubs/data/panel"))

    init {
        System.setProperty("cbplayer.panel.url", panel.baseUrl())
        // The branding's server list names the IPTV stand-in through this setting.
        System.setProperty("cbplayer.iptv.url", iptv.baseUrl())
        // The auth Worker stand-in and the secret it shares with the native stand-in, for this run.
        System.setProperty("cbplayer.auth.worker.url", panel.authWorkerUrl())
        // A new random secret on every run, so no run reuses another's.
        System.setProperty("cbplayer.auth.worker.secret", UUID.randomUUID().toString())
        val media = Files.createTempFile("stream", ".ts")
        // Four 188-byte blocks, each beginning with 0x47 and otherwise zero.
        Files.write(media, ByteArray(188 * 4) { if (it % 188 == 0) 0x47 else 0 })
        iptv.setMediaFile(media)
    }

    /** The application's component, which creates the app's classes. */
    fun component(): AppComponent {
        // Needs the test application to be a HiltApplicationBase, and the cast fails otherwise.
        val app = ApplicationProvider.getApplicationContext<Context>() as HiltApplicationBase
        return app.componentManager().generatedComponent() as AppComponent
    }

    override fun close() {
        iptv.close()
        panel.close()
    }
}
