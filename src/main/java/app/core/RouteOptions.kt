/*
 * Supplies navigate's options block under named constants. Every constant is the same stateless
 * type, so which one a call site picks changes nothing about the navigation.
 */
package app.core

import androidx.navigation.NavOptionsBuilder

/**
 * The navigation options NavigationAction2 hands to NavController.navigate with a route, one name
 * per use. No file of the tree holds their own bodies; the only such bodies it holds, ActionLambda2's
 * codes 23 to 27 (given with "splash" and "security_blocked"), all clear the back stack: they pop
 * up to the graph itself (id 0), inclusive, without saving state. Each option here does the same,
 * so the route opened is the only one left (a forced catalogue loading goes on to a dashboard of
 * its own, not onto the one it was opened from).
 */
class RouteOptions private constructor() : (NavOptionsBuilder) -> Unit {
    /**
     * Changes the builder in place; nothing is returned.
     */
    override fun invoke(options: NavOptionsBuilder) {
        // With saveState false the popped entries' saved state is dropped, so a later navigate
        // with restoreState cannot bring them back.
        options.popUpTo(0) {
            inclusive = true
            saveState = false
        }
    }

    /**
     * Seventeen instances are made once at class load. They compare unequal to one another, since
     * equals is identity, although they all act the same.
     */
    companion object {
        @JvmField val SPLASH = RouteOptions()
        @JvmField val SECURITY_BLOCKED_FIRST = RouteOptions()
        @JvmField val SECURITY_BLOCKED_SECOND = RouteOptions()
        @JvmField val SECURITY_BLOCKED_THIRD = RouteOptions()
        @JvmField val SECURITY_BLOCKED_FOURTH = RouteOptions()
        @JvmField val POST_LOGIN_FORCE_REFRESH = RouteOptions()
        @JvmField val KIDS_DASHBOARD = RouteOptions()
        @JvmField val LOGIN = RouteOptions()
        @JvmField val DASHBOARD = RouteOptions()
        @JvmField val POST_LOGIN_NO_REFRESH = RouteOptions()
        @JvmField val UPDATE = RouteOptions()
        @JvmField val SECURITY_BLOCKED = RouteOptions()
        @JvmField val DASHBOARD_POPUP = RouteOptions()
        @JvmField val DASHBOARD_CLEAR = RouteOptions()
        @JvmField val LOGIN_NEW_ACCOUNT_FALSE = RouteOptions()
        @JvmField val SECURITY_BLOCKED_CLEAR = RouteOptions()
        @JvmField val SPLASH_CLEAR = RouteOptions()
    }
}
