package app.core

/**
 * Represents the state of data loading operations.
 * Uses sealed class to provide type-safe, exhaustive when statements.
 */
sealed class Result<out T> {
    /**
     * Data loaded successfully.
     */
    data class Success<T>(val data: T) : Result<T>()

    /**
     * Data is currently being loaded.
     */
    class Loading<T> : Result<T>()

    /**
     * An error occurred during data loading.
     * @param message Error message
     * @param throwable Original throwable cause, if any
     */
    data class Error<T>(
        val message: String,
        val throwable: Throwable?
    ) : Result<T>()
}
