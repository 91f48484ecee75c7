package app.core

internal class VodCategoriesLambda {
    suspend operator fun invoke(api: XtreamApi, credentials: XtreamCredentials): Any? {
        return api.request(credentials.username, credentials.password, "get_vod_categories")
    }
}
