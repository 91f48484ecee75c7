/*
 * Wraps dashboard work as suspend lambdas that take a CoroutineScope, so coroutine builders can
 * run them. DashboardTask hands its view model and kind to a new DashboardLoader and returns the
 * loader's result cast to T. FavoritesMigrationCheckTask runs migrateFavorites on its view model.
 */
package app.core

import com.torbevio.cbplayer.feature.dashboard.DashboardViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * A dashboard block for launch or withContext, chosen by [kind]; the bodies are the cases of
 * [DashboardLoader] (0 security loop, 1 MAC check loop, 4 image enrichment, 7/8/9 live, movie and
 * series loads, 11 trending from the proto cache, 12 kids mode, 14 notifications, 15 server URL).
 */
class DashboardTask<T>(
    private val model: DashboardViewModel,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> T {
    /**
     * The cast is unchecked, so a T that does not match the loader's result fails only where the
     * caller uses the value. Each call builds a new loader, so invoking one task twice runs its
     * work twice.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope): T = DashboardLoader(model, kind)() as T
}

/** The dashboard's favourites migration check: [migrateFavorites]. */
class FavoritesMigrationCheckTask(
    private val model: DashboardViewModel,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = migrateFavorites(model)
}
