/*
 * Fetches VOD categories from the Xtream service with the configured username and password.
 */
package app.core

internal class VodCategoriesLambda {
    suspend operator fun invoke(api: XtreamService, credentials: XtreamConfig): Any? {
        return api.getCategories(credentials.username, credentials.password, "get_vod_categories")
    }
}
