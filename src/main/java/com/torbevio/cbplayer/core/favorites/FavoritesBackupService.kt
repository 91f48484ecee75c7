package com.torbevio.cbplayer.core.favorites

import com.torbevio.cbplayer.core.cache.Account
import app.core.BackupFailed
import app.core.BackupMissing
import app.core.BackupRestoreResult
import app.core.BackupRestored
import app.core.NativeApiBridge
import app.core.PanelBackupResult
import app.core.FavoritesRepository2
import app.core.XtreamContentRepository
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Orquestrador de alto nível para backup de favoritos.
 *
 * Coordena operações de backup/restore e o auto-save quando favoritos mudam.
 *
 * LIFECYCLE:
 * - Criar única vez no tempo de vida do app
 */
@Singleton
class FavoritesBackupService @Inject constructor(
    // Repositories
    internal val favoritesRepository: FavoritesRepository,
    internal val liveFavoritesRepository: FavoritesRepository2,
    private val xtreamRepository: XtreamContentRepository,
    internal val gson: Gson
) {

    private val backupScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /**
     * The listener starts at construction, so every injection of this singleton begins observing
     * favorites on IO.
     */
    init {
        // Observe local favorites and auto-save
        startAutoSaveListener()
    }

    /**
     * Faz backup dos favoritos do userKey.
     *
     * @param userKey Chave do usuário (baseada em credenciais)
     * @return BackupResult indicando o resultado do backup
     */
    suspend fun saveBackup(userKey: String): BackupResult = withContext(Dispatchers.IO) {
        // Sends regular and live favourites to the panel; the last-backup time is set only when
        // the panel stored them.
        backupFavorites(this@FavoritesBackupService, userKey)
    }

    /**
     * Faz backup dos favoritos do userKey, repetindo em caso de falha.
     *
     * RETRY: Tenta até MAX_RETRY_ATTEMPTS vezes com delay exponencial.
     */
    suspend fun saveBackupWithRetry(userKey: String): BackupResult = withContext(Dispatchers.IO) {
        var lastError: BackupResult = BackupResult.UNKNOWN_ERROR
        var retryDelay = INITIAL_RETRY_DELAY_MS

        // With 3 attempts starting at 1000 ms, the waits are 1000 ms and then 2000 ms. No wait
        // follows the last attempt, so a total failure takes about 3 s.
        repeat(MAX_RETRY_ATTEMPTS) { attemptNumber ->
            lastError = try {
                saveBackup(userKey)
            } catch (e: Exception) {
                BackupResult.UNKNOWN_ERROR
            }
            if (lastError is BackupResult.Success) {
                return@withContext lastError
            }
            // This skips the sleep after the final attempt, since no retry follows it.
            if (attemptNumber < MAX_RETRY_ATTEMPTS - 1) {
                delay(retryDelay)
                retryDelay *= 2
            }
        }

        lastError
    }

    /**
     * Monitora mudanças nos favoritos locais e salva automaticamente.
     */
    private fun startAutoSaveListener() {
        backupScope.launch {
            // collectLatest cancels the pending backup of the previous change when favorites
            // change again. The repository announces the userKey whose favorites changed.
            favoritesRepository.favoritesChangedFlow.collectLatest { userKey ->
                tryAutoBackup(userKey)
            }
        }
    }

    /**
     * Procura, via API, favoritos salvos por outros dispositivos da mesma conta.
     */
    suspend fun findFavoritesFromOtherDevicesViaAPI(
        currentMacAddress: String,
        currentServerUrl: String,
        currentUsername: String
    ): OldAccountInfo? = withContext(Dispatchers.IO) {
        // The panel lists the other devices of this user on this server that hold a backup; the
        // one with the most favourites is offered.
        try {
            val body = NativeApiBridge.performFavoritesBackupSearchByUser(currentUsername, currentServerUrl, currentMacAddress)
            if (body.isBlank() || body.contains("\"error\"")) return@withContext null
            val response = gson.fromJson(body, SearchByUserResponse::class.java)
            if (response.success != true || response.has_backup != true) return@withContext null
            val device = response.devices.orEmpty()
                .filter { !it.user_key.isNullOrBlank() && (it.favorites_count ?: 0) > 0 }
                .maxByOrNull { it.favorites_count ?: 0 } ?: return@withContext null
            OldAccountInfo(currentUsername, device.user_key!!, device.favorites_count ?: 0)
        } catch (e: Exception) {
            e.message
            null
        }
    }

    fun restoreToLocal(userKey: String, legacyUserKey: String? = null) {
        // Fire-and-forget: the caller gets no result, and failures end inside backupScope without
        // cancelling its other jobs.
        backupScope.launch {
            restoreToLocalInternal(userKey, legacyUserKey)
        }
    }

    /**
     * Restaura favoritos para o armazenamento local, tentando também a
     * chave legada quando informada.
     */
    suspend fun restoreToLocalInternal(userKey: String, legacyUserKey: String? = null): Boolean =
        withContext(Dispatchers.IO) {
            // any() stops at the first key that restores a non-empty backup, so the legacy key is
            // read only when the current key restored nothing.
            listOfNotNull(userKey, legacyUserKey).any { key ->
                val result = restoreBackup(key)
                result is BackupRestoreResult.Success && result.favoriteCount > 0
            }
        }

    /**
     * Restaura o backup de favoritos de cada conta salva: pela chave com o MAC atual e, quando ela
     * não tem backup, pela chave com o MAC legado. Os favoritos gravados localmente são os válidos;
     * os que não puderam ser gravados, os inválidos.
     */
    suspend fun restoreAllFavoritesForAllAccounts(
        accounts: List<Account>,
        macAddress: String,
        legacyMacAddress: String?
    ): FavoritesRestoreSummary = withContext(Dispatchers.IO) {
        val validFavorites = ArrayList<FavoriteItem>()
        val invalidFavorites = ArrayList<FavoriteItem>()
        for (account in accounts) {
            val keys = listOfNotNull(macAddress, legacyMacAddress).distinct()
                .map { mac -> "${account.username}@$mac@${account.serverUrl}" }
            // The first key that holds a backup is restored; the keys after it are not read.
            var favorites: List<FavoriteItem> = emptyList()
            for (key in keys) {
                val fetched = fetchBackup(key)
                if (fetched is BackupRestored && fetched.favorites.isNotEmpty()) {
                    favorites = fetched.favorites
                    break
                }
            }
            for (favorite in favorites) {
                try {
                    favoritesRepository.addFavorite(favorite)
                    validFavorites += favorite
                } catch (e: Exception) {
                    invalidFavorites += favorite
                }
            }
        }
        FavoritesRestoreSummary(accounts.map { it.username }, validFavorites, invalidFavorites)
    }

    /**
     * Restaura os favoritos salvos no backup do userKey para os favoritos locais.
     */
    suspend fun restoreBackup(userKey: String): BackupRestoreResult = withContext(Dispatchers.IO) {
        try {
            // A missing backup counts as success with zero items, which restoreToLocalInternal
            // treats as a miss.
            val favorites: List<FavoriteItem> = when (val fetched = fetchBackup(userKey)) {
                is BackupRestored -> fetched.favorites
                is BackupMissing -> emptyList()
                is BackupFailed -> return@withContext BackupRestoreResult.Error(fetched.error)
            }
            // Items are added one by one with their stored userKey, so a backup restored under the
            // legacy key keeps the legacy userKey on each item.
            favorites.forEach { favoritesRepository.addFavorite(it) }

            BackupRestoreResult.Success(
                favoriteCount = favorites.size
            )
        } catch (e: Exception) {
            BackupRestoreResult.Error(e.message ?: "Erro desconhecido")
        }
    }
    
    /**
     * Lê do painel o backup de favoritos do userKey.
     */
    suspend fun fetchBackup(userKey: String): PanelBackupResult = withContext(Dispatchers.IO) {
        try {
            val body = NativeApiBridge.performFavoritesBackupGet(userKey)
            if (body.isBlank()) return@withContext BackupFailed("empty_response")
            val response = gson.fromJson(body, RestoreResponse::class.java)
            when {
                response.success != true -> BackupFailed(response.error ?: "unknown_error")
                response.has_backup == true && response.favorites != null -> BackupRestored(response.favorites)
                else -> BackupMissing
            }
        } catch (e: JsonSyntaxException) {
            BackupFailed("json_parse_error")
        } catch (e: Exception) {
            BackupFailed(e.message ?: "unknown_error")
        }
    }

    /**
     * Tenta backup, falhando silenciosamente se erro (usado pelo listener).
     */
    suspend fun tryAutoBackup(userKey: String) {
        try {
            if (shouldBackup(userKey)) {
                saveBackup(userKey)
            }
        } catch (e: Exception) {
            // Silently ignore backup errors
            e.message
        }
    }
    
    /**
     * Verifica se deve fazer backup baseado no TTL (24 horas).
     *
     * Evita backups excessivos — só salva se passou 24 horas desde o último.
     */
    suspend fun shouldBackup(userKey: String): Boolean {
        val lastBackup = favoritesRepository.getLastBackupTimestamp(userKey)
        val now = System.currentTimeMillis()
        // When no backup has been recorded, a stored timestamp of 0 makes the difference exceed
        // the TTL, so the first change always triggers a backup.
        return (now - lastBackup) >= BACKUP_TTL_MS
    }

    companion object {
        private const val TAG = "FavoritesBackup"
        
        /** Intervalo mínimo entre backups - 24 HORAS (1x por dia) */
        private const val BACKUP_TTL_MS = 24 * 60 * 60 * 1000L // 86400000ms = 24 hours
        
        /**
         * Retry configuration for backup operations.
         */
        private const val MAX_RETRY_ATTEMPTS = 3
        private const val INITIAL_RETRY_DELAY_MS = 1000L // 1 second initial delay
    }
}
