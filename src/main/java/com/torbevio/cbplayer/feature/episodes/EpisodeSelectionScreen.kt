/*
 * Shows the episodes of one series and starts playback of the chosen episode. The view model is
 * handed the content once per item. Its uiState then supplies seriesInfo with episodes keyed by
 * season text, the selected season, loading and error state, and watch progress keyed by episode
 * id. The season list and the visible episodes are derived from that state on each recomposition.
 * A click copies the series content with the episode attached and passes it to onPlayEpisode with
 * a start position.
 */
package com.torbevio.cbplayer.feature.episodes

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import app.core.AccentPrimary
import app.core.AppColors
import app.core.TrendingContent
import app.core.WatchProgress
import app.core.XtreamEpisode
import com.cbplayer.wrplay.R
import com.torbevio.cbplayer.core.ui.components.FocusCard
import com.torbevio.cbplayer.core.ui.components.ScreenTopBar

/**
 * The episodes of a series: the series header, its seasons, and the episodes of the selected
 * season with their watch progress. Picking an episode plays it through [onPlayEpisode], with the
 * series content carrying the episode and the saved position to resume from.
 */
@Composable
fun EpisodeSelectionScreen(
    content: TrendingContent,
    onBack: () -> Unit,
    onPlayEpisode: (content: TrendingContent, startPositionMs: Long) -> Unit,
    viewModel: EpisodeSelectionViewModel = hiltViewModel(),
) {
    val state by viewModel.uiState.collectAsState()

    // The effect is keyed on content, so a series is loaded again only when the argument changes.
    LaunchedEffect(content) {
        viewModel.handleContent(content)
    }

    val episodesBySeason = state.seriesInfo?.episodes.orEmpty()
    // Season keys are strings. Keys that are not integers are dropped and the rest are sorted
    // numerically, so keys "10", "2" and "x" give [2, 10].
    val seasons = episodesBySeason.keys.mapNotNull { it.toIntOrNull() }.sorted()
    // With no season picked yet, the lowest season is shown. With no seasons at all, season stays
    // null and the episode list is empty.
    val season = state.selectedSeason ?: seasons.firstOrNull()
    // Episodes are found by turning the season number back into its string key, so season 2 reads
    // the key "2".
    val episodes = season?.let { episodesBySeason[it.toString()] }.orEmpty()

    Box(modifier = Modifier.fillMaxSize().background(Color(0xFF0A0A0F))) {
        Column(modifier = Modifier.fillMaxSize()) {
            ScreenTopBar(title = content.title, onBack = onBack)
            SeriesHeader(content)
            LazyRow(
                contentPadding = PaddingValues(horizontal = 32.dp, vertical = 8.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                // The chip equal to the effective season is highlighted, including the lowest
                // season shown by default before any selection.
                items(seasons) { number ->
                    FocusCard(onClick = { viewModel.selectSeason(number) }, selected = number == season) {
                        Text(
                            stringResource(R.string.episodes_with_season, number),
                            color = Color.White,
                            modifier = Modifier.padding(horizontal = 14.dp, vertical = 8.dp),
                        )
                    }
                }
            }
            when {
                // The order of the branches matters: loading hides both the error and the list,
                // and an error hides the empty message.
                state.isLoading -> Box(modifier = Modifier.fillMaxWidth().padding(32.dp), contentAlignment = Alignment.Center) {
                    CircularProgressIndicator(color = Color.White)
                }
                state.errorMessage != null -> Text(state.errorMessage.orEmpty(), color = Color.White, modifier = Modifier.padding(32.dp))
                episodes.isEmpty() -> Text(stringResource(R.string.no_episodes_found), color = Color.White.copy(alpha = 0.7f), modifier = Modifier.padding(32.dp))
                else -> LazyColumn(contentPadding = PaddingValues(horizontal = 32.dp, vertical = 8.dp)) {
                    // Episode ids serve as the lazy list keys, so they must be unique within a
                    // season.
                    items(episodes, key = { it.id }) { episode ->
                        val progress = state.episodeProgress[episode.id]
                        // A watched episode is kept at its full length in the history; it plays
                        // again from the start.
                        val watched = progress?.total?.let { it > 0 && progress.position >= it } == true
                        EpisodeItem(episode, progress, watched) {
                            // The copy forces mediaType "tv" and carries the episode in
                            // xtreamContent. A watched episode, or one with no progress, starts at
                            // 0. Otherwise it resumes at the saved position: position 600000 of
                            // total 2400000 resumes at 600000, and a total of 0 or null never
                            // counts as watched.
                            onPlayEpisode(content.copy(mediaType = "tv", xtreamContent = episode), if (watched) 0L else progress?.position ?: 0L)
                        }
                    }
                }
            }
        }
    }
}

/** The series title and overview above the seasons. */
@Composable
private fun SeriesHeader(content: TrendingContent) {
    // The overview is skipped when null or blank and is cut to three lines with an ellipsis. The
    // episodes heading is always shown.
    Column(modifier = Modifier.padding(horizontal = 32.dp)) {
        val overview = content.overview
        if (!overview.isNullOrBlank()) {
            Text(overview, color = Color.White.copy(alpha = 0.8f), fontSize = 14.sp, maxLines = 3, overflow = TextOverflow.Ellipsis)
        }
        Spacer(modifier = Modifier.height(8.dp))
        Text(stringResource(R.string.episodes_label), color = Color.White, fontSize = 20.sp, fontWeight = FontWeight.Bold)
    }
}

/** One episode: number and title, duration, and how much of it was watched, or its watched badge. */
@Composable
private fun EpisodeItem(episode: XtreamEpisode, progress: WatchProgress?, watched: Boolean, onClick: () -> Unit) {
    FocusCard(onClick = onClick, modifier = Modifier.fillMaxWidth().padding(vertical = 4.dp)) {
        Column(modifier = Modifier.padding(12.dp)) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // The episode number is padded to two digits, so 3 becomes E03. The title takes
                // the remaining width of the row and is cut to one line.
                Text("E%02d".format(episode.episodeNum), color = AccentPrimary, fontSize = 15.sp, fontWeight = FontWeight.Bold)
                Spacer(modifier = Modifier.width(12.dp))
                Text(episode.title, color = Color.White, fontSize = 15.sp, maxLines = 1, overflow = TextOverflow.Ellipsis, modifier = Modifier.weight(1f))
                // The duration text is shown as given and is omitted when null or blank.
                val duration = episode.info?.duration
                if (!duration.isNullOrBlank()) {
                    Text(duration, color = Color.White.copy(alpha = 0.6f), fontSize = 13.sp)
                }
                if (watched) {
                    Spacer(modifier = Modifier.width(8.dp))
                    Text(
                        stringResource(R.string.watched_badge), color = Color.White, fontSize = 11.sp,
                        modifier = Modifier.background(AppColors.green, RoundedCornerShape(4.dp)).padding(horizontal = 6.dp, vertical = 2.dp),
                    )
                }
            }
            val total = progress?.total
            // The bar appears only for a known positive total on an unwatched episode, so it never
            // sits next to the watched badge. The fraction is clamped to the range 0 to 1, so 1200
            // of 2400 fills exactly half.
            if (progress != null && total != null && total > 0 && !watched) {
                Spacer(modifier = Modifier.height(6.dp))
                LinearProgressIndicator(
                    progress = { (progress.position.toFloat() / total).coerceIn(0f, 1f) },
                    modifier = Modifier.fillMaxWidth(),
                    color = AccentPrimary,
                )
            }
        }
    }
}
