/*
 * Runs one of six jobs for the movies view model, chosen by the index given at construction. They
 * refresh player settings, repeat a security check that can mark the screen blocked, load or
 * collect categories, collect the settings task flow, or combine the accounts flow with the
 * settings task flow. Case 1 never returns on its own and ends only when its coroutine is
 * cancelled.
 */
package app.core

import com.torbevio.cbplayer.feature.movies.MoviesViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine

class MoviesLoadTask(
    private val viewModel: MoviesViewModel,
    private val caseIndex: Int
) {

    suspend fun run() {
        when (caseIndex) {
            0 -> {
                MoviesViewModel.getPlayerSettingsStore(viewModel).refresh()
            }
            1 -> {
                // Repeat the security check every 45 seconds for as long as the coroutine runs
                delay(45000L)
                while (true) {
                    if (!NativeApiBridge.performSecurityCheck()) {
                        // The flag is only set to true here and never reset, so a single failed
                        // check leaves it blocked.
                        MoviesViewModel.getSecurityBlockedFlow(viewModel).value = true
                    }
                    delay(45000L)
                }
            }
            2 -> {
                MoviesViewModel.loadCategoriesFor(viewModel)
            }
            3 -> {
                MoviesViewModel.collectCategoriesFor(viewModel)
            }
            4 -> {
                MoviesViewModel.getPlayerSettingsStore(viewModel).task.collect(MoviesStateCollector2(viewModel, 0))
            }
            else -> {
                // combine emits only after both flows have emitted, and collectLatest cancels the
                // running handler when a newer pair arrives.
                combine(
                    MoviesViewModel.getAccountsStore(viewModel).flow,
                    MoviesViewModel.getPlayerSettingsStore(viewModel).task,
                    CombineTransformLambda(3, 0, null)
                ).collectLatest(SuspendTaskRunner(viewModel, null, 28))
            }
        }
    }
}
