package app.core

object LiveStreamsLambdas {
    /**
     * Fetches live streams for one category using the stored username and password.
     */
    suspend fun LiveStreamsLambda(categoryId: String, api: XtreamApi, credentials: XtreamCredentials): Any? {
        val username = credentials.username
        val password = credentials.password
        return api.getCategoryStreams(username, password, "get_live_streams", categoryId)
    }
}
