/*
 * Turns each emitted category result into view-model UI state. Error stops the category spinner
 * and shows the message, and Loading starts the spinner. Success rebuilds the list with a leading
 * Favoritos entry, recomputes the locked ids from the parental-control flags, and in kids mode
 * widens the allowed set with close-up categories. After writing that state, if nothing is
 * selected yet, it picks a default category and passes it to applyCategory.
 */
package app.core

import com.torbevio.cbplayer.feature.livetv.LiveTVViewModel
import kotlinx.coroutines.flow.FlowCollector

class LiveTvCollector(private val viewModel: LiveTVViewModel) : FlowCollector<Result<List<TvDto>>> {

    override suspend fun emit(value: Result<List<TvDto>>) {
        handleState(value)
    }

    suspend fun handleState(states: Result<List<TvDto>>) {
        // Every non-success result returns at the end of this block, so only Success reaches the
        // category rebuild below.
        if (states !is Result.Success) {
            if (states is Result.Error) {
                val data = viewModel.uiStateFlow
                val state = data.value
                data.value = state.copy(isLoadingCategories = false, errorMessage = states.message)
            } else if (states is Result.Loading) {
                val data = viewModel.uiStateFlow
                val state = data.value
                data.value = state.copy(isLoadingCategories = true)
            }
            return
        }

        val continuation = states.data
        val count = continuation.size


        // Put a single FAVORITOS category first and drop any FAVORITOS category from the source
        val categoryList = buildList {
            add(TvDto(id = "FAVORITOS", name = "Favoritos", parentId = 0))
            addAll(continuation.filter { it.id != "FAVORITOS" })
        }

        // Identificar categorías CLOSE UP automáticamente
        val closeUpCategoryIds = categoryList.filter { category ->
            viewModel.isCloseUpCategoryName(category.name)
        }.map { it.id }.toSet()


        val current = viewModel.uiStateFlow.value
        val updatedState = current.copy(
            categories = categoryList,
            isLoadingCategories = false,
            errorMessage = null,
            lockedCategoryIds = viewModel.blockedCategoryIds(
                categoryList,
                current.parentalControlsEnabled,
                current.autoBlockAdultCategories,
                current.blockedCategoryIds
            ),
            // En modo kids: agregar categorías CLOSE UP a las kidsAllowedCategoryIds
            kidsAllowedCategoryIds = if (current.kidsModeEnabled) {
                // This is a set union, so close-up ids that are already allowed are not
                // duplicated, and no existing allowed id is removed.
                current.kidsAllowedCategoryIds + closeUpCategoryIds
            } else {
                current.kidsAllowedCategoryIds
            }
        )
        viewModel.uiStateFlow.value = updatedState
        // An existing selection is kept, so a default is only chosen when no category is selected
        // yet.
        if (categoryList.isEmpty() || viewModel.uiStateFlow.value.selectedCategoryId != null) {
            return
        }


        // Use kidsPlayerSettings for kidsModeEnabled and allowedKidsLiveCategoryIds
        val kidsPlayerSettings = viewModel.playerSettingsStore.loadSettings()
        // Kids mode here comes from the saved player settings, not from the kidsModeEnabled flag
        // in the UI state used above.
        val isKidsProfile = kidsPlayerSettings.kidsModeEnabled
        val allowedKidsCategories = if (isKidsProfile) kidsPlayerSettings.allowedKidsLiveCategoryIdsList.toSet() else emptySet<String>()


        // Holds the locked category ids written just above; the non-kids branch skips these.
        val unlockedCats = viewModel.uiStateFlow.value.lockedCategoryIds
        // Fallback chain example: for a kids profile that allows only id 7, it takes the first
        // category with id 7; if none exists, the first non-Favoritos category; if only Favoritos
        // exists, Favoritos itself. Otherwise it takes the first unlocked non-Favoritos category,
        // then any non-Favoritos category, then Favoritos.
        val defaultCategory = (if (isKidsProfile && allowedKidsCategories.isNotEmpty()) {
            categoryList.firstOrNull { category ->
                val isAllowed = allowedKidsCategories.contains(category.id)

                isAllowed
            }
        } else {
            categoryList.firstOrNull { it.id != "FAVORITOS" && it.id !in unlockedCats }
        }) ?: categoryList.firstOrNull { it.id != "FAVORITOS" } ?: categoryList.first()

        // figura la primera categoría que no sea bloqueada
        viewModel.applyCategory(defaultCategory.id)
    }
}
