package app.core

// Accepts any result that is no longer loading.
internal class FetchFirstSuccessResult : suspend (FetchResult<*>) -> Boolean {

    override suspend fun invoke(result: FetchResult<*>): Boolean {
        // Only Loading is rejected; Success and any other result pass.
        return result !is FetchResult.Loading<*>
    }
}
