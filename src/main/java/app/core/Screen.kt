/*
 * Builds the route strings that navigation matches. Each object holds its pattern in route, and
 * those with arguments add a createRoute that fills the placeholders in the pattern's order.
 */
package app.core

import java.net.URLEncoder

/**
 * The routes of the navigation graph (AppNavGraph registers the same patterns). Arguments in a
 * path segment are URL-encoded by the route builders, so a value holding '/' still matches.
 */
sealed class Screen(val route: String) {
    object Splash : Screen("splash")
    object SecurityBlocked : Screen("security_blocked")

    object Login : Screen("login?newAccount={newAccount}") {
        /**
         * Gives "login?newAccount=false" by default; the value travels as a query argument, not a
         * path segment.
         */
        fun createRoute(newAccount: Boolean = false) = "login?newAccount=$newAccount"
    }

    object PostLoginLoading : Screen("post_login_loading?forceRefresh={forceRefresh}") {
        fun createRoute(forceRefresh: Boolean = false) = "post_login_loading?forceRefresh=$forceRefresh"
    }

    object Dashboard : Screen("dashboard")
    object ContentDetails : Screen("content_details")
    object EpisodeSelection : Screen("episode_selection")
    object Movies : Screen("movies")
    object Series : Screen("series")
    object Live : Screen("live")
    object Kids : Screen("kids_dashboard")
    object Sports : Screen("sports")
    object Settings : Screen("settings")
    object Update : Screen("update")
    object Player : Screen("player")

    object LivePlayerClassic : Screen("live_player_classic/{streamId}/{directSource}/{channelName}/{categoryId}") {
        /** A missing direct source travels as "NONE", which the destination reads as none. */
        fun createRoute(streamId: Int, directSource: String?, channelName: String, categoryId: String) =
            "live_player_classic/$streamId/${encode(directSource?.takeIf { it.isNotEmpty() } ?: "NONE")}/${encode(channelName)}/${encode(categoryId)}"
    }

    object WebView : Screen("webview/{title}/{url}") {
        /**
         * Both values are encoded, so a url's own slashes and '?' stay inside its segment.
         */
        fun createRoute(title: String, url: String) = "webview/${encode(title)}/${encode(url)}"
    }

    companion object {
        /**
         * Uses form encoding, so a space becomes '+', not %20.
         */
        fun encode(value: String): String = URLEncoder.encode(value, "UTF-8")
    }
}
