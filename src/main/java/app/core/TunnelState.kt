package app.core

/**
 * The VPN tunnel's state as VpnConnectionManager publishes it (vpnState). The tunnel being brought
 * up is StaticSingleton; the other states follow here.
 */
abstract class TunnelState

/** No tunnel is up. */
object Disconnected : TunnelState()

/** The tunnel is up (the backend reports it UP). */
object VpnConnectedState : TunnelState()

/** The manager's name for [VpnConnectedState]. */
typealias Connected = VpnConnectedState

/** Connecting failed, or no configuration came from the panel; [error] is the text shown. */
class VpnError(@JvmField val error: String) : TunnelState()

/**
 * The configuration waits for the user's VPN consent. When [shouldPrompt] is set (an automatic
 * connect), MainActivity opens the system's consent dialog itself.
 */
class PermissionRequired(@JvmField val config: VpnConfig, @JvmField val shouldPrompt: Boolean) : TunnelState()
