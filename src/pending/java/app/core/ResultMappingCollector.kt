/*
 * Passes results downstream. It converts a success's list through the repository's toStreamItems
 * and rebuilds error and loading results with the same content.
 */
package app.core

internal class ResultMappingCollector<T>(
    private val downstream: FlowCollector2<Result<T>>,
    private val repository: XtreamContentRepository,
) : FlowCollector2<Result<T>> {
    override suspend fun emit(value: Result<T>) {
        when (value) {
            is Result.Success -> {
                // The success payload must be a List, or this cast throws.
                val mapped = repository.toStreamItems(value.data as List<*>)
                downstream.emit(Result.Success(mapped) as Result<T>)
            }
            is Result.Error -> {
                downstream.emit(Result.Error(value.message, value.throwable))
            }
            is Result.Loading -> {
                downstream.emit(Result.Loading())
            }
            else -> Unit
        }
    }
}
