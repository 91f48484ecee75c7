/*
 * Adapts CBPlayerNavGraphContent to the four-argument lambda shape that composable() expects,
 * fixing the controller and mode when the route is registered.
 */
package app.core;

import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.runtime.Composer;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavHostController;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;

/**
 * The content of one destination of AppNavGraph, as navigation's composable() takes it: it shows
 * CBPlayerNavGraphContent for the destination's mode.
 */
public final class NavRouteContent implements Function4<AnimatedContentScope, NavBackStackEntry, Composer, Integer, Unit> {
    public final CBPlayerNavGraphContent content;

    public NavRouteContent(NavHostController navController, int mode) {
        // The content is built once per instance, so every recomposition of the destination reuses
        // the same object with the same controller and mode.
        this.content = new CBPlayerNavGraphContent(navController, mode);
    }

    @Override
    public Unit invoke(AnimatedContentScope scope, NavBackStackEntry entry, Composer composer, Integer changed) {
        // No argument is known to be unchanged here, so the content compares them itself.
        this.content.invoke(scope, entry, composer, 0);
        // Function4 must return a value, hence Unit.
        return Unit.INSTANCE;
    }
}
