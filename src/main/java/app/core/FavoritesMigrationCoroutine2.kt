/*
 * Offers or performs a move of favorites from an earlier account key to the active one, and
 * restores and backs up favorites for each account. migrateFavorites acts only when the active key
 * has no favorites, and checks three sources in order: a DNS-change account, old local accounts
 * with favorites, then the backup service's API lookup. The first source that matches either
 * migrates at once or sets the dashboard state to show a migration dialog. backupFavorites handles
 * each account on its own, restoring when local favorites are empty and saving a backup when
 * shouldBackup allows.
 */
package app.core

import com.torbevio.cbplayer.core.cache.Account
import com.torbevio.cbplayer.core.favorites.FavoritesHelper
import com.torbevio.cbplayer.feature.dashboard.DashboardViewModel
import com.torbevio.cbplayer.feature.splash.SplashViewModel
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun migrateFavorites(viewModel: DashboardViewModel) {
    try {
        val account = viewModel.accountsStore.getActiveAccount() ?: return
        val userKey = FavoritesHelper.generateUserKey(account)
        val existing = viewModel.favoritesRepository.getAllFavorites(userKey)
        // Favorites already stored under the active key mean there is nothing to migrate.
        if (existing.isNotEmpty()) return
        val parts = userKey.split("@")
        if (parts.size < 3) return
        val username = parts[0]
        val domain = parts[1]
        // Everything after the second @ is joined back together, so a server URL that contains @
        // is kept whole; for example "a@b@c@d" gives username a, domain b and serverUrl "c@d".
        val serverUrl = parts.drop(2).joinToString("@")
        val dnsChangeAccount = viewModel.favoritesRepository.findDnsChangeAccount(domain, serverUrl, username)
        if (dnsChangeAccount != null) {
            val oldUserKey = dnsChangeAccount.userKey
            // When auto-migration is allowed, favorites move without asking and are reloaded on
            // the IO dispatcher; otherwise a dialog is shown unless this pair was refused before.
            if (viewModel.migrationService.canAutoMigrateDnsChange(oldUserKey)) {
                viewModel.migrationService.autoMigrateDnsChange(oldUserKey, userKey)
                withContext(Dispatchers.IO) {
                    viewModel.refreshFavorites(userKey)
                }
                viewModel.favoritesRepository.saveMigrationRefusal(userKey, oldUserKey)
                return
            }
            val hasRefused = viewModel.favoritesRepository.hasMigrationBeenRefused(userKey, oldUserKey)
            if (!hasRefused) {
                viewModel._uiState.value = viewModel._uiState.value.copy(
                    showMigrationDialog = true,
                    oldAccountForMigration = dnsChangeAccount
                )
            }
            // A DNS-change match ends the search even when its dialog was refused, so old local
            // accounts and the API are not checked.
            return
        }
        val oldAccounts = viewModel.favoritesRepository.findOldAccountsWithFavorites(domain, serverUrl, username)
        if (oldAccounts.isNotEmpty()) {
            // Offer the first old account that was not refused before
            for (oldAccount in oldAccounts) {
                val hasRefused = viewModel.favoritesRepository.hasMigrationBeenRefused(userKey, oldAccount.userKey)
                if (!hasRefused) {
                    viewModel._uiState.value = viewModel._uiState.value.copy(
                        showMigrationDialog = true,
                        oldAccountForMigration = oldAccount,
                        isFromOtherDevice = false
                    )
                    return
                }
            }
        }
        // Reached only when no old local account remains unrefused; this dialog sets
        // isFromOtherDevice to true.
        val apiAccount = viewModel.favoritesBackupService.findFavoritesFromOtherDevicesViaAPI(domain, serverUrl, username) ?: return
        val hasRefused = viewModel.favoritesRepository.hasMigrationBeenRefused(userKey, apiAccount.userKey)
        if (hasRefused) return
        viewModel._uiState.value = viewModel._uiState.value.copy(
            showMigrationDialog = true,
            oldAccountForMigration = apiAccount,
            isFromOtherDevice = true
        )
    } catch (ce: Exception) {
        // Migration failures are ignored
    }
}

internal suspend fun backupFavorites(accounts: List<Account>, userKey: String, userKeyNormalize: String?, viewModel: SplashViewModel) {
    for (account in accounts) {
        try {
            // Each account gets its own key, username@userKey@serverUrl, built from the shared
            // userKey.
            val accountUserKey = "${account.username}@$userKey@${account.serverUrl}"
            // The normalized key is used only when it is non-blank and differs from userKey
            // ignoring case; "host" against "Host" gives null.
            val accountNormalizedKey = userKeyNormalize?.let { normalize ->
                if (!normalize.isBlank() && !normalize.equals(userKey, ignoreCase = true)) "${account.username}@$normalize@${account.serverUrl}" else null
            }
            val localFavorites = viewModel.favoritesRepository.getAllFavorites(accountUserKey)
            // A restore is tried only when no local favorites exist under this account's key.
            if (localFavorites.isEmpty()) {
                viewModel.favoritesBackupService.restoreToLocal(accountUserKey, accountNormalizedKey)
            }
            if (viewModel.favoritesBackupService.shouldBackup(accountUserKey)) {
                viewModel.favoritesBackupService.saveBackupWithRetry(accountUserKey)
            }
        } catch (e: CancellationException) {
            // Rethrown so cancellation ends the whole loop instead of being treated as a failure
            // for one account.
            throw e
        } catch (ce: Exception) {
            // A failure for one account does not stop the others
        }
    }
}
