package app.core

/**
 * State of the movies screen: categories (with the parental lock), the movies of the chosen
 * category page by page, the search, the PIN prompt of a locked category and kids mode's allowed
 * categories.
 */
data class MoviesUiState(
    @JvmField val isLoading: Boolean = true,
    @JvmField val errorMessage: String? = null,
    @JvmField val categories: List<TvDto> = emptyList(),
    @JvmField val selectedCategory: TvDto? = null,
    @JvmField val categoryMovies: List<XtreamMovie> = emptyList(),
    @JvmField val hasMore: Boolean = true,
    @JvmField val currentPage: Int = 0,
    @JvmField val scrollPosition: ScrollPosition? = null,
    @JvmField val selectedMovieId: Int? = null,
    @JvmField val showDetails: Boolean = false,
    @JvmField val showAdult: Boolean = false,
    @JvmField val isCategoryLocked: Boolean = false,
    @JvmField val lockedCategories: Set<String> = emptySet(),
    @JvmField val showPinDialog: Boolean = false,
    @JvmField val pendingCategory: String? = null,
    @JvmField val pinError: String? = null,
    @JvmField val isSearchActive: Boolean = false,
    @JvmField val searchQuery: String = "",
    @JvmField val searchResults: List<XtreamMovie> = emptyList(),
    @JvmField val isSearching: Boolean = false,
    @JvmField val searchError: String? = null,
    @JvmField val kidsModeEnabled: Boolean = false,
    @JvmField val kidsAllowedCategoryIds: Set<String> = emptySet(),
)

/** The movies screen names the list position [SeriesScrollPosition] ScrollPosition. */
typealias ScrollPosition = SeriesScrollPosition
