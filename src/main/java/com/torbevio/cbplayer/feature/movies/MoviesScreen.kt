/*
 * Shows the movie catalogue through the shared CatalogLayout, fed from MoviesViewModel's state.
 * The layout's category, search, paging and item clicks call back into the view model, apart from
 * the movie click, which goes to the caller. Two effects react to state: a security block is
 * passed on to the caller, and an initial category is selected once when it is not already the
 * current one. The PIN dialog is drawn after the layout so it sits on top.
 */
package com.torbevio.cbplayer.feature.movies

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import app.core.XtreamMovie
import com.cbplayer.wrplay.R
import com.torbevio.cbplayer.core.ui.components.CatalogLayout
import com.torbevio.cbplayer.core.ui.components.PinPromptDialog
import com.torbevio.cbplayer.core.ui.components.categoryPinTitle

/**
 * Movies: categories, the paged poster grid of the selected category, the search, and the PIN
 * prompt of locked categories. [initialCategoryId] reopens the category the user left from.
 */
@Composable
fun MoviesScreen(
    onBack: () -> Unit,
    onMovieClick: (XtreamMovie) -> Unit,
    onSecurityBlocked: () -> Unit,
    initialCategoryId: String?,
    viewModel: MoviesViewModel = hiltViewModel(),
) {
    val state by viewModel.uiState.collectAsState()
    val securityBlocked by viewModel.securityBlocked.collectAsState()

    // Runs again each time the flag changes, and calls onSecurityBlocked only when it turns true.
    LaunchedEffect(securityBlocked) {
        if (securityBlocked) onSecurityBlocked()
    }
    // Runs on first composition and whenever initialCategoryId changes; it skips a category that
    // is already selected, so coming back to the screen does not load it again.
    LaunchedEffect(initialCategoryId) {
        if (!initialCategoryId.isNullOrBlank() && state.selectedCategory?.id != initialCategoryId) {
            viewModel.selectCategory(initialCategoryId)
        }
    }

    // A non-blank query shows the search results instead of the category, and turns off paging,
    // since hasMore is true only outside a search.
    val searching = state.searchQuery.isNotBlank()
    CatalogLayout(
        title = stringResource(R.string.nav_movies),
        onBack = onBack,
        backgroundUrl = null,
        imageLoader = viewModel.panelImageLoader,
        // In kids mode with an allow-list only the allowed categories are offered.
        categories = if (state.kidsModeEnabled && state.kidsAllowedCategoryIds.isNotEmpty()) {
            // Example: with kids mode on and allowed ids {"3","7"}, only categories 3 and 7 are
            // offered; an empty allow-list offers every category.
            state.categories.filter { it.id in state.kidsAllowedCategoryIds }
        } else state.categories,
        selectedCategoryId = state.selectedCategory?.id,
        lockedCategoryIds = state.lockedCategories,
        onCategory = { viewModel.selectCategory(it.id) },
        items = if (searching) state.searchResults else state.categoryMovies,
        itemKey = { it.streamId },
        itemTitle = { it.name },
        itemImage = { it.streamIcon },
        onItemClick = onMovieClick,
        isLoading = state.isLoading || state.isSearching,
        hasMore = !searching && state.hasMore,
        onLoadMore = { viewModel.loadNextPageForUi() },
        searchQuery = state.searchQuery,
        onSearch = { viewModel.onSearchQueryChanged(it) },
        searchHint = stringResource(R.string.search_hint_movie),
        searchExample = stringResource(R.string.search_example_movie),
        emptyText = when (state.selectedCategory?.id) {
            // The favourites and continue-watching categories each get their own empty message,
            // and any other category gets the not-found text.
            MoviesViewModel.FAVORITES_CATEGORY -> stringResource(R.string.empty_favorites_message)
            MoviesViewModel.CONTINUE_WATCHING_CATEGORY -> stringResource(R.string.empty_continue_watching_message)
            else -> stringResource(R.string.movies_not_found)
        },
        error = state.searchError ?: state.errorMessage,
    )

    if (state.showPinDialog) {
        // isError follows pinError, the PIN goes to verifyPin, and dismissing clears the security
        // error.
        PinPromptDialog(
            title = categoryPinTitle(),
            isError = state.pinError != null,
            onConfirm = { viewModel.verifyPin(it) },
            onDismiss = { viewModel.clearSecurityError() },
        )
    }
}
