/*
 * Draws one category row: an optional lock icon before a single-line label whose size and weight
 * follow the text scale and selection.
 */
package app.core

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.cbplayer.wrplay.R
import androidx.compose.material3.Icon

@Composable
fun OsdCategoryItemContent(
    item: HeaderState,
    textScale: Float,
    isSelected: Boolean,
    isLocked: Boolean
) {
    val rowPadding = Modifier.padding(horizontal = 16.dp, vertical = 14.dp)

    Row(modifier = rowPadding) {
        if (isLocked) {
            // Shown only for locked items; its end padding keeps it apart from the label.
            Icon(
                imageVector = Lock,
                contentDescription = stringResource(R.string.common_locked_cd),
                modifier = Modifier.padding(end = 8.dp),
                tint = ColorPalette.iconTint
            )
        }

        Text(
            text = item.label(),
            color = ColorPalette.textColor,
            fontSize = (14f * textScale).sp,
            fontWeight = if (isSelected) FontWeight.Bold else FontWeight.Normal,
            modifier = Modifier.weight(1f),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )
    }
}
