/*
 * Loads a category or special section into the movies UI state and runs searches into that state.
 * Special keys give continue-watching order, favorites or recent unblocked movies. Other
 * categories use the in-memory map, or are fetched on the IO dispatcher. Results are paged in
 * twenties, and the first page is cached.
 */
package app.core

import com.torbevio.cbplayer.feature.movies.MoviesViewModel
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun MoviesViewModel.loadCategoryMovies(category: String) {
    val filtered = when (category) {
        "__continue_watching__" -> {
            // Mostrar na ordem do histórico recente, não na ordem do catálogo
            val moviesMap = movies.associateBy { it.streamId }
            // Ids with no loaded movie are dropped: history [7, 3, 9] with only 3 and 7 loaded
            // gives movie 7, then movie 3.
            streamIds.mapNotNull { moviesMap[it] }
        }
        "__favorites__" -> movies.filter { it.streamId in favoriteStreamIds }
        "__recently_added__" -> {
            val adultCategoryIds = uiState.value.categories
                .filter { isAdultCategory(it.name) }
                .map { it.id }
                .toHashSet()
            // Categories judged adult by name join the user-blocked ids, and the first 50
            // remaining movies in list order are kept.
            val blocked = adultCategoryIds + uiState.value.blockedCategoryIds

            movies
                .filter { it.categoryId !in blocked }
                .take(50)
        }
        else -> moviesByCategory[category]
            ?: withContext(Dispatchers.IO) { fetchCategoryMovies(category) }
    }

    // With 45 matches, page one shows 20, hasMore is true and totalCount is 45.
    val initialPage = filtered.take(20)
    uiState.value = uiState.value.copy(
        isLoading = false,
        movies = initialPage,
        filteredMovies = filtered,
        hasMore = filtered.size > 20,
        currentPage = 1,
        totalCount = filtered.size
    )

    cacheCategoryMovies(initialPage)
}

internal suspend fun MoviesViewModel.searchMovies(query: String) {
    try {
        xtreamContentRepository.search(query).collect { results -> onSearchResults(results) }
    } catch (error: Exception) {
        // Cancellation is rethrown so that the coroutine still cancels instead of showing a search
        // error.
        if (error is CancellationException) throw error
        uiState.value = uiState.value.copy(
            searchResults = emptyList(),
            isSearching = false,
            error = "Erro na busca: ${error.message}"
        )
    }
}
