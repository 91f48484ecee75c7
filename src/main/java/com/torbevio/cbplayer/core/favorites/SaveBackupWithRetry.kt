/*
 * Calls service.saveBackup up to three times and returns the first Success. A failed attempt keeps
 * only the latest error message.
 */
package com.torbevio.cbplayer.core.favorites

import kotlinx.coroutines.delay

/**
 * Сохранить бэкап с retry
 */
suspend fun saveBackupWithRetry(
    service: FavoritesBackupService,
    userKey: String
): BackupResult {
    var lastError: String? = null

    repeat(3) { attempt ->
        if (attempt > 0) {
            // Экспоненциальная задержка: 1с, 2с, ...
            val delayMs = 1000L * (1 shl (attempt - 1))
            // The first attempt runs at once; retries wait 1000 ms, then 2000 ms.
            delay(delayMs)
        }

        when (val result = service.saveBackup(userKey)) {
            is BackupResult.Success -> return result
            is BackupResult.Error -> lastError = result.error
        }
    }

    return BackupResult.Error(lastError ?: "max_retries_exceeded")
}
