/*
 * FlowCollector that routes each emitted value by handlerId: 0 treats it as a list of accounts,
 * and any other id as CatchupOptions. Either path replaces mutableUiState.value with a copy that
 * changes one or two fields and keeps the rest.
 */
package app.core

import com.torbevio.cbplayer.core.cache.Account
import com.torbevio.cbplayer.feature.login.LoginViewModel
import kotlinx.coroutines.flow.FlowCollector

/** Writes collected values into [LoginViewModel]'s UI state; handler 0 takes the saved accounts. */
class AccountsCollector(val viewModel: LoginViewModel, val handlerId: Int) :
    FlowCollector<Any> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any) {
        when (handlerId) {
            // A value of another type here fails the cast with ClassCastException.
            0 -> updateAccounts(value as List<Account>)
            else -> {
                val options = value as CatchupOptions
                val uiState = viewModel.mutableUiState
                uiState.value = uiState.value.copy(catchupOptionsJson = options)
            }
        }
    }

    suspend fun updateAccounts(accounts: List<Account>) {
        // The active account is read from the store on each emission; when there is none,
        // activeAccountId falls back to an empty string.
        val activeAccount = viewModel.accountsStore.getActiveAccount()
        val uiState = viewModel.mutableUiState
        uiState.value = uiState.value.copy(
            savedAccounts = accounts.map { SavedAccountItem(it.id,
                    it.username,
                    it.password,
                    it.macAddress,
                    it.serverUrl,
                    it.serverName,
                    it.username,
                    it.lastUsedMs,
                    it.createdAtMs,) },
            activeAccountId = activeAccount?.id ?: "",
        )
    }
}
