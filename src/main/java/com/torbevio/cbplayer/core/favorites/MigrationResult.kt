package com.torbevio.cbplayer.core.favorites

/**
 * Resultado da migração de favoritos.
 */
data class MigrationResult(
    val migratedCount: Int,
    val skippedSameId: Int,
    val notFoundCount: Int
)
