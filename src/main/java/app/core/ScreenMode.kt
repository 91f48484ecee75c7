/*
 * Pairs each on-screen mode label with the PlayerView resize mode to apply, and next cycles
 * through FIT, FILL, ZOOM and back to FIT.
 */
package app.core

import androidx.media3.ui.AspectRatioFrameLayout

/**
 * The screen modes of the live overlay (LiveContentOverlay's screen-mode button shows [label]) and
 * of the movie player's top bar: the picture fitted in the screen, filling it, or zoomed;
 * [resizeMode] is the PlayerView's.
 */
enum class ScreenMode(val label: String, val resizeMode: Int) {
    FIT("Ajustar", AspectRatioFrameLayout.RESIZE_MODE_FIT),
    FILL("Preencher", AspectRatioFrameLayout.RESIZE_MODE_FILL),
    /**
     * ZOOM is the last entry, so next gives (2 + 1) % 3 = 0, which is FIT.
     */
    ZOOM("Zoom", AspectRatioFrameLayout.RESIZE_MODE_ZOOM);

    /** The mode the button switches to next. */
    fun next(): ScreenMode = entries[(ordinal + 1) % entries.size]
}
