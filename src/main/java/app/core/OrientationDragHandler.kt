/*
 * Takes the drag offset's y component for vertical orientation and its x component otherwise, then
 * passes that single value and the caller's scope to the stored callback.
 */
package app.core

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.ui.geometry.Offset
import kotlinx.coroutines.CoroutineScope

class OrientationDragHandler(
    val onDrag: suspend (CoroutineScope, Float) -> Unit,
    val orientation: Orientation,
) {
    suspend fun invoke(scope: CoroutineScope, offset: Offset) {
        val value: Float = if (orientation == Orientation.Vertical) offset.y else offset.x
        onDrag(scope, value)
    }
}
