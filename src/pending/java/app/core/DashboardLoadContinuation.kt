/*
 * Suspends until the repository's content flow emits a value accepted by the predicate, then
 * returns that value's data, which it expects to be a Result.Success.
 */
package app.core

import com.torbevio.cbplayer.feature.dashboard.DashboardViewModel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.CoroutineScope

class DashboardLoadContinuation(
    private val model: DashboardViewModel
) {
    suspend operator fun invoke(scope: CoroutineScope): Any? {
        val observable = model.xtreamContentRepository.contentFlow()
        // first throws NoSuchElementException if the flow completes without a match.
        val successOnly = observable.first(
            predicate = ActiveAccountLambda(2, 11, null) as suspend (Any?) -> Boolean
        )
        return (successOnly as Result.Success).data
    }
}
