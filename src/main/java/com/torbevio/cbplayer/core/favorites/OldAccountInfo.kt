package com.torbevio.cbplayer.core.favorites

/**
 * Информация о старом аккаунте
 */
data class OldAccountInfo(
    val username: String,
    val userKey: String,
    val favoritesCount: Int
)
