package app.core

/**
 * The player's colour pair that [PlayerTheme] provides: the accent colour and its copy at 40%
 * alpha, both as packed Compose colours (VideoComposables.colorOf).
 */
data class PlayerColors(val accent: Long, val accentFaded: Long)
