/*
 * A search result counts as present unless it is Loading, so null also returns true.
 */
package app.core

object SearchSuccessFilter {
    suspend fun hasResult(result: Result<List<XtreamItem>>?): Boolean = result !is Result.Loading
}
