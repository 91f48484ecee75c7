/*
 * Supplies lazy list item builders for a player options sheet: one row per display option, and two
 * variants of a focusable track card. A display option counts as selected when its name matches
 * the selected name, ignoring case in the root locale, and a tap forwards the option and the sheet
 * state to the controller. Each track card keeps its own focus flag, which tvFocusable updates.
 * Focus draws a 2 dp translucent primary border and takes precedence over selection when the
 * background colour is chosen. The callback variant reports clicks through lambdas, while the
 * controller variant ignores clicks on the already selected track and hands label actions to a
 * separate content controller.
 */
package app.core

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import java.util.Locale

/**
 * List items for the display options; the current option is matched by name, ignoring case.
 */
internal fun LazyListScope.displayOptionItems(
    options: List<DisplayOption>,
    selectedName: String,
    controller: OptionsController,
    sheetState: OptionsSheetState
) {
    items(options) { option ->
        val isSelected = option.name.lowercase(Locale.ROOT) == selectedName.lowercase(Locale.ROOT)
        OptionRow(option, isSelected, { controller.onOptionSelected(option, sheetState) })
    }
}

/**
 * List items for tracks: a card that shows a border while focused and a highlight when selected.
 */
internal fun LazyListScope.trackItems(
    tracks: List<TrackOption>,
    selectedId: String?,
    onTrackSelected: (TrackOption) -> Unit,
    onTrackAction: (TrackOption) -> Unit
) {
    items(tracks) { track ->
        val isSelected = track.id == selectedId
        // The focus flag is remembered inside each item, so it is kept per track and starts as
        // false when an item enters composition.
        val isFocused = remember { mutableStateOf(false) }
        val borderWidth = if (isFocused.value) 2.dp else 0.dp
        val borderColor = if (isFocused.value) {
            MaterialTheme.colorScheme.primary.copy(alpha = 0.5f)
        } else {
            Color.Transparent
        }
        val cornerRadius = 8.dp
        val modifier = Modifier
            .fillMaxWidth()
            .border(borderWidth, borderColor, RoundedCornerShape(cornerRadius))
            .tvFocusable({ focused -> isFocused.value = focused }, true, null)
            .clickable { onTrackSelected(track) }
        // A focused card uses primary at 0.3 alpha even when it is also the selected track. An
        // unfocused selected card uses the accent colour at 0.2 alpha, and every other card uses
        // white at 0.05 alpha.
        val containerColor = if (isFocused.value) {
            MaterialTheme.colorScheme.primary.copy(alpha = 0.3f)
        } else if (isSelected) {
            accentColor().copy(alpha = 0.2f)
        } else {
            Color.White.copy(alpha = 0.05f)
        }
        Card(
            modifier = modifier,
            shape = RoundedCornerShape(cornerRadius),
            colors = trackCardColors(containerColor)
        ) {
            TrackOptionLabel(track, isSelected, onTrackAction)
        }
    }
}

/**
 * Same as [trackItems], but driven by a controller; the selected track cannot be clicked again.
 */
internal fun LazyListScope.controllerTrackItems(
    tracks: List<TrackOption>,
    selectedId: String?,
    controller: OptionsController,
    contentController: OptionsController
) {
    // A null selectedId leaves no track selected. The selected track's card can still take focus,
    // but clicking it does nothing.
    items(tracks) { track ->
        val isSelected = track.id == selectedId
        val isFocused = remember { mutableStateOf(false) }
        val borderWidth = if (isFocused.value) 2.dp else 0.dp
        val borderColor = if (isFocused.value) {
            MaterialTheme.colorScheme.primary.copy(alpha = 0.5f)
        } else {
            Color.Transparent
        }
        val cornerRadius = 8.dp
        val modifier = Modifier
            .fillMaxWidth()
            .border(borderWidth, borderColor, RoundedCornerShape(cornerRadius))
            .tvFocusable({ focused -> isFocused.value = focused }, true, null)
            .clickable(enabled = !isSelected) { controller.onTrackSelected(track) }
        val containerColor = if (isFocused.value) {
            MaterialTheme.colorScheme.primary.copy(alpha = 0.3f)
        } else if (isSelected) {
            accentColor().copy(alpha = 0.2f)
        } else {
            Color.White.copy(alpha = 0.05f)
        }
        Card(
            modifier = modifier,
            shape = RoundedCornerShape(cornerRadius),
            colors = trackCardColors(containerColor)
        ) {
            ControlledTrackLabel(track, isSelected, contentController)
        }
    }
}
