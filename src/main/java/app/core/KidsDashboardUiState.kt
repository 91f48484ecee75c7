/*
 * Immutable kids dashboard state: loading flag, title, image addresses, accent colour hex and the
 * panel's section switches.
 */
package app.core

/**
 * No field has a default, so every construction passes all nine.
 */
data class KidsDashboardUiState(
    @JvmField val isLoading: Boolean,
    @JvmField val title: String,
    @JvmField val backgroundUrl: String?,
    @JvmField val logoUrl: String?,
    @JvmField val accentColorHex: String,
    @JvmField val kidsEnabledByPanel: Boolean,
    @JvmField val liveTvEnabled: Boolean,
    @JvmField val moviesEnabled: Boolean,
    @JvmField val seriesEnabled: Boolean,
)
