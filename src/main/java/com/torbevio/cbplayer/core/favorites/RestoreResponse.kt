/*
 * Holds a restore reply; every field is nullable with a null default, so absent keys stay null.
 */
package com.torbevio.cbplayer.core.favorites

data class RestoreResponse(
    val success: Boolean? = null,
    val has_backup: Boolean? = null,
    val favorites: List<FavoriteItem>? = null,
    val favorites_count: Int? = null,
    val updated_at: String? = null,
    val timestamp: Long? = null,
    val error: String? = null,
    val message: String? = null
)
