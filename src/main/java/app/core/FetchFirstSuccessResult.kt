package app.core

// Accepts any result that is no longer loading.
internal class FetchFirstSuccessResult : suspend (Result<*>) -> Boolean {

    override suspend fun invoke(result: Result<*>): Boolean {
        // Only Loading is rejected; Success and any other result pass.
        return result !is Result.Loading
    }
}
