/*
 * Turns each emitted result of series categories into SeriesViewModel UI state. On success it puts
 * three fixed entries before the loaded categories and recomputes the parental-blocked and
 * kids-allowed sets. When no category is selected yet, it then opens a default chosen from kids
 * settings and locked ids. On error it clears loading and stores the message, and any other result
 * is ignored.
 */
package app.core

import com.cbplayer.wrplay.R
import com.torbevio.cbplayer.core.cache.PlayerSettingsState
import com.torbevio.cbplayer.feature.series.SeriesViewModel

/**
 * emit only delegates to handleState, so the same handling can also be called directly.
 */
class SeriesStateCollector2(
    private val viewModel: SeriesViewModel,
) : FlowCollector2<Result<List<TvDto>>> {
    override suspend fun emit(value: Result<List<TvDto>>) {
        handleState(value)
    }

    suspend fun handleState(state: Result<List<TvDto>>) {
        when (state) {
            is Result.Success -> {
                val rawCategories = state.data
                // The special entries use reserved double-underscore ids so later checks can tell
                // them from loaded categories. Two titles come from string resources and the third
                // is a fixed literal.
                val specialCategories = listOf(
                    TvDto(
                        "__continue_watching__",
                        viewModel.appContext.getString(R.string.continue_watching_title),
                        0
                    ),
                    TvDto(
                        "__favorites__",
                        viewModel.appContext.getString(R.string.favorites_title),
                        0
                    ),
                    TvDto("__recently_added__", "Recentes Adicionados", 0)
                )

                // Special entries come first, so they win the firstOrNull searches below unless
                // excluded.
                val allCategories = specialCategories + rawCategories

                // Matching is by name through isNameBlockedForParental. The resulting ids only
                // trim the kids allow-set, while parentalBlockedCategoryIds is computed separately
                // by computeBlockedIds.
                val parentalBlocked = allCategories.filter { categoryDto ->
                    viewModel.isNameBlockedForParental(categoryDto.name)
                }
                val parentalBlockedIds = parentalBlocked.map { it.id }.toSet()

            // st is the state at this moment, so its parental, adult-blocking and kids flags
            // decide the new sets.
            viewModel.uiState.value = viewModel.uiState.value.let { st ->
                st.copy(
                    categories = allCategories,
                    error = null,
                    parentalBlockedCategoryIds = viewModel.computeBlockedIds(
                        allCategories,
                        st.parentalControlsEnabled,
                        st.autoBlockAdultCategories,
                        st.blockedCategoryIds,
                    ),
                    kidsAllowedCategoryIds = if (st.kidsModeEnabled) {
                        // In kids mode, categories whose names the parental filter blocks are
                        // removed from the kids allow-set.
                        st.kidsAllowedCategoryIds - parentalBlockedIds
                    } else st.kidsAllowedCategoryIds
                )
            }

            // This local shadows the state parameter and is read after the update above, so it
            // already holds the new categories.
            val state = viewModel.uiState.value
                // Auto-selection runs only while nothing is selected, so reloads keep the current
                // choice.
                if (allCategories.isNotEmpty() && state.selectedCategoryId == null) {
                    // The kids flag and allow-list here come from playerSettingsStore, not from
                    // the uiState kids fields used above.
                    val settings: PlayerSettingsState = viewModel.playerSettingsStore.read()
                    val kidsEnabled = settings.kidsModeEnabled
                    val kidsAllowed = if (kidsEnabled) {
                        settings.allowedKidsSeriesCategoryIdsList.toSet()
                    } else emptySet()

                    val currentState = viewModel.uiState.value
                    val lockedIds = currentState.lockedCategoryIds

                    // Example: with kids on, allowed {"7"} and categories [continue, favorites,
                    // recent, "5", "7"], this picks "7". With kids off and lockedIds
                    // {"__recently_added__"}, it picks "5". Kids on with an empty allow-list takes
                    // the else branch.
                    val defaultCategory = when {
                        kidsEnabled && kidsAllowed.isNotEmpty() -> {
                            // Find the first category that is explicitly allowed in Kids Mode
                            allCategories.firstOrNull { it.id in kidsAllowed }
                        }
                        else -> {
                            // Find the first category that is NOT locked and is neither
                            // the "continue watching" nor the "favorites" entry
                            allCategories.firstOrNull { cat ->
                                cat.id !in lockedIds &&
                                        cat.id != "__continue_watching__" &&
                                        cat.id != "__favorites__"
                            }
                        }
                    }

                    // Final fallback to the absolute first item if nothing else found
                    val target = defaultCategory ?: allCategories.first()
                    // first() always has an element, because the three special entries are always
                    // present.
                    viewModel.openCategory(target.id)
                }
            }

            is Result.Error -> {
                // On failure only isLoading and error change, and the categories already shown
                // stay in place.
                viewModel.uiState.value = viewModel.uiState.value.let {
                    it.copy(isLoading = false, error = state.message)
                }
            }

            else -> {}
        }
    }
}
