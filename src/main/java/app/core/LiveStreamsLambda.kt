/*
 * Fetches one category's live streams through the API, sending the stored credentials and the
 * get_live_streams action.
 */
package app.core

object LiveStreamsLambdas {
    suspend fun LiveStreamsLambda(categoryId: String, api: XtreamService, credentials: XtreamConfig): Any? {
        val username = credentials.username
        val password = credentials.password
        return api.getLiveStreams(username, password, "get_live_streams", categoryId)
    }
}
