package app.core

/**
 * Re-enters [XtreamCatalogSyncManager.refreshInBackground] when its suspended call resumes.
 */
internal class XtreamRefreshContinuation(
    private val syncManager: XtreamCatalogSyncManager,
) {
    /**
     * Both arguments are passed as null on every re-entry.
     */
    suspend operator fun invoke() = syncManager.refreshInBackground(null, null)
}
