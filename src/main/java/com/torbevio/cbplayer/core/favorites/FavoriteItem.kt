package com.torbevio.cbplayer.core.favorites

import kotlinx.serialization.Serializable

/**
 * Modelo de dados para um item favorito.
 */
@Serializable
data class FavoriteItem(
    val streamId: Int,
    val type: FavoriteType,
    val title: String,
    val posterUrl: String? = null,
    val logoUrl: String? = null,
    val timestamp: Long = System.currentTimeMillis(),
    val userKey: String, // Credential-based key: "username@macAddress@serverUrl"
    // Kids content flag
    val isKids: Boolean = false
)
