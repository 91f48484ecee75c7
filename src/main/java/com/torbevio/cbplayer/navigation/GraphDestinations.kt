/*
 * Builds each composable destination of the graph as a lambda that reads and writes the shared
 * states it is given, so a selection made on one screen is already there when the next screen
 * composes. A selected title always goes through openDetails or openPlayer, which write the states
 * first and then navigate. Catalogue items become titles through asContent, which prefers cached
 * details. The details and episodes destinations pop themselves when no title is present, the
 * catalogue screens remember their category in appState, and the update screen picks its next
 * route from the session check.
 */
package com.torbevio.cbplayer.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.core.AuthRepository
import app.core.NavigationAction2
import app.core.PlayerBackstackContent
import app.core.Screen
import app.core.TrendingContent
import app.core.XtreamMovie
import app.core.XtreamSeries
import app.core.ZeroArgFunction
import com.torbevio.cbplayer.feature.dashboard.DashboardScreen
import com.torbevio.cbplayer.feature.details.ContentDetailsScreen
import com.torbevio.cbplayer.feature.episodes.EpisodeSelectionScreen
import com.torbevio.cbplayer.feature.movies.MoviesScreen
import com.torbevio.cbplayer.feature.movies.MoviesViewModel
import com.torbevio.cbplayer.feature.series.SeriesScreen
import com.torbevio.cbplayer.feature.series.SeriesViewModel
import com.torbevio.cbplayer.feature.settings.UpdateScreen
import kotlinx.coroutines.launch

/*
 * The destinations of AppNavGraph that hand a selection on to the next one through the graph's
 * shared states (CBPlayerNavGraph):
 * - contentState: the title whose details or episodes are open; filterState counts the openings,
 *   so picking the same title twice is still a new selection;
 * - playerState, playerMediaState, playerOptionsState: the title the player plays, the position
 *   it starts at and whether it starts over without the resume prompt;
 * - appState: the category the movie and series lists were left on.
 */

private typealias Destination = @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit

/** A Java navigation callback (a raw Function0) as a screen's action. */
private fun ZeroArgFunction.asAction(): () -> Unit = { invoke() }

/** Opens the details of [content]. */
private fun openDetails(navController: NavHostController, contentState: MutableState<Any?>, filterState: MutableState<Any?>, content: TrendingContent) {
    // Stored before navigating, so the details destination finds the title on its first
    // composition.
    contentState.value = content
    // A null or non-Int value reads as 0, so the first opening stores 1 and the next stores 2,
    // even when both openings are for the same title.
    filterState.value = ((filterState.value as? Int) ?: 0) + 1
    // The route carries no arguments; the title reaches the destination only through contentState.
    navController.navigate(Screen.ContentDetails.route)
}

/** Plays [content] from [startPositionMs]. */
private fun openPlayer(
    navController: NavHostController,
    playerState: MutableState<Any?>,
    playerMediaState: MutableState<Any?>,
    playerOptionsState: MutableState<Any?>,
    content: TrendingContent,
    startPositionMs: Long,
    startOver: Boolean,
) {
    // These three writes give the values the types that playerDestination's unchecked casts
    // expect: a TrendingContent, a Long position and a Boolean.
    playerState.value = content
    playerMediaState.value = startPositionMs
    playerOptionsState.value = startOver
    // Navigation comes last so the player reads all three values together; the dashboard's play
    // action always passes position 0 and startOver false.
    navController.navigate(Screen.Player.route)
}

/**
 * A movie of the catalogue as a title to open: the cached details when there are some, else the
 * movie under its stream id, which the details take as "not matched to TMDB yet" and look up.
 */
private fun XtreamMovie.asContent(cached: TrendingContent?): TrendingContent =
    cached ?: TrendingContent(
        tmdbId = streamId, title = name, originalTitle = null, overview = null, posterUrl = streamIcon,
        backdropUrl = null, releaseYear = null, rating = rating?.toDoubleOrNull() ?: 0.0,
        mediaType = "movie", xtreamContent = this,
    )

/** A series of the catalogue as a title to open, as a movie is (under its series id). */
private fun XtreamSeries.asContent(cached: TrendingContent?): TrendingContent =
    cached ?: TrendingContent(
        tmdbId = seriesId, title = name, originalTitle = null, overview = plot, posterUrl = cover,
        backdropUrl = null, releaseYear = releaseDate?.take(4)?.toIntOrNull(), rating = rating?.toDoubleOrNull() ?: 0.0,
        mediaType = "tv", xtreamContent = this,
    )

/**
 * "dashboard": the navigation content for it in app.core (DashboardNavContent, which can't be
 * compiled) hands the screen NavigationAction2 for settings (28), movies (29), a security block
 * (26) and a revoked MAC (27); the screen's catalogue refresh opens NavigationAction2 10, the
 * forced catalogue loading.
 */
fun dashboardDestination(
    navController: NavHostController,
    contentState: MutableState<Any?>,
    filterState: MutableState<Any?>,
    playerState: MutableState<Any?>,
    playerMediaState: MutableState<Any?>,
    playerOptionsState: MutableState<Any?>,
): Destination = {
    DashboardScreen(
        onNavigateToSettings = NavigationAction2(navController, 28).asAction(),
        onContentClick = { openDetails(navController, contentState, filterState, it) },
        onPlayContent = { openPlayer(navController, playerState, playerMediaState, playerOptionsState, it, 0L, false) },
        onNavigateToMovies = NavigationAction2(navController, 29).asAction(),
        onNavigateToSeries = { navController.navigate(Screen.Series.route) },
        onNavigateToLive = { navController.navigate(Screen.Live.route) },
        onNavigateToSports = { navController.navigate(Screen.Sports.route) },
        onNavigateToKids = { navController.navigate(Screen.Kids.route) },
        onSecurityBlocked = NavigationAction2(navController, 26).asAction(),
        onMacRevoked = NavigationAction2(navController, 27).asAction(),
        onRefreshCatalog = NavigationAction2(navController, 10).asAction(),
    )
}

/** "content_details": the title in contentState. */
fun contentDetailsDestination(
    contentState: MutableState<Any?>,
    navController: NavHostController,
    playerState: MutableState<Any?>,
    playerMediaState: MutableState<Any?>,
    playerOptionsState: MutableState<Any?>,
): Destination = {
    val content = contentState.value as? TrendingContent
    if (content == null) {
        // With no title present, for example when the route is reached before any selection (the
        // state starts null), the destination pops itself. Keyed on Unit, the effect runs once per
        // entry into the composition, not on every recomposition.
        LaunchedEffect(Unit) { navController.popBackStack() }
    } else {
        // onEpisodes replaces contentState with the series and does not bump filterState, so going
        // back from the episodes shows details for that series.
        ContentDetailsScreen(
            content = content,
            onBack = { navController.popBackStack() },
            onPlay = { toPlay, start, startOver ->
                openPlayer(navController, playerState, playerMediaState, playerOptionsState, toPlay, start, startOver)
            },
            onEpisodes = { series ->
                contentState.value = series
                navController.navigate(Screen.EpisodeSelection.route)
            },
        )
    }
}

/** "episode_selection": the episodes of the series in contentState. */
fun episodeSelectionDestination(
    contentState: MutableState<Any?>,
    navController: NavHostController,
    playerState: MutableState<Any?>,
    playerMediaState: MutableState<Any?>,
    playerOptionsState: MutableState<Any?>,
): Destination = {
    val content = contentState.value as? TrendingContent
    if (content == null) {
        // Same guard as the details destination: with a null or non-title value, the route pops
        // itself once.
        LaunchedEffect(Unit) { navController.popBackStack() }
    } else {
        // Episodes are always handed to the player with startOver false, and the start position is
        // the one the episode screen passes.
        EpisodeSelectionScreen(
            content = content,
            onBack = { navController.popBackStack() },
            onPlayEpisode = { episode, start ->
                openPlayer(navController, playerState, playerMediaState, playerOptionsState, episode, start, false)
            },
        )
    }
}

/** "player": the title in playerState, from playerMediaState's position. */
fun playerDestination(
    playerState: MutableState<Any?>,
    playerMediaState: MutableState<Any?>,
    playerOptionsState: MutableState<Any?>,
    navController: NavHostController,
): Destination = {
    @Suppress("UNCHECKED_CAST")
    PlayerBackstackContent(
        playerState as MutableState<TrendingContent?>,
        playerMediaState as MutableState<Long>,
        playerOptionsState as MutableState<Boolean>,
        navController,
    )
}

/**
 * "movies": the catalogue opens on the category it was left on (appState). The navigation
 * content for it in app.core (NavGraphContentBuilder mode 0, which can't be compiled) hands the
 * screen NavigationAction2 1 (back) and 2 (a security block); for "series" (mode 1) 3 and 4.
 */
fun moviesDestination(
    navController: NavHostController,
    appState: MutableState<Any?>,
    contentState: MutableState<Any?>,
    filterState: MutableState<Any?>,
): Destination = {
    val viewModel: MoviesViewModel = hiltViewModel()
    val state by viewModel.uiState.collectAsState()
    val selectedId = state.selectedCategory?.id
    LaunchedEffect(selectedId) {
        // Null ids are skipped, so a list with nothing selected yet does not erase the remembered
        // category. appState is shared with the series destination, so whichever catalogue was
        // used last decides where the other one opens.
        if (selectedId != null) appState.value = selectedId
    }
    MoviesScreen(
        onBack = NavigationAction2(navController, 1).asAction(),
        onMovieClick = { movie -> openDetails(navController, contentState, filterState, movie.asContent(viewModel.getCachedMovieDetails(movie))) },
        onSecurityBlocked = NavigationAction2(navController, 2).asAction(),
        initialCategoryId = appState.value as? String,
        viewModel = viewModel,
    )
}

/** "series": the catalogue opens on the category it was left on (appState). */
fun seriesDestination(
    navController: NavHostController,
    appState: MutableState<Any?>,
    contentState: MutableState<Any?>,
    filterState: MutableState<Any?>,
): Destination = {
    val viewModel: SeriesViewModel = hiltViewModel()
    val state by viewModel.uiState.collectAsState()
    val selectedId = state.selectedCategory?.id
    LaunchedEffect(selectedId) {
        // As in movies. initialCategoryId reads appState through as? String, so any non-string
        // value opens with no initial category.
        if (selectedId != null) appState.value = selectedId
    }
    SeriesScreen(
        onBack = NavigationAction2(navController, 3).asAction(),
        onSeriesClick = { series -> openDetails(navController, contentState, filterState, series.asContent(viewModel.getCachedSeriesDetails(series))) },
        onSecurityBlocked = NavigationAction2(navController, 4).asAction(),
        initialCategoryId = appState.value as? String,
        viewModel = viewModel,
    )
}

/** "update": skipping goes on to the dashboard with a valid session, else to the login. */
fun updateDestination(navController: NavHostController, authRepository: AuthRepository): Destination = {
    val scope = rememberCoroutineScope()
    UpdateScreen(
        onBack = { navController.popBackStack() },
        onSkip = {
            scope.launch {
                // runCatching turns any failure of checkSession into false, so a failing check
                // leads to the login route and skipping never stays on this screen.
                val loggedIn = runCatching { authRepository.checkSession() }.getOrDefault(false)
                val route = if (loggedIn) Screen.Dashboard.route else Screen.Login.createRoute()
                // popUpTo with inclusive removes the update route itself from the back stack, so
                // going back from the dashboard or login never returns here.
                navController.navigate(route) { popUpTo(Screen.Update.route) { inclusive = true } }
            }
        },
    )
}
