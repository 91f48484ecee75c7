/*
 * Result types for favourites: a restore outcome, a panel fetch outcome and a per-favourite
 * migration status. The sealed classes let a when cover every case. BackupMissing is a singleton
 * kept apart from BackupFailed, so an absent backup is not handled as a failed request.
 */
package app.core

import com.torbevio.cbplayer.core.favorites.FavoriteItem

/** Outcome of restoring a favourites backup into the local favourites. */
sealed class BackupRestoreResult {
    data class Success(val favoriteCount: Int) : BackupRestoreResult()
    /**
     * As a data class, two errors with the same message compare equal.
     */
    data class Error(val message: String) : BackupRestoreResult()
}

/** Outcome of reading a user's favourites backup from the panel. */
sealed class PanelBackupResult

/** The panel holds a backup for the user key. */
data class BackupRestored(val favorites: List<FavoriteItem>) : PanelBackupResult()

/** The panel answered, with no backup for the user key. */
object BackupMissing : PanelBackupResult()

/** The panel could not be asked or its answer not read. */
data class BackupFailed(val error: String) : PanelBackupResult()

/** How one favourite fared when moved to the catalogue of another account or server. */
enum class MigrationStatus {
    /** Found in the new catalogue and stored under the new key. */
    MIGRATED,

    /** Already present under the new key with the same id. */
    SKIPPED_SAME_ID,

    /** Not found in the new catalogue. */
    NOT_FOUND
}
