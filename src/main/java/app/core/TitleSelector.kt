/*
 * Returns the XtreamItem's name field as its title.
 */
package app.core

object TitleSelector {
    fun titleOf(item: XtreamItem): String = item.name
}
