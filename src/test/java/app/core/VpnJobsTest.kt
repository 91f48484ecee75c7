/*
 * Drives VpnConnectionManager against a local PanelServer and the shadowed VPN system under
 * Robolectric, checking connect, a second connect, release, an exhausted pool and missing consent.
 * Each test begins in start(), which serves the panel data, points the system property at that
 * server, initializes the native bridge and builds a fresh manager with its own accounts store;
 * stop() undoes these in reverse order. VpnSystem.start decides per test whether VPN consent is
 * granted, and VpnSystem.established() records each tunnel the builder brought up. lease asks the
 * same pool for a configuration on behalf of another device, which is how tests fill the pool or
 * check that it is free.
 */
package app.core

import android.app.Application
import com.google.gson.JsonParser
import com.wireguard.android.backend.Tunnel
import java.nio.file.Paths
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import stubs.panel.PanelServer
import stubs.vpn.ShadowTunDescriptor
import stubs.vpn.ShadowVpnInterfaceBuilder
import stubs.vpn.ShadowVpnSystemService
import stubs.vpn.VpnSystem

/**
 * The VPN jobs through VpnConnectionManager, WireGuard's GoBackend and the stand-ins: the panel's
 * configuration pool, WireGuard's native library (stubs/wireguard) and the VPN system (stubs/vpn).
 */
@RunWith(RobolectricTestRunner::class)
@Config(
    sdk = [35], application = Application::class,
    shadows = [ShadowVpnSystemService::class, ShadowVpnInterfaceBuilder::class, ShadowTunDescriptor::class]
)
class VpnJobsTest {
    private lateinit var panel: PanelServer
    private lateinit var app: Application
    private val stores = TestStores()
    private lateinit var manager: VpnConnectionManager

    @Before
    fun start() {
        panel = PanelServer.start(Paths.get("stubs/data/panel"))
        // Set before the bridge is initialized and the manager built, and cleared in stop() so no
        // later class sees this server's URL.
        System.setProperty("cbplayer.panel.url", panel.baseUrl())
        app = RuntimeEnvironment.getApplication()
        NativeApiBridge.initialize(app)
        manager = VpnConnectionManager(
            app, MacAddressResolver(app), AccountsStore(stores.open("accounts.pb", AccountsStateSerializer.INSTANCE))
        )
    }

    @After
    fun stop() {
        // Runs first, while the accounts store and the panel are still open, so a tunnel a test
        // left up is brought down against live dependencies.
        runBlocking { manager.disconnect(false) }
        stores.closeAll()
        panel.close()
        System.clearProperty("cbplayer.panel.url")
    }

    /** Asks the panel's pool for a configuration for another device. */
    private fun lease(device: String): Boolean =
        JsonParser.parseString(NativeApiBridge.performVpnRequestByDevice(device, "")).asJsonObject["success"].asBoolean

    @Test
    fun connectBringsThePanelsConfigurationUp() = runBlocking {
        VpnSystem.start(app, true)
        manager.connectWhenReady(false)
        assertSame(VpnConnectedState, manager.vpnState.value)
        assertEquals("wg-1", manager.selectedConfig.value?.id)
        // single() also fails the test if the connect established no tunnel or more than one.
        val tun = VpnSystem.established().single()
        assertEquals("São Paulo 1", tun.session)
        assertEquals(listOf("10.66.0.2/32"), tun.addresses)
        assertEquals(listOf("10.66.0.1"), tun.dnsServers)
    }

    @Test
    fun aSecondConnectBringsThePreviousTunnelDown() = runBlocking {
        VpnSystem.start(app, true)
        manager.connectWhenReady(false)
        // Captured before the second connect so the first tunnel's state can still be asked
        // afterwards.
        val first = manager.backend!! to manager.tunnel!!
        manager.connectWhenReady(false)
        assertSame(VpnConnectedState, manager.vpnState.value)
        assertEquals(Tunnel.State.DOWN, first.first.getState(first.second))
    }

    @Test
    fun disconnectReleasesTheConfiguration() = runBlocking {
        VpnSystem.start(app, true)
        manager.connectWhenReady(false)
        // true here is the call after which both configurations of the pool can be leased again.
        manager.disconnect(true)
        assertSame(Disconnected, manager.vpnState.value)
        assertNull(manager.selectedConfig.value)
        // Both configurations of the pool are free again.
        assertTrue(lease("other-1"))
        assertTrue(lease("other-2"))
    }

    @Test
    fun anExhaustedPoolEndsInTheError() = runBlocking {
        VpnSystem.start(app, true)
        // && short-circuits, so the second device leases only if the first did; together they take
        // both configurations and leave none for the manager.
        assertTrue(lease("other-1") && lease("other-2"))
        manager.connectWhenReady(false)
        // The exhausted pool ends as a VpnError and the VPN system is never reached, as the next
        // line checks.
        assertEquals("Nenhuma VPN disponível no momento", (manager.vpnState.value as VpnError).error)
        assertTrue(VpnSystem.established().isEmpty())
    }

    @Test
    fun withoutConsentTheConfigurationWaitsThenFails() = runBlocking {
        // false: the shadowed system refuses consent.
        VpnSystem.start(app, false)
        manager.connectWhenReady(false)
        // The configuration is chosen before consent is asked, so the waiting state already
        // carries wg-1.
        val waiting = manager.vpnState.value as PermissionRequired
        assertEquals("wg-1", waiting.config.id)
        assertFalse(waiting.shouldPrompt)
        // The user's answer came without consent: the retry cannot bring the tunnel up.
        manager.reconnectOnError()
        assertEquals("Falha ao conectar à VPN", (manager.vpnState.value as VpnError).error)
        assertTrue(VpnSystem.established().isEmpty())
    }
}
