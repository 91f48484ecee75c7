package app.core

import androidx.compose.runtime.Composable
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.ui.platform.LocalView

/**
 * Explicitly provided owner; null when nothing was provided.
 */
val LocalRootView = compositionLocalOf<ViewTreeOwner?> { null }

/**
 * Returns the provided owner, or the one found from the current View when none is provided.
 */
@Composable
fun currentRootView(): ViewTreeOwner? {
    // An explicitly provided owner wins; the View lookup runs only when nothing was provided, and
    // the result can still be null.
    return LocalRootView.current ?: findViewTreeOwner(LocalView.current)
}
