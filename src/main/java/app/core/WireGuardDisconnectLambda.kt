/*
 * Runs a VPN disconnect as a coroutine body: it prepares the manager, brings any current tunnel
 * DOWN through its backend, and then resets the shared connection state.
 */
package app.core

import android.util.Log
import com.wireguard.android.backend.Tunnel
import kotlinx.coroutines.CoroutineScope

class WireGuardDisconnectLambda(private val manager: VpnConnectionManager) : suspend (CoroutineScope) -> Any {

    override suspend fun invoke(scope: CoroutineScope): Any {
        return try {
            manager.prepareDisconnect()
            val tunnel = manager.tunnel
            if (tunnel != null) {
                manager.backend?.setState(tunnel, Tunnel.State.DOWN, null)
            }
            Unit
        } catch (exception: Exception) {
            Log.w("WireGuardManager", "Erro ao desconectar VPN: " + exception.message)
        } finally {
            // This cleanup runs whether or not the teardown threw, so the manager is left with no
            // tunnel, backend, config or stats, and in the Disconnected state.
            manager.tunnel = null
            manager.backend = null
            manager.selectedConfigMutable.value = null
            manager.statsMutable.value = emptyList()
            manager.vpnStateMutable.value = Disconnected
        }
    }
}
