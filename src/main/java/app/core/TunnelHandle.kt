/*
 * Adapts a configuration name to WireGuard's Tunnel interface so GoBackend can operate on it.
 * getName returns the name given at construction, and state callbacks are dropped.
 */
package app.core

import com.wireguard.android.backend.Tunnel

/**
 * The tunnel handed to WireGuard's GoBackend, named after the VPN configuration. The manager asks
 * the backend for the tunnel's state (refreshState), so the changes the backend reports here need
 * no record.
 */
class TunnelHandle(private val tunnelName: String) : Tunnel {

    override fun getName(): String = tunnelName

    override fun onStateChange(newState: Tunnel.State) {
    }
}
