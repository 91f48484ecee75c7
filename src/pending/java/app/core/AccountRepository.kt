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
class AccountRepository(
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
            username = account.username,
            password = account.password,
            lastLoginMillis = account.lastUsedMs,
            macAddress = account.macAddress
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
            SecurityConfig.allowedDomain.isNotEmpty()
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
            .setMacAddress(macAddress)
            .setServerUrl(serverUrl)
            .setServerName(serverName)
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
    }
}
