/*
 * Collects a flow of series results into SeriesViewModel. On success it stores the list, runs
 * collectCategories over it on Dispatchers.Default and stores that result, then loads the header's
 * category. Any other result is ignored.
 */
package app.core

import com.torbevio.cbplayer.feature.series.SeriesViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

class SeriesCollector2(val viewModel: SeriesViewModel) : FlowCollector<Result<List<Series>>> {

    override suspend fun emit(it: Result<List<Series>>) = onState(it)

    suspend fun onState(result: Result<List<Series>>) {

        if (result is Result.Success) {

            val series = result.data

            series.size

            viewModel.setSeries(series)

            // SAFE GROUPING (NOT ON UI / COLLECT THREAD)
            val grouped = withContext(Dispatchers.Default) {
                collectCategories(series)
            }

            viewModel.setSeriesByCategory(grouped)

            // LOAD HEADER CATEGORY
            val firstCategoryId = viewModel.uiState.value.header?.categoryId
            // With no header or a null categoryId, no category is loaded.
            firstCategoryId?.let {
                viewModel.loadCategory(it)
            }

        }
    }

}
