package app.core

import android.net.VpnService
import com.torbevio.cbplayer.MainActivity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * caseIndex picks the work: 1 collects the tunnel state, 2 preloads the player pool, 3 and 4
 * refresh the stream URL cache, and any other value connects the tunnel.
 */
class MainActivityTask(
    val activity: MainActivity,
    continuation: Continuation<*>?,
    val caseIndex: Int,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when (caseIndex) {
            1 -> {
                // The collection is endless: the tunnel state is watched for as long as the
                // activity's scope lives. A tunnel that needs the VPN permission opens the system's
                // consent dialog, once, when it is still needed.
                activity.wireGuardManager.vpnState.collect { tunnelState ->
                    if (tunnelState is PermissionRequired && tunnelState.shouldPrompt) {
                        VpnService.prepare(activity)?.let { activity.vpnAutoConnectLauncher.launch(it) }
                    }
                }
            }
            2 -> activity.exoPlayerPool.fillPool()
            // The cached playback addresses are forgotten, so they are built again for the
            // current account and server.
            3, 4 -> activity.streamUrlCache.clear()
            // The value true is passed on to connectWhenReady as its first argument.
            else -> activity.wireGuardManager.connectWhenReady(true)
        }
    }
}
