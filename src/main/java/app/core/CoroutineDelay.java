/*
 * Mixes stateless wrappers with four static icon fields that any caller can read or overwrite. The
 * icon and state helpers each read one library value and return it, and composable forwards to
 * Navigation with fixed defaults.
 */
package app.core;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.LockKt;
import androidx.compose.material.icons.filled.MovieKt;
import androidx.compose.material.icons.filled.TvKt;
import androidx.compose.material.icons.filled.VideoLibraryKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.navigation.NavGraphBuilder;
import androidx.navigation.compose.NavGraphBuilderKt;
import java.util.Collections;
import java.util.List;
import kotlin.jvm.functions.Function4;

/**
 * Navigation's composable destination, material icons, the icon vectors that their callers
 * build once and keep here, and a boolean state read.
 */
public final class CoroutineDelay {
    /** Icon vectors built on first use by their callers. */
    public static ImageVector volumeUpIcon;
    /**
     * Null until a caller stores a vector. The field is shared by everyone who reads it.
     */
    public static ImageVector swapHorizIcon;
    public static ImageVector skipNextIcon;
    public static ImageVector playCircleIcon;

    private CoroutineDelay() {
    }

    /**
     * NavGraphBuilder.composable(route, arguments, content) with no deep links and the host's
     * transitions; a null argument list (bit 2 of mask) means none.
     */
    public static void composable(NavGraphBuilder builder, String route, List arguments, Function4 content, int mask) {
        // Example: mask 2 with a non-null list still registers no arguments, and a null list with
        // mask 0 does too.
        List args = (mask & 2) != 0 || arguments == null ? Collections.emptyList() : arguments;
        // The nulls leave every transition to the NavHost's defaults, and the empty list registers
        // no deep links.
        NavGraphBuilderKt.composable(builder, route, args, Collections.emptyList(), null, null, null, null, null, content);
    }

    /** Icons.Filled.Lock. */
    public static ImageVector lockIcon() {
        // lockIcon, parentalIcon and passwordIcon all return the same Icons.Filled.Lock vector.
        return LockKt.getLock(Icons.Filled.INSTANCE);
    }

    /** Icons.Filled.Lock, for the parental PIN. */
    public static ImageVector parentalIcon() {
        return LockKt.getLock(Icons.Filled.INSTANCE);
    }

    /** Icons.Filled.Lock, for the password field. */
    public static ImageVector passwordIcon() {
        return LockKt.getLock(Icons.Filled.INSTANCE);
    }

    /** Icons.Filled.Tv. */
    public static ImageVector tvIcon() {
        return TvKt.getTv(Icons.Filled.INSTANCE);
    }

    /** Icons.Filled.VideoLibrary, for series. */
    public static ImageVector seriesIcon() {
        return VideoLibraryKt.getVideoLibrary(Icons.Filled.INSTANCE);
    }

    /** Icons.Filled.Movie, in place of a missing poster. */
    public static ImageVector placeholderIcon() {
        return MovieKt.getMovie(Icons.Filled.INSTANCE);
    }

    /** The value of a boolean state. */
    public static boolean isStateSet(MutableState state) {
        // A state holding null throws NullPointerException, and one holding a non-Boolean throws
        // ClassCastException.
        return ((Boolean) state.getValue()).booleanValue();
    }

    /**
     * Returns exactly what isStateSet returns.
     */
    public static boolean isFlagSet(MutableState state) {
        return ((Boolean) state.getValue()).booleanValue();
    }
}
