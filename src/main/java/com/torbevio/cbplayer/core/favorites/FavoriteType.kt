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
    LIVE
}
