/*
 * Runs the whole app with the VPN system service, the interface builder and the tun descriptor
 * replaced by the stubs.vpn shadows. Through these, VpnSystem sets the consent answer and records
 * every interface established. start() turns auto_connect_vpn on in a copied vpn.json, makes
 * consent refused, obtains the application and starts VpnSystem on it. The test then catches
 * MainActivity's consent request, switches consent to granted before sending RESULT_OK, waits for
 * the connection and turns it off through the login tile, watching app.wireGuardManager's state
 * flows.
 */
package com.torbevio.cbplayer

import org.robolectric.annotation.experimental.LazyApplication
import android.app.Activity
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import app.core.Disconnected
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
import org.robolectric.shadows.ShadowChoreographer
import stubs.vpn.ShadowTunDescriptor
import stubs.vpn.ShadowVpnInterfaceBuilder
import stubs.vpn.ShadowVpnSystemService
import stubs.vpn.VpnSystem
import java.nio.file.Files
import java.nio.file.Path

/**
 * The VPN inside the started app: the application's auto-connect at start, with MainActivity's
 * consent request, and the login's VPN tile turning the tunnel off (the background failsafe, from
 * the app's start: AppLifecycleProcessTest). A JVM of its own (*ProcessTest): a second start's
 * screens in one JVM get no frames.
 */
@LazyApplication(LazyApplication.LazyLoad.ON)
@RunWith(RobolectricTestRunner::class)
@Config(
    sdk = [35], qualifiers = "w1280dp-h720dp-land-mdpi",
    shadows = [ShadowVpnSystemService::class, ShadowVpnInterfaceBuilder::class, ShadowTunDescriptor::class]
)
@LooperMode(LooperMode.Mode.PAUSED)
class VpnAppProcessTest {
    private lateinit var standIns: StandIns
    private lateinit var app: CBPlayerApplication

    @Before
    fun start() {
        // A panel whose pool asks for the automatic connect, and a device without the user's
        // consent yet; then the application starts.
        val data = Files.createTempDirectory("panel")
        // No overwrite flag is needed: the fresh temp directory is empty, so nothing collides.
        Path.of("stubs/data/panel").toFile().copyRecursively(data.toFile())
        val vpn = data.resolve("vpn.json")
        // Only an exact "auto_connect_vpn": false entry is flipped. Any other spelling is left
        // unchanged.
        Files.writeString(vpn, Files.readString(vpn).replace("\"auto_connect_vpn\": false", "\"auto_connect_vpn\": true"))
        standIns = StandIns(data)
        // Consent is refused before the application exists, so the automatic connect at start ends
        // in PermissionRequired rather than a tunnel.
        VpnSystem.answerConsent(false)
        // With LazyApplication ON, the application is created on this first access, after the
        // panel data and the consent answer are already set.
        app = ApplicationProvider.getApplicationContext()
        VpnSystem.start(app, false)
    }

    @After
    fun stop() {
        // Disconnects before the servers close, so a tunnel left by a failed assertion is not
        // carried past this test.
        runBlocking { app.wireGuardManager.disconnect(false) }
        standIns.close()
    }

    @Test
    fun theStartConnectsWithConsentAndTheLoginsTileTurnsTheVpnOff() {
        val intent = Intent(app, MainActivity::class.java).putExtra(MainActivity.EXTRA_START_ROUTE, Screen.Login.route)
        // The VPN tile's spinner would keep a free choreographer running frames in setup().
        ShadowChoreographer.setPaused(true)
        val main = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()

        // The application's start connects on its own; MainActivity asks for the consent.
        var dialog: Intent? = null
        // The what lambda builds its text from the live VPN state, the security flag and the
        // available configs, so the description shows where the connect stopped.
        StartDriver.idleUntil(what = { "the consent dialog (now ${app.wireGuardManager.vpnState.value}, ${app.wireGuardManager.securityFailed.value}, ${app.wireGuardManager.availableConfigs.value})" }) {
            // nextStartedActivityForResult removes the entry it returns, so the intent is kept in
            // dialog to be answered below.
            dialog = shadowOf(main).nextStartedActivityForResult?.intent
            dialog != null
        }
        // The refused consent left the manager in PermissionRequired with shouldPrompt set, which
        // is the state behind MainActivity's request.
        assertTrue((app.wireGuardManager.vpnState.value as PermissionRequired).shouldPrompt)
        assertEquals("android.net.vpn.action.CONFIRM", dialog!!.action)
        // Consent is switched to granted before the result arrives, so the connect that follows
        // RESULT_OK sees it given.
        VpnSystem.answerConsent(true)
        shadowOf(main).receiveResult(dialog, Activity.RESULT_OK, null)
        // === compares identity. VpnConnectedState and Disconnected are used as single instances,
        // not built values.
        StartDriver.idleUntil(what = { "the connect (now ${app.wireGuardManager.vpnState.value})" }) {
            app.wireGuardManager.vpnState.value === VpnConnectedState
        }

        // The login's VPN tile turns the connected tunnel off, without a second interface.
        StartDriver.click(main, "VPN conectada")
        StartDriver.idleUntil(what = { "the disconnect (now ${app.wireGuardManager.vpnState.value})" }) {
            app.wireGuardManager.vpnState.value === Disconnected
        }
        // Counts every interface VpnSystem saw established during this test. The one from the
        // consented connect must be the only one.
        assertEquals(1, VpnSystem.established().size)
    }
}
