package app.core

/**
 * Fetch the list of live categories.
 */
internal class LiveCategoriesCollector2(
    private val credentials: XtreamCredentials,
) {
    /**
     * Sends the credentials with the get_live_categories action and returns the decoded list.
     */
    suspend fun fetch(api: XtreamApi): List<XtreamCategory> =
        api.getCategories(
            username = credentials.getUsername(),
            password = credentials.getPassword(),
            action = "get_live_categories",
        )
}
