package app.core

/**
 * Runs [FlowHelpers.awaitCompleted] for [scope] with [ThreadKind.Main] and returns its result.
 */
class StartupCoroutine(private val scope: TouchTargetDensity) {
    suspend fun run(): Any? {
        // Suspends until awaitCompleted returns; its exceptions reach the caller unchanged.
        return FlowHelpers.awaitCompleted(scope, ThreadKind.Main)
    }
}
