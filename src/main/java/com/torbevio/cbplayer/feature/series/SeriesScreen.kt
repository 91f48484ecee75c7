/*
 * Shows the series catalogue through CatalogLayout, fed from SeriesViewModel's state. The state
 * keeps categories, series and locked ids without element types, so they are read here as TvDto,
 * XtreamSeries and String sets, and nulls become empty. A series click first records its id with
 * setSelectedSeriesId and then hands the series to the caller. Effects pass on a security block
 * and select the initial category once; the PIN prompt is drawn above the layout.
 */
package com.torbevio.cbplayer.feature.series

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import app.core.TvDto
import app.core.XtreamSeries
import com.cbplayer.wrplay.R
import com.torbevio.cbplayer.core.ui.components.CatalogLayout
import com.torbevio.cbplayer.core.ui.components.PinPromptDialog
import com.torbevio.cbplayer.core.ui.components.categoryPinTitle

/**
 * Series: categories, the paged poster grid of the selected category, the search, and the PIN
 * prompt of locked categories. [initialCategoryId] reopens the category the user left from.
 */
@Composable
fun SeriesScreen(
    onBack: () -> Unit,
    onSeriesClick: (XtreamSeries) -> Unit,
    onSecurityBlocked: () -> Unit,
    initialCategoryId: String?,
    viewModel: SeriesViewModel = hiltViewModel(),
) {
    val state by viewModel.uiState.collectAsState()
    val securityBlocked by viewModel.securityBlocked.collectAsState()

    // Runs again on each change of the flag and calls onSecurityBlocked only when it turns true.
    LaunchedEffect(securityBlocked) {
        if (securityBlocked) onSecurityBlocked()
    }
    // Runs on first composition and on each new initialCategoryId, skipping a category that is
    // already selected.
    LaunchedEffect(initialCategoryId) {
        if (!initialCategoryId.isNullOrBlank() && state.selectedCategory?.id != initialCategoryId) {
            viewModel.selectCategory(initialCategoryId)
        }
    }

    // searchQuery can be null here; orEmpty makes null count as no search.
    val query = state.searchQuery.orEmpty()
    val searching = query.isNotBlank()
    // With a query, the search results are shown and paging is turned off; a null list is shown as
    // empty.
    @Suppress("UNCHECKED_CAST")
    val shown = (if (searching) state.searchResults else state.series) as List<XtreamSeries>?
    @Suppress("UNCHECKED_CAST")
    CatalogLayout(
        title = stringResource(R.string.nav_series),
        onBack = onBack,
        backgroundUrl = state.backgroundUrl,
        imageLoader = viewModel.panelImageLoader,
        // In kids mode with an allow-list only the allowed categories are offered.
        categories = (state.categories as List<TvDto>?).orEmpty().filter {
            // A category is kept unless kids mode is on with a non-empty allow-list that lacks its
            // id: with allowed {"5"}, only category 5 stays; with an empty allow-list every
            // category stays.
            !state.kidsModeEnabled || state.kidsAllowedCategoryIds.isEmpty() || it.id in state.kidsAllowedCategoryIds
        },
        selectedCategoryId = state.selectedCategory?.id,
        lockedCategoryIds = (state.lockedCategoryIds as Set<String>?).orEmpty(),
        onCategory = { viewModel.selectCategory(it.id) },
        items = shown.orEmpty(),
        itemKey = { it.seriesId },
        itemTitle = { it.name },
        itemImage = { it.cover },
        onItemClick = { series ->
            viewModel.setSelectedSeriesId(series.seriesId)
            onSeriesClick(series)
        },
        isLoading = state.isLoading || state.isSearching,
        hasMore = !searching && state.hasMoreContent,
        onLoadMore = { viewModel.loadMore() },
        searchQuery = query,
        onSearch = { viewModel.startSearch(it) },
        searchHint = stringResource(R.string.search_hint_series),
        searchExample = stringResource(R.string.search_example_series),
        emptyText = when (state.selectedCategory?.id) {
            // The favourites and continue-watching categories get their own empty messages, and
            // any other category gets the not-found text.
            SeriesViewModel.FAVORITES_CATEGORY_ID -> stringResource(R.string.empty_favorites_message)
            SeriesViewModel.CONTINUE_WATCHING_CATEGORY_ID -> stringResource(R.string.empty_continue_watching_message)
            else -> stringResource(R.string.series_not_found)
        },
        error = state.searchError ?: state.error,
    )

    // isError follows pinError, the PIN goes to verifyPin, and dismissing calls dismissPinPrompt.
    if (state.showPinPrompt) {
        PinPromptDialog(
            title = categoryPinTitle(),
            isError = state.pinError != null,
            onConfirm = { viewModel.verifyPin(it) },
            onDismiss = { viewModel.dismissPinPrompt() },
        )
    }
}
