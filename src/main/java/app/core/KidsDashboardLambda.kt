/*
 * Runs one of four kids-dashboard actions on the view model, chosen by the branch number fixed at
 * construction, and returns what that action yields.
 */
package app.core

import com.torbevio.cbplayer.feature.kids.KidsDashboardViewModel

class KidsDashboardLambda(
    private val viewModel: KidsDashboardViewModel,
    private val branch: Int
) {
    suspend operator fun invoke(): Any? {
        return when (branch) {
            0 -> viewModel.loadKidsModeState()
            1 -> viewModel.accountsStore.getActiveAccount()?.serverUrl
            2 -> viewModel.brandingRepository.launchFetch(false)
            else -> {
                val p = viewModel.playerSettingsStore.loadSettings()
                // If the exit PIN is required, the PIN dialog opens with any earlier error
                // cleared; if it is disabled, kids mode ends at once and the success flag is
                // raised.
                if (!p.kidsExitPinDisabled) {
                    viewModel._pinDialogOpen.value = true
                    viewModel._pinErrorShown.value = false
                } else {
                    viewModel.playerSettingsStore.setKidsModeActive(false)
                    viewModel._pinSuccessShown.value = true
                }
            }
        }
    }
}
