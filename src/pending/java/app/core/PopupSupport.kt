/*
 * Hosts popup content in a separate PopupLayout that is created once per composition. It keeps
 * that layout in step with the caller's properties, parent tag, layout direction, position
 * provider and the parent's on-screen coordinates. The layout is shown when the composable enters
 * composition and dismissed when it leaves. The file also defines a composition local for the
 * popup tag and a helper that reads FLAG_SECURE from the root view's window.
 */
package app.core

import android.view.View
import android.view.WindowManager
import androidx.compose.runtime.Composable
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCompositionContext
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.LocalView
import java.util.UUID

val LocalPopupTag = compositionLocalOf<String?> { null }

/**
 * Returns false when the root view's layout params are not WindowManager.LayoutParams, because the
 * flags then default to 0.
 */
internal fun View.isFlagSecure(): Boolean {
    val params = rootView.layoutParams as? WindowManager.LayoutParams
    val flags = params?.flags ?: 0
    return (flags and WindowManager.LayoutParams.FLAG_SECURE) != 0
}

@Composable
internal fun Popup(positionProvider: PopupPositionProvider, properties: PopupProperties, content: @Composable () -> Unit) {
    val parentComposition = rememberCompositionContext()
    // The content lambda is set only once, so reading this updated state lets it call the newest
    // content without rebuilding the layout.
    val currentContent by rememberUpdatedState(content)
    // rememberSaveable keeps the same id across saved-state restoration.
    val popupId = rememberSaveable { UUID.randomUUID() }
    val parentView = LocalView.current
    val density = LocalDensity.current
    val parentTag = LocalPopupTag.current
    val layoutDirection = LocalLayoutDirection.current

    val popupLayout =
        remember {
            PopupLayout(
                properties = properties,
                popupTag = parentTag,
                composeView = parentView,
                density = density,
                positionProvider = positionProvider,
                popupId = popupId,
            ).apply {
                setContent(parentComposition) { currentContent() }
            }
        }

    DisposableEffect(popupLayout) {
        popupLayout.show()
        // The parameters are applied right after show; the SideEffect below reapplies them after
        // every successful recomposition.
        popupLayout.updateParameters(properties, parentTag, layoutDirection)
        onDispose {
            popupLayout.dismiss()
        }
    }

    SideEffect {
        popupLayout.updateParameters(properties, parentTag, layoutDirection)
    }

    // Keyed on the provider, so a new provider instance is forwarded to the layout.
    DisposableEffect(positionProvider) {
        popupLayout.updatePositionProvider(positionProvider)
        onDispose {}
    }

    LaunchedEffect(popupLayout) {
        // Observation runs while the popup is in composition and is cancelled when it leaves.
        popupLayout.observePositionChanges()
    }

    // Empty layout that reports the parent's position and layout direction to the popup window
    Layout(
        content = {},
        modifier = Modifier.onGloballyPositioned { coordinates ->
            popupLayout.updateParentLayoutCoordinates(coordinates)
        }
    ) { _, _ ->
        popupLayout.parentLayoutDirection = layoutDirection
        // A zero size keeps the anchor from taking any space in the parent.
        layout(0, 0) {}
    }
}
