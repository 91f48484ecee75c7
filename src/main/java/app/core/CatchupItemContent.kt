package app.core

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.cbplayer.wrplay.R

/**
 * Content of one card of the catchup program list (selectableItems): start and end time, the
 * decoded title and, for the program on air, the live badge; every card is [itemHeight] tall.
 * Same look as the program rows of LiveTVScreen.kt.
 */
@Composable
fun SelectableItemContent(item: EpgProgram, itemHeight: Dp) {
    val nowPlaying = item.nowPlaying == 1
    Column(
        modifier = Modifier.fillMaxWidth().height(itemHeight).padding(horizontal = 12.dp, vertical = 8.dp),
        verticalArrangement = Arrangement.Center,
    ) {
        Text(
            "${item.startTime.takeLast(8).take(5)} - ${item.endTime.takeLast(8).take(5)}",
            color = Color.White.copy(alpha = 0.7f),
            fontSize = 12.sp,
        )
        Text(
            item.decodedTitle.orEmpty(),
            color = Color.White,
            fontSize = 14.sp,
            fontWeight = if (nowPlaying) FontWeight.Bold else FontWeight.Normal,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
        )
        if (nowPlaying) Text(stringResource(R.string.live_badge), color = AccentPrimary, fontSize = 11.sp)
    }
}

/**
 * One card of the catchup program list (selectableItems): fills the width, shows a 2 dp border and
 * the primary tint while focused, and a click or OK selects the program through [onSelect]. The
 * height is [itemHeight] in dp (a plain Float so Java item lambdas can call it).
 */
@Composable
fun selectableProgramCard(item: EpgProgram, onSelect: (EpgProgram) -> Any?, itemHeight: Float) {
    var isFocused by remember(item.programId) { mutableStateOf(false) }
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .onFocusChanged { isFocused = it.isFocused }
            .clickable { onSelect(item) }
            .border(
                width = if (isFocused) 2.dp else 0.dp,
                color = if (isFocused) Color.White else Color.Transparent,
                shape = RoundedCornerShape(8),
            ),
        colors = CardDefaults.cardColors(
            containerColor = if (isFocused) MaterialTheme.colorScheme.primary.copy(alpha = 0.45f) else Color.DarkGray.copy(alpha = 0.4f),
        ),
    ) {
        SelectableItemContent(item, itemHeight.dp)
    }
}
