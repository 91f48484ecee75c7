/*
 * Returns the name field of a TvDto as its name.
 */
package app.core

object XtreamNameSelector {
    fun nameOf(category: TvDto): String = category.name
}
