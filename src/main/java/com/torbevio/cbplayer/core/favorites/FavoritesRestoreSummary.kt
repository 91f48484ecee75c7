package com.torbevio.cbplayer.core.favorites

/**
 * Resultado da restauração dos backups de todas as contas: os usuários das contas, os favoritos
 * gravados localmente e os que não puderam ser gravados.
 */
data class FavoritesRestoreSummary(
    val accountUsernames: List<String>,
    val validFavorites: List<FavoriteItem>,
    val invalidFavorites: List<FavoriteItem>
)
