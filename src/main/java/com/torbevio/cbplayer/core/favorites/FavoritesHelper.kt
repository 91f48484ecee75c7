package com.torbevio.cbplayer.core.favorites

import app.core.Marker3
import app.core.SavedCredentials
import app.core.XtreamAuthRepository
import com.torbevio.cbplayer.core.cache.Account

/**
 * Helper para operações com favoritos e userKeys.
 */
object FavoritesHelper {
    
    /**
     * Gera userKey a partir das credenciais do usuário.
     * Formato: "username@macAddress@serverUrl"
     * @param credentials Credenciais salvas do usuário
     * @param serverUrl URL do servidor
     * @return userKey no formato username@macAddress@serverUrl
     */
    fun generateUserKey(credentials: SavedCredentials, serverUrl: String): String {
        return "${credentials.username}@${credentials.macAddress}@$serverUrl"
    }
    
    /**
     * Extrai serverUrl de uma userKey.
     * Para formato: username@macAddress@serverUrl
     * Retornará somente serverUrl
     */
    fun extractServerUrl(userKey: String): String? {
        // drop(2) keeps everything after the second '@', so a server URL that itself contains '@'
        // is rejoined intact. A key with fewer than three parts yields an empty list, and takeIf
        // then returns null.
        return userKey.split("@").drop(2).takeIf { it.size >= 1 }?.joinToString("@")
    }

    
    /**
     * Extrai prefixo de userKey (username@macAddress).
     * Útil para normalizar chaves.
     */
    fun extractUserPrefix(userKey: String): String {
        val parts = userKey.split("@")
        // A key with fewer than two parts is returned whole, so isSameUser compares such keys in
        // full.
        return if (parts.size >= 2) "${parts[0]}@${parts[1]}" else userKey
    }
    
    /**
     * Obtém userKey atual a partir das credenciais salvas.
     * @param authRepository Repository de autenticação
     * @param serverUrl URL do servidor
     * @return userKey ou chave temporária se sem credenciais
     */
    suspend fun getCurrentUserKey(authRepository: Marker3, serverUrl: String): String {
        // The cast throws ClassCastException when the Marker3 passed is not an
        // XtreamAuthRepository.
        val credentials = (authRepository as XtreamAuthRepository).getSavedCredentialsValue()
        return if (credentials != null) {
            generateUserKey(credentials, serverUrl)
        } else {
            // Chave temporária para usuário não logado
            getTemporaryUserKey()
        }
    }
    
    /**
     * Gera chave temporária para usuário não logado
     */
    fun getTemporaryUserKey(): String = "temp_user_key"
    
    /**
     * Verifica se duas userKeys pertencem ao mesmo usuário.
     */
    fun isSameUser(userKey1: String, userKey2: String): Boolean {
        val prefix1 = extractUserPrefix(userKey1)
        val prefix2 = extractUserPrefix(userKey2)
        return prefix1 == prefix2
    }

    /**
     * Replaces the MAC component of a userKey with the canonical MAC.
     * Returns null when the userKey has fewer than three parts or when its
     * MAC does not match legacyMac (case-insensitive comparison).
     */
    fun rekeyMacInUserKey(
        userKey: String,
        legacyMac: String?,
        canonicalMac: String,
    ): String? {
        val parts = userKey.split("@")
        if (parts.size < 3) return null
        // equals with a null legacyMac is false, so a null legacy MAC always returns null.
        if (!parts[1].equals(legacyMac, ignoreCase = true)) return null
        // The server part is rejoined the same way as in extractServerUrl, so an '@' inside the
        // URL survives rekeying.
        val server = parts.drop(2).joinToString("@")
        return "${parts[0]}@$canonicalMac@$server"
    }
    

    fun generateUserKey(account: Account): String {
        return "${account.username}@${account.macAddress}@${account.serverUrl}"
    }
}
