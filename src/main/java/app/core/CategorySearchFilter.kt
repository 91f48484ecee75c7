/*
 * A category result counts as settled unless it is Loading, so null also returns true.
 */
package app.core

object CategorySearchFilter {
    suspend fun hasResult(result: Result<List<XtreamCategory>>?): Boolean = result !is Result.Loading
}
