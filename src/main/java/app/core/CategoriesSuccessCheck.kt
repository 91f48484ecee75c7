package app.core

/** Nur Loading ausschließen (Error/Success inkl. empty list durchlassen). */
internal class CategoriesSuccessCheck {
    /**
     * Error and Success count as done, including an empty list; only Loading returns false.
     */
    suspend fun invoke(result: Result<List<app.core.TvDto>>): Boolean = result !is Result.Loading
}
