/*
 * Runs the whole application with StandIns and the shadowed VPN service, and walks one
 * SplashActivity through foreground, background and foreground again. Order matters: the
 * failsafe's delay is shortened before any activity starts, the heartbeat is awaited before
 * connecting, and every lifecycle step is followed by StartDriver.idleUntil, because the paused
 * looper runs nothing until it is idled. The panel keeps heartbeats per canonical MAC, so
 * comparing two lastHeartbeat values with > tells a newer beat from an older one.
 */
package com.torbevio.cbplayer

import org.robolectric.annotation.experimental.LazyApplication
import androidx.test.core.app.ApplicationProvider
import app.core.VpnConnectedState
import com.torbevio.cbplayer.feature.splash.SplashActivity
import com.wireguard.android.backend.Tunnel
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode
import stubs.vpn.ShadowTunDescriptor
import stubs.vpn.ShadowVpnInterfaceBuilder
import stubs.vpn.ShadowVpnSystemService
import stubs.vpn.VpnSystem

/**
 * The process lifecycle from the app's start (a JVM of its own, as a process): the launcher
 * activity in the foreground keeps the presence heartbeat going to the panel; sent to the
 * background, the application's failsafe brings the VPN down, and the return brings it up again
 * with a new heartbeat.
 */
@LazyApplication(LazyApplication.LazyLoad.ON)
@RunWith(StartRunner::class)
@Config(
    sdk = [35], qualifiers = "w1280dp-h720dp-land-mdpi",
    shadows = [ShadowVpnSystemService::class, ShadowVpnInterfaceBuilder::class, ShadowTunDescriptor::class]
)
@LooperMode(LooperMode.Mode.PAUSED)
class AppLifecycleProcessTest {
    @Test
    fun theHeartbeatRunsInTheForegroundAndTheFailsafeStopsTheVpnInTheBackground() = StandIns().use { standIns ->
        val app = ApplicationProvider.getApplicationContext<CBPlayerApplication>()
        val manager = app.wireGuardManager
        // Null until a connect has made both a tunnel and a backend.
        fun tunnelState() = manager.tunnel?.let { manager.backend?.getState(it) }
        VpnSystem.start(app, true)
        // Two minutes are too long for a test: the failsafe's delay is shortened.
        CBPlayerApplication::class.java.getDeclaredField("BACKGROUND_FAILSAFE_MS").apply { isAccessible = true }.setLong(app, 300L)
        val mac = app.macAddressUtil.getCanonicalMac()

        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup()
        StartDriver.idleUntil(what = { "the heartbeat" }) { standIns.panel.lastHeartbeat(mac) != null }
        val firstHeartbeat = standIns.panel.lastHeartbeat(mac)
        runBlocking { manager.connectWhenReady(false) }
        assertSame(VpnConnectedState, manager.vpnState.value)

        // pause then stop sends the only activity to the background, which is what arms the
        // failsafe.
        splash.pause().stop()
        StartDriver.idleUntil(what = { "the failsafe" }) { app.vpnDisconnectedByFailsafe }
        assertEquals(Tunnel.State.DOWN, tunnelState())

        splash.start().resume()
        StartDriver.idleUntil(what = { "the reconnect (now ${tunnelState()})" }) { tunnelState() == Tunnel.State.UP }
        assertSame(VpnConnectedState, manager.vpnState.value)
        // One tunnel from the first connect and one from the reconnect on return.
        assertEquals(2, VpnSystem.established().size)
        // The heartbeat stopped in the background starts again with the return, well before the
        // next beat of one left running (a minute after the first).
        StartDriver.idleUntil(20_000, { "the heartbeat of the return" }) { standIns.panel.lastHeartbeat(mac)!! > firstHeartbeat!! }
        // Leaves no tunnel up when StandIns closes.
        runBlocking { manager.disconnect(false) }
    }
}
