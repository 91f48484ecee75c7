/*
 * Returns the XtreamItem's name field as its original title.
 */
package app.core

object OriginalTitleSelector {
    fun originalTitleOf(item: XtreamItem): String = item.name
}
