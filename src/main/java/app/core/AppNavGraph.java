/*
 * Builds the app's navigation graph: invoke receives the NavGraphBuilder and registers one
 * composable destination per route string, from the lock and splash screens through login,
 * dashboard, catalogue, players, settings, update and web view. The captured NavHostController
 * goes to every destination. Simple screens are wrapped as NavRouteContent with a variant index,
 * and each index 0 to 9 is used exactly once. Richer screens come from GraphDestinationsKt
 * factories that also receive the shared MutableState holders, so those screens read and write the
 * same state objects. Fields are set once in the constructor and only read here.
 */
package app.core;

import androidx.navigation.NamedNavArgument;
import androidx.navigation.NavGraphBuilder;
import androidx.navigation.NavHostController;

import android.content.Context;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import java.util.Collections;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import com.torbevio.cbplayer.navigation.GraphDestinationsKt;

/**
 * A one-argument function object, per super(1), meant to be run with a NavGraphBuilder as its
 * receiver.
 */
public final class AppNavGraph extends FunctionLambda implements Function1 {

    public final NavHostController navController;

    public final Context context;

    public final MutableState appState;

    public final MutableState contentState;

    public final MutableState filterState;

    public final MutableState playerState;

    public final MutableState playerMediaState;

    public final MutableState playerOptionsState;

    public final MutableState detailsState;

    public final MutableState movieListState;

    public final MutableState seriesListState;

    /**
     * Handed only to the update destination.
     */
    public final AuthRepository updateMarker;

    public AppNavGraph(NavHostController navHostController, Context context, MutableState appState, MutableState contentState, MutableState filterState, MutableState playerState, MutableState playerMediaState, MutableState playerOptionsState, MutableState detailsState, MutableState movieListState, MutableState seriesListState, AuthRepository updateMarker) {
        super(1);
        this.navController = navHostController;
        this.context = context;
        this.appState = appState;
        this.contentState = contentState;
        this.filterState = filterState;
        this.playerState = playerState;
        this.playerMediaState = playerMediaState;
        this.playerOptionsState = playerOptionsState;
        this.detailsState = detailsState;
        this.movieListState = movieListState;
        this.seriesListState = seriesListState;
        this.updateMarker = updateMarker;
    }

    @Override
    public final Object invoke(Object receiver) {
        // The receiver must be a NavGraphBuilder, or the cast throws ClassCastException.
        NavGraphBuilder navHost = (NavGraphBuilder) receiver;
        NavHostController navHostController = this.navController;
        // Each NavRouteContent variant number chooses which screen body is drawn, so a new route
        // needs an unused index; 3 belongs to the blocked screen.
        CoroutineDelay.composable(navHost, "security_blocked", null, ComposableLambdaKt.composableLambdaInstance(172685082, true, new NavRouteContent(navHostController, 3)), 126);
        CoroutineDelay.composable(navHost, "splash", null, ComposableLambdaKt.composableLambdaInstance(-1384412911, true, new NavRouteContent(navHostController, 7)), 126);
        // No argument list is declared here, so newAccount is a query placeholder with no declared
        // type.
        CoroutineDelay.composable(navHost, "login?newAccount={newAccount}", null, ComposableLambdaKt.composableLambdaInstance(-1792436526, true, new NavRouteContent(navHostController, 8)), 126);
        // forceRefresh is declared as a boolean query argument. The trailing int changes from 126
        // to 124 exactly on the calls that pass a list instead of null, so keep the two in step
        // when adding arguments.
        CoroutineDelay.composable(navHost, "post_login_loading?forceRefresh={forceRefresh}", Collections.singletonList(ComposeHelpers3.navArgument("forceRefresh", NavArgTypes.BOOL_TYPE)), ComposableLambdaKt.composableLambdaInstance(2094507155, true, new NavRouteContent(navHostController, 9)), 124);
        // The dashboard gets the content and filter holders plus all three player holders, so
        // playback started there shares state with the player route.
        CoroutineDelay.composable(navHost, "dashboard", null, GraphDestinationsKt.dashboardDestination(this.navController, this.contentState, this.filterState, this.playerState, this.playerMediaState, this.playerOptionsState), 126);
        // Details, player and episode selection get the same player holder objects, so the player
        // route sees what the other two set.
        CoroutineDelay.composable(navHost, "content_details", null, GraphDestinationsKt.contentDetailsDestination(this.contentState, this.navController, this.playerState, this.playerMediaState, this.playerOptionsState), 126);
        CoroutineDelay.composable(navHost, "player", null, GraphDestinationsKt.playerDestination(this.playerState, this.playerMediaState, this.playerOptionsState, navHostController), 126);
        CoroutineDelay.composable(navHost, "episode_selection", null, GraphDestinationsKt.episodeSelectionDestination(this.contentState, this.navController, this.playerState, this.playerMediaState, this.playerOptionsState), 126);
        // Movies and series keep the category they were left on in appState.
        CoroutineDelay.composable(navHost, "movies", null, GraphDestinationsKt.moviesDestination(this.navController, this.appState, this.contentState, this.filterState), 126);
        // Like movies, series is also given appState so it can keep its last category.
        CoroutineDelay.composable(navHost, "series", null, GraphDestinationsKt.seriesDestination(this.navController, this.appState, this.contentState, this.filterState), 126);
        CoroutineDelay.composable(navHost, "live", null, ComposableLambdaKt.composableLambdaInstance(111317735, true, new NavRouteContent(navHostController, 0)), 126);
        // All four are path segments, so every one must be present. streamId is an int, the others
        // strings; categoryId uses STRING_TYPE_2.
        CoroutineDelay.composable(navHost, "live_player_classic/{streamId}/{directSource}/{channelName}/{categoryId}", ArrayUtils.listOf(new NamedNavArgument[]{ComposeHelpers3.navArgument("streamId", NavArgTypes.INT_TYPE), ComposeHelpers3.navArgument("directSource", NavArgTypes.STRING_TYPE), ComposeHelpers3.navArgument("channelName", NavArgTypes.STRING_TYPE), ComposeHelpers3.navArgument("categoryId", NavArgTypes.STRING_TYPE_2)}), ComposableLambdaKt.composableLambdaInstance(-296705880, true, new NavRouteContent(navHostController, 1)), 124);
        // Settings is a fixed route with no arguments, drawn by NavRouteContent variant 2.
        CoroutineDelay.composable(navHost, "settings", null, ComposableLambdaKt.composableLambdaInstance(-704729495, true, new NavRouteContent(navHostController, 2)), 126);
        // This is the only route built from updateMarker.
        CoroutineDelay.composable(navHost, "update", null, GraphDestinationsKt.updateDestination(navHostController, this.updateMarker), 126);
        CoroutineDelay.composable(navHost, "sports", null, ComposableLambdaKt.composableLambdaInstance(-1520776725, true, new NavRouteContent(navHostController, 4)), 126);
        CoroutineDelay.composable(navHost, "kids_dashboard", null, ComposableLambdaKt.composableLambdaInstance(-1928800340, true, new NavRouteContent(navHostController, 5)), 126);
        // title and url are path segments with no declared types. Text containing a slash would
        // split into extra segments unless it is encoded first.
        CoroutineDelay.composable(navHost, "webview/{title}/{url}", null, ComposableLambdaKt.composableLambdaInstance(1958143341, true, new NavRouteContent(navHostController, 6)), 126);
        // Returns Unit because the builder lambda only registers routes and yields no value.
        return Unit.INSTANCE;
    }
}
