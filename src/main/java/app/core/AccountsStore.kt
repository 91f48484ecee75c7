/*
 * A subclass that only renames AccountRepository over the same DataStore and adds a companion
 * helper for account ids.
 */
package app.core

import androidx.datastore.core.DataStore
import com.torbevio.cbplayer.core.cache.AccountsState

/**
 * The accounts store under the name the component and the Java callers use; it is the
 * [AccountRepository] over the same DataStore.
 */
class AccountsStore(dataStore: DataStore<AccountsState>) : AccountRepository(dataStore) {
    /**
     * Lets callers build an id without naming AccountRepository; the id is exactly what
     * buildAccountId returns for the pair.
     */
    companion object {
        /** The id of the account of [username] on [serverUrl] ([AccountRepository.buildAccountId]). */
        fun buildId(username: String, serverUrl: String): String = AccountRepository.buildAccountId(username, serverUrl)
    }
}
