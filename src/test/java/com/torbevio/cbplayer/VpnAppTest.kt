package com.torbevio.cbplayer

import org.robolectric.annotation.experimental.LazyApplication
import android.app.Activity
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import app.core.PermissionRequired
import app.core.Screen
import app.core.VpnConnectedState
import kotlinx.coroutines.runBlocking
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
import org.robolectric.annotation.LooperMode
import stubs.panel.PanelServer
import stubs.vpn.ShadowTunDescriptor
import stubs.vpn.ShadowVpnInterfaceBuilder
import stubs.vpn.ShadowVpnSystemService
import stubs.vpn.VpnSystem
import java.nio.file.Files
import java.nio.file.Path

/**
 * The VPN inside the started app: MainActivity's consent request for an automatic connect (the
 * background failsafe, from the app's start: AppLifecycleProcessTest).
 */
@LazyApplication(LazyApplication.LazyLoad.ON)
@RunWith(RobolectricTestRunner::class)
@Config(
    sdk = [35], qualifiers = "w1280dp-h720dp-land-mdpi",
    shadows = [ShadowVpnSystemService::class, ShadowVpnInterfaceBuilder::class, ShadowTunDescriptor::class]
)
@LooperMode(LooperMode.Mode.PAUSED)
class VpnAppTest {
    private lateinit var standIns: StandIns
    private lateinit var app: CBPlayerApplication

    @Before
    fun start() {
        standIns = StandIns()
        app = ApplicationProvider.getApplicationContext()
    }

    @After
    fun stop() {
        runBlocking { app.wireGuardManager.disconnect(false) }
        standIns.close()
    }

    @Test
    fun mainActivityAsksForConsentAndConnectsWithIt() {
        // A panel whose pool asks for the automatic connect.
        val data = Files.createTempDirectory("panel")
        Path.of("stubs/data/panel").toFile().copyRecursively(data.toFile())
        val vpn = data.resolve("vpn.json")
        Files.writeString(vpn, Files.readString(vpn).replace("\"auto_connect_vpn\": false", "\"auto_connect_vpn\": true"))
        PanelServer.start(data).use { panel ->
            System.setProperty("cbplayer.panel.url", panel.baseUrl())
            VpnSystem.start(app, false)
            val intent = Intent(app, MainActivity::class.java).putExtra(MainActivity.EXTRA_START_ROUTE, Screen.Login.route)
            val main = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()

            runBlocking { app.wireGuardManager.connectWhenReady(true) }
            assertTrue((app.wireGuardManager.vpnState.value as PermissionRequired).shouldPrompt)
            var dialog: Intent? = null
            StartDriver.idleUntil(what = { "the consent dialog" }) {
                dialog = shadowOf(main).nextStartedActivityForResult?.intent
                dialog != null
            }
            assertEquals("android.net.vpn.action.CONFIRM", dialog!!.action)

            VpnSystem.answerConsent(true)
            shadowOf(main).receiveResult(dialog, Activity.RESULT_OK, null)
            StartDriver.idleUntil(what = { "the connect (now ${app.wireGuardManager.vpnState.value})" }) {
                app.wireGuardManager.vpnState.value === VpnConnectedState
            }
        }
    }
}
