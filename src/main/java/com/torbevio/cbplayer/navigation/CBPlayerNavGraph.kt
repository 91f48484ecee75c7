/*
 * Builds the app's navigation host and owns the nine nullable states that destinations use to hand
 * a selection to the next screen. Each state is remembered for as long as this composable stays in
 * the composition, so it survives recomposition and moves between routes. AppNavGraph receives all
 * of them, and its result is cast to a NavGraphBuilder lambda that NavHost uses to build the
 * graph.
 */
package com.torbevio.cbplayer.navigation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import app.core.AppNavGraph
import app.core.AuthRepository
import app.core.Screen

/**
 * The app's navigation host: every route of AppNavGraph, starting on [startDestination]. The
 * states are shared by the destinations that hand a selection on to the next one (the content,
 * the filters, the player's item and options, the opened details and the movie and series lists);
 * each starts empty.
 */
@Composable
fun CBPlayerNavGraph(
    navController: NavHostController,
    authRepository: AuthRepository,
    startDestination: String = Screen.Splash.route
) {
    val context = LocalContext.current
    val appState = rememberSharedState()
    val contentState = rememberSharedState()
    val filterState = rememberSharedState()
    val playerState = rememberSharedState()
    val playerMediaState = rememberSharedState()
    val playerOptionsState = rememberSharedState()
    val detailsState = rememberSharedState()
    val movieListState = rememberSharedState()
    val seriesListState = rememberSharedState()
    @Suppress("UNCHECKED_CAST")
    val builder = remember(navController) {
        // Remembered per navController, so recompositions reuse one graph; a new controller
        // rebuilds it, while the states stay the same remembered instances because they are
        // remembered without keys.
        AppNavGraph(
            navController, context, appState, contentState, filterState, playerState, playerMediaState,
            playerOptionsState, detailsState, movieListState, seriesListState, authRepository
        ) as NavGraphBuilder.() -> Unit
    }
    NavHost(navController = navController, startDestination = startDestination, builder = builder)
}

/**
 * Each call site gets its own remembered slot, so the nine calls above yield nine independent
 * states, each starting at null.
 */
@Composable
private fun rememberSharedState(): MutableState<Any?> = remember { mutableStateOf(null) }
