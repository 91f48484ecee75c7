package app.core

import androidx.datastore.core.DataStore
import com.torbevio.cbplayer.core.cache.AccountsState

/**
 * The accounts store under the name the component and the Java callers use; it is the
 * [AccountRepository] over the same DataStore.
 */
class AccountsStore(dataStore: DataStore<AccountsState>) : AccountRepository(dataStore) {
    /** Saves the accounts provisioned for [macAddress] ([saveProvisionedAccounts]), as the login calls it. */
    suspend fun saveEntries(macAddress: String, accounts: List<DeviceProvisionAccount>, activeAccountId: String?) =
        saveProvisionedAccounts(macAddress, accounts, activeAccountId)

    companion object {
        /** The id of the account of [username] on [serverUrl] ([AccountRepository.buildAccountId]). */
        fun buildId(username: String, serverUrl: String): String = AccountRepository.buildAccountId(username, serverUrl)

        /** Same id under the name the compiled login lambdas use. */
        fun accountId(username: String, serverUrl: String): String = buildId(username, serverUrl)
    }
}
