package app.core

import androidx.datastore.core.DataStore
import com.torbevio.cbplayer.core.cache.Account
import com.torbevio.cbplayer.core.cache.AccountsState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

/**
 * Repository for multi-account management
 */
open class AccountRepository(
    private val dataStore: DataStore<AccountsState>
) {

    /**
     * Get all saved accounts as Flow
     */
    val accountsFlow: Flow<List<Account>> = dataStore.data.map { it.accountsList }

    /**
     * Get active account id as Flow
     */
    val stateFlow: Flow<String> = dataStore.data.map { it.activeAccountId }

    /**
     * Get active account synchronously (for SetupActivity)
     */
    suspend fun getActiveAccount(): Account? {
        val state = dataStore.data.first()
        val activeAccountId = state.activeAccountId

        // ✅ Se tem activeAccountId, retorna essa conta
        if (!activeAccountId.isBlank()) {
            // A set id that matches no stored account yields null; there is no fallback to the
            // most recent one.
            return state.accountsList.find { it.id == activeAccountId }
        }

        // ✅ Se não tem conta ativa, retorna a conta mais recente (por lastUsedMs) e a marca como ativa
        val account = state.accountsList.maxByOrNull { it.lastUsedMs }
        if (account != null) {
            dataStore.updateData { current ->
                current.toBuilder()
                    .setActiveAccountId(account.id)
                    .build()
            }
        }

        return account
    }

    /**
     * Find account by credentials
     */
    suspend fun findAccountMatching(
        username: String,
        password: String,
        serverUrl: String? = null
    ): Account? {
        val state = dataStore.data.first()
        // Stored values are trimmed too, so surrounding whitespace on either side never blocks a
        // match.
        val cleanUsername = username.trim()
        val cleanPassword = password.trim()

        // Server comparison ignores case, surrounding spaces and trailing slashes. Without a
        // server, the first username and password match on any server is returned.
        return if (serverUrl != null) {
            val normalizedServer = normalizeUrl(serverUrl)
            state.accountsList.find { account ->
                account.username.trim() == cleanUsername &&
                        account.password.trim() == cleanPassword &&
                        normalizeUrl(account.serverUrl) == normalizedServer
            }
        } else {
            state.accountsList.find { account ->
                account.username.trim() == cleanUsername &&
                        account.password.trim() == cleanPassword
            }
        }
    }


    /**
     * Get active credentials (for SetupActivity)
     */
    suspend fun getActiveCredentials(): SavedCredentials? {
        val account = getActiveAccount() ?: return null
        return SavedCredentials(
            account.username,
            account.password,
            account.lastUsedMs,
            account.macAddress
        )
    }

    /**
     * Save provisioned accounts atomically in one transaction.
     */
    suspend fun saveAccounts(
        matchingAccount: String,
        userName: List<DeviceProvisionAccount>,
        activeAccountId: String?
    ) {
        val cleanMatchingAccount = matchingAccount.trim()
        val timestamp = System.currentTimeMillis()

        // These ids equal the ones built below. Stored accounts with the same id are dropped, and
        // the provisioned ones are appended at the end.
        val indexIds = userName.map { item -> cacheFileName(item.username, item.serverUrl) }.toSet()

        dataStore.updateData { state ->
            // Provisioned accounts replace stored ones with the same id
            val proto = userName.map { item ->
                Account.newBuilder()
                    .setId(cacheFileName(item.username, item.serverUrl))
                    .setUsername(item.username)
                    .setPassword(item.password)
                    .setMacAddress(cleanMatchingAccount)
                    .setServerUrl(item.serverUrl)
                    .setServerName(item.serverName.orEmpty())
                    .setLastUsedMs(timestamp)
                    .setCreatedAtMs(timestamp)
                    .build()
            }
            state.toBuilder()
                .clearAccounts()
                .addAllAccounts(state.accountsList.filter { it.id !in indexIds } + proto)
                .apply { if (!activeAccountId.isNullOrBlank()) setActiveAccountId(activeAccountId) }
                .setUpdatedAt(timestamp)
                .build()
        }
    }

    /**
     * Create new account and set as active
     */
    suspend fun createAccount(
        username: String,
        password: String,
        macAddress: String?,
        serverUrl: String,
        serverName: String?,
        lastOnlineAuthAtMs: Long,
        sessionValidUntilMs: Long
    ): Account {
        // Any exception while reading the domain counts as a failure. It throws before anything is
        // stored.
        val domainAllowed = try {
            DomainResolver.getAllowedDomain().isNotEmpty()
        } catch (e: Exception) {
            false
        }
        if (!domainAllowed) {
            throw SecurityException("Falha na valida\u00e7\u00e3o de seguran\u00e7a")
        }

        val now = System.currentTimeMillis()
        val id = cacheFileName(username, serverUrl)

        val newAccount = Account.newBuilder()
            .setId(id)
            .setUsername(username)
            .setPassword(password)
            .setMacAddress(macAddress.orEmpty())
            .setServerUrl(serverUrl)
            .setServerName(serverName.orEmpty())
            .setLastUsedMs(now)
            .setCreatedAtMs(now)
            .setLastOnlineAuthAtMs(lastOnlineAuthAtMs)
            .setSessionValidUntilMs(sessionValidUntilMs)
            .build()

        dataStore.updateData { state ->
            // Check if account already exists
            val existingIndex = state.accountsList.indexOfFirst { it.id == id }

            // An existing account keeps its place in the list, and a new one goes last.
            val updatedList = if (existingIndex >= 0) {
                // Update existing account
                state.accountsList.mapIndexed { index, account ->
                    if (index == existingIndex) newAccount else account
                }
            } else {
                // Add new account
                state.accountsList + newAccount
            }

            // This starts from an empty state, so only the accounts, active id and updatedAt carry
            // over.
            AccountsState.newBuilder()
                .addAllAccounts(updatedList)
                .setActiveAccountId(id)
                .setUpdatedAt(now)
                .build()
        }

        return newAccount
    }

    /**
     * Register the device account locally and return its id
     */
    suspend fun registerDevice(
        baseUrl: String,
        seedToken: Long,
        username: String,
        password: String
    ): String? {
        var registeredId: String? = null

        // An account with the same id is removed and re-added last, and it becomes active.
        dataStore.updateData { state ->
            val id = cacheFileName(username, baseUrl)
            val newAccount = Account.newBuilder()
                .setId(id)
                .setUsername(username)
                .setPassword(password)
                .setServerUrl(baseUrl)
                .setLastUsedMs(seedToken)
                .setCreatedAtMs(seedToken)
                .build()
            // Captured inside the transform so the caller gets the id that was written.
            registeredId = id
            AccountsState.newBuilder()
                .addAllAccounts(state.accountsList.filter { it.id != id } + newAccount)
                .setActiveAccountId(id)
                .setUpdatedAt(seedToken)
                .build()
        }

        return registeredId
    }

    /**
     * All saved accounts (the name the screens use).
     */
    val accounts: Flow<List<Account>> get() = accountsFlow

    /**
     * The selected account, or null while none is selected or the selected id matches no account.
     */
    val selectedAccountFlow: Flow<Account?> = dataStore.data.map { state ->
        state.accountsList.find { it.id == state.activeAccountId }
    }

    /**
     * The account in use; the names below are the ones its callers use for [getActiveAccount].
     */
    suspend fun getCurrentAccount(): Account? = getActiveAccount()

    suspend fun getSelectedAccount(): Account? = getActiveAccount()

    suspend fun currentAccount(): Account? = getActiveAccount()

    suspend fun current(): Account? = getActiveAccount()

    /**
     * Server of the account in use, or null without one.
     */
    suspend fun getActiveServerUrl(): String? = getActiveAccount()?.serverUrl?.takeIf { it.isNotBlank() }

    /**
     * Find account by credentials (the login's offline fallback).
     */
    suspend fun findAccount(username: String, password: String, serverUrl: String? = null): Account? =
        findAccountMatching(username, password, serverUrl)

    /**
     * Save the account of a successful online login and select it: its offline session lasts
     * until [sessionValidUntilMs], and [lastOnlineAuthAtMs] is when the server last accepted it.
     */
    suspend fun saveAccount(
        username: String,
        password: String,
        macAddress: String?,
        serverUrl: String,
        serverName: String?,
        sessionValidUntilMs: Long,
        lastOnlineAuthAtMs: Long
    ): Account = createAccount(username, password, macAddress, serverUrl, serverName, lastOnlineAuthAtMs, sessionValidUntilMs)

    /**
     * Store changed details of an account (same id: username and server) and select it.
     */
    suspend fun updateAccount(
        username: String,
        password: String,
        macAddress: String?,
        serverUrl: String,
        serverName: String?,
        sessionValidUntilMs: Long,
        lastOnlineAuthAtMs: Long
    ): Account = createAccount(username, password, macAddress, serverUrl, serverName, lastOnlineAuthAtMs, sessionValidUntilMs)

    /**
     * Move the offline session end of account [accountId]; the last online login stays as it was.
     */
    suspend fun extendSession(accountId: String, sessionValidUntilMs: Long) {
        updateAuth(accountId, sessionValidUntilMs, null, null)
    }

    /**
     * Update the session of account [accountId]; null arguments keep the stored value. An
     * unknown id changes nothing.
     */
    suspend fun updateAuth(
        accountId: String,
        sessionValidUntilMs: Long,
        lastOnlineAuthAtMs: Long?,
        serverName: String?
    ) {
        dataStore.updateData { state ->
            val index = state.accountsList.indexOfFirst { it.id == accountId }
            if (index < 0) return@updateData state
            val updated = state.accountsList[index].toBuilder()
                .setSessionValidUntilMs(sessionValidUntilMs)
                .apply { if (lastOnlineAuthAtMs != null) setLastOnlineAuthAtMs(lastOnlineAuthAtMs) }
                .apply { if (serverName != null) setServerName(serverName) }
                .build()
            state.toBuilder()
                .clearAccounts()
                .addAllAccounts(state.accountsList.mapIndexed { i, account -> if (i == index) updated else account })
                .setUpdatedAt(System.currentTimeMillis())
                .build()
        }
    }

    /**
     * Select account [accountId]; an id that matches no saved account leaves the selection as it
     * is. Returns whether the account was selected.
     */
    suspend fun switchAccount(accountId: String): Boolean {
        val state = dataStore.updateData { state ->
            if (state.accountsList.none { it.id == accountId }) return@updateData state
            val now = System.currentTimeMillis()
            state.toBuilder()
                .clearAccounts()
                .addAllAccounts(state.accountsList.map { if (it.id == accountId) it.toBuilder().setLastUsedMs(now).build() else it })
                .setActiveAccountId(accountId)
                .setUpdatedAt(now)
                .build()
        }
        return state.activeAccountId == accountId
    }

    /**
     * Remove account [accountId]. If it was the selected one, no account is selected afterwards.
     */
    suspend fun removeAccount(accountId: String) {
        dataStore.updateData { state ->
            val activeId = if (state.activeAccountId == accountId) "" else state.activeAccountId
            state.toBuilder()
                .clearAccounts()
                .addAllAccounts(state.accountsList.filter { it.id != accountId })
                .setActiveAccountId(activeId)
                .setUpdatedAt(System.currentTimeMillis())
                .build()
        }
    }

    /**
     * Give every account saved with [legacyMac] the [canonicalMac] instead, in the same order.
     */
    suspend fun rekeyMac(legacyMac: String, canonicalMac: String) {
        dataStore.updateData { state ->
            if (state.accountsList.none { it.macAddress == legacyMac }) return@updateData state
            state.toBuilder()
                .clearAccounts()
                .addAllAccounts(state.accountsList.map {
                    if (it.macAddress == legacyMac) it.toBuilder().setMacAddress(canonicalMac).build() else it
                })
                .build()
        }
    }

    /**
     * Log out: no account is selected afterwards (the session ends); the saved accounts stay.
     */
    suspend fun clearActiveAccount() {
        dataStore.updateData { it.toBuilder().setActiveAccountId("").setUpdatedAt(System.currentTimeMillis()).build() }
    }

    /**
     * Save the accounts the panel provisioned for this device (see [saveAccounts]).
     */
    suspend fun saveProvisionedAccounts(
        macAddress: String,
        accounts: List<DeviceProvisionAccount>,
        activeAccountId: String?
    ) = saveAccounts(macAddress, accounts, activeAccountId)

    companion object {

        /**
         * Normalize a server URL so that equal servers compare equal
         */
        fun normalizeUrl(url: String): String = url.trim().trimEnd('/').lowercase()

        /**
         * Build the account id from username and server URL
         */
        fun cacheFileName(username: String, serverUrl: String): String =
            "${username.trim()}@${normalizeUrl(serverUrl)}"

        /**
         * The account id of [username] on [serverUrl] (see [cacheFileName]).
         */
        fun buildAccountId(username: String, serverUrl: String): String = cacheFileName(username, serverUrl)

        /**
         * Key of the account's favourites ("username@macAddress@serverUrl", as FavoritesHelper
         * builds it), null without account.
         */
        fun favoritesUserKey(account: Account?): String? =
            account?.let { "${it.username}@${it.macAddress}@${it.serverUrl}" }
    }
}
