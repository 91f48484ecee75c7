/*
 * Draws one program card as a fixed-height, vertically centred column of up to three lines: a
 * dimmed time range, a single-line title, and an accent-coloured badge shown only for the airing
 * program.
 */
package app.core

import androidx.compose.foundation.layout.Arrangement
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
    // Only the exact value 1 counts as on air. Any other value gives a normal-weight title and no
    // badge.
    val nowPlaying = item.nowPlaying == 1
    Column(
        modifier = Modifier.fillMaxWidth().height(itemHeight).padding(horizontal = 12.dp, vertical = 8.dp),
        verticalArrangement = Arrangement.Center,
    ) {
        // takeLast(8).take(5) keeps the hour and minute of a string ending in HH:mm:ss; for
        // example, "... 20:30:00" gives "20:30". A string of 5 to 8 characters is cut from its own
        // end first.
        Text(
            "${item.startTime.takeLast(8).take(5)} - ${item.endTime.takeLast(8).take(5)}",
            color = Color.White.copy(alpha = 0.7f),
            fontSize = 12.sp,
        )
        // A null decoded title shows as an empty line, so the card keeps its layout.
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
