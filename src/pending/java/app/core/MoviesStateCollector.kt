/*
 * Turns each result of a header load into MoviesViewModel UI state. On success, three fixed
 * headers are placed before the server headers. Blocked categories and adult categories are then
 * recomputed, and a starting category is chosen if none is selected yet. On error, loading is
 * cleared and the message is stored, while the existing headers are kept.
 */
package app.core

import com.cbplayer.wrplay.R
import com.torbevio.cbplayer.core.cache.PlayerSettingsState
import com.torbevio.cbplayer.feature.movies.MoviesViewModel
import kotlinx.coroutines.flow.FlowCollector

class MoviesStateCollector(
    val viewModel: MoviesViewModel,
) : FlowCollector<Result<List<HeaderState>>> {

    override suspend fun emit(value: Result<List<HeaderState>>) {
                when (value) {
                    is Result.Success -> {
                        val serverHeaders = value.data
                        // The fixed ids always come first in this order, and the selection logic
                        // below skips some of them by id.
                        val allHeaders = buildList {
                            add(HeaderState(
                                id = "__continue_watching__",
                                name = viewModel.context.getString(R.string.continue_watching_title),
                                parentId = 0,
                            ))
                            add(HeaderState(
                                id = "__favorites__",
                                name = viewModel.context.getString(R.string.favorites_title),
                                parentId = 0,
                            ))
                            add(HeaderState(
                                id = "__recently_added__",
                                name = "Recentes Adicionados",
                                parentId = 0,
                            ))
                            addAll(serverHeaders)
                        }
                        // Adult detection runs on every header name, the fixed ones included,
                        // through the view model's name check.
                        val adultCategoryIds = allHeaders
                            .filter { header -> viewModel.isAdultCategoryFor(header.name) }
                            .map { it.id }
                            .toSet()
                        // The previous state is read once, so the lock settings used for
                        // blockedCategories come from the same snapshot that copy extends.
                        val previousState = viewModel._uiState.value
                        viewModel._uiState.value = previousState.copy(
                            headers = allHeaders,
                            error = null,
                            blockedCategories = viewModel.computeBlockedCategoriesFor(
                                allHeaders,
                                previousState.lockEnabled,
                                previousState.lockedCategoryIds,
                                previousState.lockKeywords,
                            ),
                            // Newly found adult categories are only merged in while the adult filter is on
                            adultCategoryIds = if (previousState.adultFilterEnabled) {
                                previousState.adultCategoryIds + adultCategoryIds
                            } else {
                                previousState.adultCategoryIds
                            },
                        )
                        // The selection runs only while nothing is selected, so later emissions
                        // keep the current choice.
                        if (allHeaders.isNotEmpty() && viewModel._uiState.value.selectedCategory == null) {
                            val settings: PlayerSettingsState = viewModel.playerSettingsStore.loadSettings()
                            val kidsModeEnabled = settings.kidsModeEnabled
                            val allowedVodCategoryIds = if (kidsModeEnabled) {
                                settings.allowedKidsVodCategoryIdsList.toSet()
                            } else {
                                emptySet()
                            }
                            val currentState = viewModel._uiState.value
                            // Example: with kids mode on, allowed ids {"7"} and server headers "3"
                            // and "7", the pick is "7". If no allowed id matches, the first header
                            // that is not recently added is chosen, which is continue watching.
                            val firstAllowed = (if (kidsModeEnabled && allowedVodCategoryIds.isNotEmpty()) {
                                allHeaders.firstOrNull { it.id in allowedVodCategoryIds && it.id != "__recently_added__" } ?: allHeaders.firstOrNull { it.id != "__recently_added__" }
                            } else if (kidsModeEnabled) {
                                allHeaders.firstOrNull { it.id != "__recently_added__" && it.id !in currentState.blockedCategories }
                            } else {
                                // Without kids mode, continue watching and favorites are passed
                                // over, so the recently added header is chosen unless it is
                                // blocked.
                                allHeaders.firstOrNull { it.id !in currentState.blockedCategories && it.id != "__continue_watching__" && it.id != "__favorites__" }
                            }) ?: allHeaders.first()
                            viewModel.applyCategorySelectionFor(firstAllowed.id)
                        }
                    }
                    is Result.Error -> viewModel._uiState.value = viewModel._uiState.value.copy(isLoading = false, error = value.message)
                }
    }
}
