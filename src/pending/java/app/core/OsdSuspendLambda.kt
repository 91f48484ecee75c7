/*
 * Mode 0 loads stream info at once. Any other mode first waits shortTimeoutMillis, then calls
 * callEnsureStreamInfo instead.
 */
package app.core

import com.torbevio.cbplayer.feature.player.osd.OsdViewModel
import kotlinx.coroutines.delay

object OsdLambdas {
    suspend fun OsdSuspendLambda(mode: Int, viewModel: OsdViewModel, itemId: Int) {
        when (mode) {
            0 -> viewModel.callLoadStreamInfo(itemId, true)
            else -> {
                delay(viewModel.shortTimeoutMillis.toLong())
                viewModel.callEnsureStreamInfo(itemId, true)
            }
        }
    }
}
