package app.core

import androidx.compose.foundation.focusable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged

/**
 * Focus handling of a list item: reports whether the item has focus to onFocusChange and makes it
 * focusable when isTV is set (D-pad navigation), with the given interaction source. The Kotlin form
 * of ComposeHelpers.applyFocusModifier (onFocusChanged, then focusable).
 */
fun Modifier.applyFocusModifier(
    onFocusChange: (Boolean) -> Unit,
    isTV: Boolean,
    interactionSource: MutableInteractionSource?
): Modifier = onFocusChanged { onFocusChange(it.isFocused) }
    .focusable(enabled = isTV, interactionSource = interactionSource)
