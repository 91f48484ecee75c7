package app.core

/** State of the post-login loading screen. */
data class LoadingUiState(
    val title: String = "",
    val subtitle: String = "",
    val message: String = "",
    val steps: List<LoadingStepItem> = emptyList(),
    /** The catalogue is ready (or the time budget ran out with nothing left running): go on. */
    val ready: Boolean = false,
    /** A loading step is running. */
    val isBusy: Boolean = false,
    /** The time budget ran out while loading was still running; the screen offers a retry. */
    val isTimedOut: Boolean = false,
    val errorMessage: String? = null,
    /** The saved session was refused by the server: back to the login. */
    val navigateToLogin: Boolean = false,
)
