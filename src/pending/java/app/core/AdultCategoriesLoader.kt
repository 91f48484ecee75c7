/*
 * Reads the category list once, suspending until the series or VOD catalog store's flow emits its
 * first value; isSeries chooses the store.
 */
package app.core

import kotlinx.coroutines.flow.first

internal class AdultCategoriesLoader(
    private val isSeries: Boolean,
    private val repository: XtreamContentRepository
) {
    suspend fun load(): List<XtreamCategory> {
        return if (isSeries) {
            repository.getSeriesCatalogStore().flow.first()
        } else {
            repository.getVodCatalogStore().flow.first()
        }
    }
}
