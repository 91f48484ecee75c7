package com.torbevio.cbplayer.feature.splash

/**
 * Lists every state the splash can show: loading, ready with optional branding, four navigation
 * targets, two blocking states, an error, and a panel security issue. Object cases are single
 * instances; data cases compare by their fields.
 */
sealed class SplashUiState {
    object Loading : SplashUiState()
    /**
     * Every field is nullable, so Ready can be shown without any branding.
     */
    data class Ready(
        val backgroundUrl: String? = null,
        val logoUrl: String? = null,
        val welcomeText: String? = null
    ) : SplashUiState()
    object NavigateToUpdate : SplashUiState()
    object NavigateToLogin : SplashUiState()
    object NavigateToDashboard : SplashUiState()
    object NavigateToPostLoginLoading : SplashUiState()
    data class PanelSecurityBlocked(val message: String) : SplashUiState()
    data class ServerChallengeBlocked(val message: String) : SplashUiState()
    data class Error(val message: String) : SplashUiState()
    /** A panel security issue reported while the splash is up; it replaces any other state. */
    data class PanelSecurityIssue(val message: String) : SplashUiState()
}
