/*
 * Forwards a showMenu call that has default arguments to the toolbar. Each bit set in the defaults
 * mask replaces the matching callback with null before the toolbar's showMenu is called.
 */
package app.core;

import androidx.compose.ui.geometry.Rect;

import androidx.compose.ui.platform.TextToolbar;

public abstract class TextToolbarHelper {
    public static void showMenuDefaults(TextToolbar receiver, Rect contentRect, ZeroArgFunction onCopyRequested, ZeroArgFunction onPasteRequested, ZeroArgFunction onCutRequested, ZeroArgFunction onSelectAllRequested, int defaults, Object defaultsMarker) {
        if ((defaults & 2) != 0) {
            onCopyRequested = null;
        }
        if ((defaults & 4) != 0) {
            onPasteRequested = null;
        }
        if ((defaults & 8) != 0) {
            onCutRequested = null;
        }
        if ((defaults & 16) != 0) {
            onSelectAllRequested = null;
        }
        // A null marker passes the four callbacks on, and a non-null marker is rejected with an
        // exception. Example: defaults 6 sets bits 2 and 4, so copy and paste become null.
        if (defaultsMarker == null) {
            receiver.showMenu(contentRect, onCopyRequested, onPasteRequested, onCutRequested, onSelectAllRequested);
            return;
        }
        throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: showMenu");
    }
}
