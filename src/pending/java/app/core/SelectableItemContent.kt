/*
 * Adds one card per EPG program to a lazy list. Each card keeps its own focus flag, which chooses
 * its border width, border colour and container colour. A click passes that program to
 * actions.onProgramSelected.
 */
package app.core

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Selectable items in the catchup list
 * - Single click/OK selects the program
 */
internal fun LazyListScope.selectableItems(
    programs: List<EpgProgram>,
    actions: CatchupActions,
    itemHeight: Dp
) {
    // No item key is given, so cards are identified by position. The remembered focus flag is
    // recreated only when the item.id at that slot changes.
    items(programs) { item ->
        // Focus state keyed by item.id
        var isFocused by remember(item.id) { mutableStateOf(false) }

        // onFocusChange updates isFocused, and the next recomposition swaps between a 2.dp focused
        // border and a 0.dp unfocused one.
        Card(
            modifier = Modifier
                .fillMaxWidth()
                .applyFocusModifier(
                    onFocusChange = { isFocused = it },
                    isTV = true,
                    null
                )
                .clickable { actions.onProgramSelected(item) }
                .border(
                    width = if (isFocused) 2.dp else 0.dp,
                    color = if (isFocused) FocusedBorderColor else UnfocusedBorderColor,
                    shape = RoundedCornerShape(8)
                ),
            colors = CardDefaults.cardColors(
                containerColor = if (isFocused) {
                    // Focused: theme color, semi-transparent
                    MaterialTheme.colorScheme.primary.copy(alpha = 0.45f)
                } else {
                    // Unfocused cards use UnfocusedItemColor at 0.4 alpha, against 0.45 for the
                    // focused primary colour.
                    UnfocusedItemColor.copy(alpha = 0.4f)
                }
            )
        ) {
            // The card body is drawn by SelectableItemContent, which receives the same itemHeight
            // for every program.
            SelectableItemContent(item, itemHeight)
        }
    }
}
