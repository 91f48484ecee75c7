/*
 * Runs one of ten branches chosen by caseIndex, casting target to the type that branch expects, so
 * a target of another type throws ClassCastException. Cases 0 and 4 collect flows and return only
 * when those flows end. Cases 1, 2, 3 and 8 return the target's own result. The remaining branches
 * return Unit after a single action.
 */
package app.core

import androidx.compose.runtime.snapshotFlow
import androidx.compose.runtime.withFrameMillis
import com.torbevio.cbplayer.core.favorites.FavoritesBackupService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.merge

/**
 * Corpo compartilhado de várias corrotinas: [caseIndex] escolhe a tarefa executada sobre [target].
 */
class MultiSuspendLambda(
    private val target: Any?,
    private val caseIndex: Int
) : suspend (CoroutineScope) -> Any? {

    @OptIn(ExperimentalCoroutinesApi::class)
    override suspend fun invoke(scope: CoroutineScope): Any? {
        when (caseIndex) {
            0 -> {
                val controller: StateSyncController = target as StateSyncController
                // snapshotFlow emits again whenever the Compose state read by the provider
                // changes, and mapLatest cancels any mapping still running for an older value, so
                // only the newest value reaches the collector.
                val latestFlow = snapshotFlow(SnapshotValueProvider(controller, 8))
                    .mapLatest(LatestValueMapper(controller, 4))
                val collector = SyncResultCollector(controller)
                latestFlow.collect(collector)
                return Unit
            }
            
            1 -> {
                val syncManager: XtreamCatalogSyncManager = target as XtreamCatalogSyncManager
                // The current wall-clock time is passed in, so cache validity is judged at the
                // moment of the call.
                return syncManager.isFullCatalogCacheValidNow(System.currentTimeMillis())
            }
            
            2 -> {
                val trendingRepository: TrendingRepository = target as TrendingRepository
                return trendingRepository.hasValidTrendingWithMatchesProtoCache()
            }
            
            3 -> {
                val authRepository: XtreamAuthRepository = target as XtreamAuthRepository
                return authRepository.checkSession()
            }
            
            4 -> {
                val service: FavoritesBackupService = target as FavoritesBackupService
                // Both repositories' change signals are merged, so a change to either kind of
                // favorite reaches the same collector for as long as this coroutine runs.
                val changes = merge(
                    service.favoritesRepository.favoritesChangedFlow,
                    service.liveFavoritesRepository.favoritesChangedFlow
                )
                changes.collect(StateCollector(service, 1))
                return Unit
            }
            
            5 -> {
                val emitter: SignalEmitter = target as SignalEmitter
                emitter.signal.emit(null)
                return Unit
            }
            
            6 -> {
                val sync: FavoritesMacSync = target as FavoritesMacSync
                // Any exception from the sync is caught here, and the branch still returns Unit.
                try {
                    FavoritesMacSync.runSync(sync)
                } catch (e: Exception) {
                    e.message
                }
                return Unit
            }
            
            7 -> {
                // Suspends until the next frame before invalidating, so the redraw lands in that
                // frame; a null layer skips the invalidation.
                withFrameMillis { }
                val layer = (target as ViewBoundsNode).layer
                if (layer != null) {
                    layer.invalidate()
                }
                return Unit
            }
            
            8 -> {
                val backupCheck: BackupCheckContinuation = target as BackupCheckContinuation
                return backupCheck.invoke()
            }
            
            else -> {
                val task: ScopedTask = target as ScopedTask
                // The task is passed to its own block as the argument.
                task.block(task)
                return Unit
            }
        }
    }
}
