package app.core

import com.torbevio.cbplayer.feature.dashboard.DashboardViewModel

class DashboardLoadContinuation(
    private val model: DashboardViewModel
) {
    suspend operator fun invoke(scope: CoroutineScope2): Any? {
        val observable = model.xtreamContentRepository.contentFlow()
        // This suspends until the first content value passes the predicate; the cast then assumes
        // that value is Result.Success.
        val successOnly = ObjectsUtil.firstResult(
            observable = observable,
            predicate = ActiveAccountLambda(2, 11, null)
        )
        return (successOnly as Result.Success).data
    }
}
