package app.core

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.focus.FocusRequester
import kotlinx.coroutines.delay

/**
 * Requests focus once items are shown, nothing is selected and loading has finished
 */
@Composable
fun DelayedCallbackLambda(
    enabled: Boolean,
    items: List<Any>,
    selectedIndex: Any?,
    isLoading: Boolean,
    focusRequester: FocusRequester
) {
    LaunchedEffect(enabled, items, selectedIndex, isLoading) {
        // Focus is requested only when enabled, items exist, nothing is selected and loading is
        // done; a change to any key restarts this check.
        if (!enabled || items.isEmpty() || selectedIndex != null || isLoading) return@LaunchedEffect

        // Give Compose time to lay out the new items before requesting focus
        delay(100)

        try {
            // A failure to request focus is ignored, so this never crashes the composition.
            focusRequester.requestFocus()
        } catch (_: Exception) {
        }
    }
}
