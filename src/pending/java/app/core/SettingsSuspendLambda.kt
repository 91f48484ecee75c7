/*
 * Mode 0 asks the WireGuard manager to reconnect and returns Unit. Any other mode suspends until
 * the accounts flow emits and returns that first value.
 */
package app.core

import com.torbevio.cbplayer.feature.settings.SettingsViewModel
import kotlinx.coroutines.flow.first

object SettingsLambdas {
    suspend fun SettingsSuspendLambda(mode: Int, viewModel: SettingsViewModel): Any? {
        return when (mode) {
            0 -> {
                viewModel.wireGuardManager.reconnectOnError()
                Unit
            }
            else -> {
                val p = viewModel.accountsStore.accounts
                p.first()
            }
        }
    }
}
