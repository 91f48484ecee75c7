/*
 * Any result except Loading counts as present, including a null result.
 */
package app.core

object CategoriesFilter {
    suspend fun hasResult(result: Result<List<HeaderState>>?) : Boolean {
        return result !is Result.Loading
    }
}
