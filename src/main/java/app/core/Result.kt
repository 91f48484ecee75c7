package app.core

/**
 * Represents the state of data loading operations.
 * Uses sealed class to provide type-safe, exhaustive when statements.
 */
sealed class Result<out T> {
    /** The data of a [Success]; null for Loading and Error. */
    fun getSuccessData(): T? = (this as? Success<T>)?.data

    /**
     * Data loaded successfully.
     */
    data class Success<T>(val data: T) : Result<T>()

    /**
     * Data is currently being loaded.
     */
    object Loading : Result<Nothing>() {
        /** `Result.Loading()` names the same single value, typed for the caller's flow. */
        operator fun <T> invoke(): Result<T> = this
    }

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
