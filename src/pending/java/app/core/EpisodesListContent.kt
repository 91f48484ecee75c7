/*
 * Builds the episode panel of a season view. It shows a heading that names the season when one is
 * selected, then either a centered empty-state message or a lazily composed list of EpisodeItem
 * rows. The caller owns the list state, focus state and coroutine scope, and each item receives
 * them unchanged alongside its own position. Click and focus callbacks are wrapped per item so the
 * caller receives the episode object itself rather than an index.
 */
package app.core

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import com.cbplayer.wrplay.R

import kotlinx.coroutines.CoroutineScope

/**
 * As a RowScope extension, it can only be called from inside a Row's content; being private limits
 * it to this file.
 */
@Composable
private fun RowScope.SeasonsAndEpisodesLayout(
    selectedSeason: Int?,
    episodesToDisplay: List<XtreamEpisode>,
    episodeListState: LazyListState,
    episodeProgressMap: Map<Int, WatchProgress>,
    onEpisodeSelected: (XtreamEpisode) -> Unit,
    onEpisodeFocused: (XtreamEpisode) -> Unit,
    episodeFocusState: EpisodeFocusState,
    onTabFocussed: () -> Unit,
    scope: CoroutineScope
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = 16.dp, vertical = 12.dp)
    ) {
        // With selectedSeason = 2, the formatted resource receives 2 as its argument. With null,
        // the plain label without a number is shown instead.
        val episodesLabel = if (selectedSeason != null) {
            stringResource(R.string.episodes_with_season, selectedSeason)
        } else {
            stringResource(R.string.episodes_label)
        }
        Text(
            episodesLabel,
            modifier = Modifier.padding(bottom = 12.dp),
            color = Color.White,
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.titleMedium
        )

        // An empty list shows a centered message instead of the LazyColumn, so episodeListState is
        // not attached to any list in that case.
        if (episodesToDisplay.isEmpty()) {
            Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.Center
            ) {
                Text(
                    stringResource(R.string.no_episodes_found),
                    color = Color.White.copy(alpha = 0.7f),
                    style = MaterialTheme.typography.bodyMedium
                )
            }
        } else {
            LazyColumn(
                modifier = Modifier.fillMaxSize(),
                state = episodeListState,
                verticalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                // Watch progress is looked up by episode.episodeNum, not by list index, so
                // filtering or reordering the list keeps progress matched. An episode with no map
                // entry gets null progress.
                itemsIndexed(episodesToDisplay) { index, episode ->
                    EpisodeItem(
                        episode = episode,
                        index = index,
                        watchProgress = episodeProgressMap[episode.episodeNum],
                        focusState = episodeFocusState,
                        listState = episodeListState,
                        scope = scope,
                        onClick = { onEpisodeSelected(episode) },
                        onFocused = { onEpisodeFocused(episode) },
                        onTabFocussed = onTabFocussed
                    )
                }
            }
        }
    }
}
