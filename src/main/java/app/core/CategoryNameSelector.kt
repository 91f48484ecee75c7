/*
 * Maps an XtreamCategory to its display name, which is its name field.
 */
package app.core

object CategoryNameSelector {
    fun categoryNameOf(category: XtreamCategory): String = category.name
}
