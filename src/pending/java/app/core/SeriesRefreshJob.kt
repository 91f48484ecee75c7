/*
 * Runs one of several series-screen background tasks chosen by caseIndex: loading player settings,
 * a 40-second security re-check, loading or collecting categories, collecting the settings flow,
 * or, for any other index, collecting the combined accounts and settings flows.
 */
package app.core

import com.torbevio.cbplayer.feature.series.SeriesViewModel
import kotlinx.coroutines.delay

class SeriesRefreshJob(
    private val viewModel: SeriesViewModel,
    private val caseIndex: Int
) {
    suspend fun invoke() {
        when (caseIndex) {
            0 -> viewModel.playerSettingsStore.load()
            1 -> { // security watchdog re-check every 40s
                while (true) {
                    delay(40_000)
                    // The flag is only ever set to true here, so one failed check keeps it set
                    // until other code clears it.
                    if (!NativeApiBridge.performSecurityCheck()) {
                        viewModel.securityBlockedState.value = true
                    }
                }
            }
            2 -> viewModel.loadCategoriesFor()
            3 -> viewModel.collectCategoriesFor()
            4 -> viewModel.playerSettingsStore.flow.collect(SeriesFlowCollector(viewModel, 0))
            else -> { // react to changes of either the accounts or the player settings
                val accountsFlow = viewModel.accountsStore.flow
                val settingsFlow = viewModel.playerSettingsStore.flow
                val snd = CatalogReadyCheck(viewModel, null, 9, false)
                collectFlow(CombinedFlow(accountsFlow, settingsFlow, FlowPairTransform(3, 1, null)), snd)
            }
        }
    }
}
