/*
 * Fetches the series of one category through the service's get_series action, using the config's
 * username and password.
 */
package app.core

class SeriesListCoroutine(
        private val categoryId: String
) {
    suspend fun run(apiService: XtreamService, config: XtreamConfig): Any? {
        return apiService.getSeries(config.getUsername(), config.getPassword(), "get_series", categoryId)
    }
}
