package app.core

class SeriesListCoroutine(
        private val categoryId: String
) {
    suspend fun run(apiService: XtreamApi, config: XtreamConfig): Any? {
        // Sends categoryId as the argument of the get_series action, together with the configured
        // credentials.
        return apiService.callAction(config.getUsername(), config.getPassword(), "get_series", categoryId)
    }
}
