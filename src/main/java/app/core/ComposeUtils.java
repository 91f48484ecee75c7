/*
 * Static entry points that either call a Compose library function directly or forward to
 * ComposeHelpers3 or ButtonTheme. endGroups and groupedString touch the composer's group stack, so
 * they must pair with groups the caller opened. The rest read resources or build values and hold
 * no state.
 */
package app.core;

import android.view.KeyEvent;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.RefreshKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.AndroidPath_androidKt;
import androidx.compose.ui.graphics.Path;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.input.pointer.PointerInputChange;
import androidx.compose.ui.res.StringResources_androidKt;

/**
 * Compose functions the code calls through this holder: the layout materializer and the end of
 * a layout's groups, string resources, a new path, pointer deltas, key event types and a
 * material icon.
 */
public final class ComposeUtils {
    private ComposeUtils() {
    }

    public static ComposableLambda materializerOf(Modifier modifier) {
        return ComposeHelpers3.materializerOf(modifier);
    }

    /** Closes a layout: its content group, its node and its two outer groups. */
    public static void endGroups(Composer composer) {
        // Groups must close in the reverse of the order they were opened. First the content group,
        // then the node, then the two outer replaceable groups. Closing them in any other order
        // leaves the composer's group stack unbalanced.
        composer.endReplaceableGroup();
        composer.endNode();
        composer.endReplaceableGroup();
        composer.endReplaceableGroup();
    }

    /** stringResource(id). */
    public static String string(Composer composer, int id) {
        // Passes 0 as the changed flags, so the resource is looked up again on every recomposition
        // rather than skipped.
        return StringResources_androidKt.stringResource(id, composer, 0);
    }

    /** stringResource(id) inside a replaceable group of its own. */
    public static String groupedString(Composer composer, int key, int id, Composer callComposer) {
        // The group is opened on composer while the string is read with callComposer. The key
        // passed in identifies this read's slot among its siblings.
        composer.startReplaceableGroup(key);
        String text = StringResources_androidKt.stringResource(id, callComposer, 0);
        composer.endReplaceableGroup();
        return text;
    }

    public static Path newPath() {
        return AndroidPath_androidKt.Path();
    }

    /**
     * Returns the packed Offset of the pointer's position change since the previous event, as a
     * long, per ComposeHelpers3.
     */
    public static long pointerDelta(PointerInputChange change, boolean ignoreConsumed) {
        return ComposeHelpers3.positionChange(change, ignoreConsumed);
    }

    /**
     * The key event's type is handed back as an int from ButtonTheme.keyEventType, not as a
     * Compose KeyEventType object.
     */
    public static int keyActionOf(KeyEvent event) {
        return ButtonTheme.keyEventType(event);
    }

    /** Icons.Filled.Refresh. */
    public static ImageVector refreshIcon() {
        return RefreshKt.getRefresh(Icons.Filled.INSTANCE);
    }
}
