package com.torbevio.cbplayer.core.favorites

import kotlinx.serialization.Serializable

/**
 * Tipo de conteúdo favoritado.
 */
@Serializable
enum class FavoriteType {
    /**
     * The constant names are the serialized values, so renaming one breaks stored favorites.
     */
    MOVIE,
    SERIES,
    LIVE;

    /**
     * Number of this type in the cached favourites (0 movie, 1 series, 2 live).
     */
    val value: Int
        get() = when (this) {
            MOVIE -> 0
            SERIES -> 1
            LIVE -> 2
        }

    companion object {
        fun fromValue(value: Int): FavoriteType =
            entries.firstOrNull { it.value == value } ?: throw IllegalArgumentException("Unknown favorite type: $value")
    }
}
