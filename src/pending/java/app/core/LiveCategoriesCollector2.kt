/*
 * Requests the live category list from the Xtream service, passing the stored username and
 * password with the get_live_categories action.
 */
package app.core

/**
 * Fetch the list of live categories.
 */
internal class LiveCategoriesCollector2(
    private val credentials: XtreamConfig,
) {
    suspend fun fetch(api: XtreamService): List<XtreamCategory> =
        api.getCategories(
            username = credentials.username,
            password = credentials.password,
            action = "get_live_categories",
        )
}
