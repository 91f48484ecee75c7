/*
 * Shows the details page of one title and turns one-shot flags from the view model into
 * navigation. The screen collects uiState and hands the incoming content to the view model once
 * per item. Three LaunchedEffects react to navigateToPlayer, playTrailer and showEpisodes, and
 * each resets its flag through the view model as it fires, so a later recomposition does not
 * repeat the action. What is drawn prefers the fetched tmdbDetails, then the view model's content,
 * then the argument. Buttons only call view model methods, and the season dialog and
 * formatPosition are private helpers used only here.
 */
package com.torbevio.cbplayer.feature.details

import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.material.icons.filled.FavoriteBorder
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import app.core.TrendingContent
import com.cbplayer.wrplay.R
import com.torbevio.cbplayer.core.ui.components.FocusCard
import com.torbevio.cbplayer.core.ui.components.ScreenBackground
import com.torbevio.cbplayer.core.ui.components.ScreenTopBar

/**
 * The details of a movie or a series: backdrop, title, year, rating, age rating, overview, and the
 * actions: play (or resume), watch from the beginning, favourite, trailer, and for a series the
 * episodes and the season choice. When the view model asks for the player, [onPlay] gets the
 * content to play, the start position and whether to start over; [onEpisodes] opens the episode
 * selection; the trailer opens in the app that shows its address.
 */
@Composable
fun ContentDetailsScreen(
    content: TrendingContent,
    onBack: () -> Unit,
    onPlay: (content: TrendingContent, startPositionMs: Long, startFromBeginning: Boolean) -> Unit,
    onEpisodes: (TrendingContent) -> Unit,
    viewModel: ContentDetailsViewModel = hiltViewModel(),
) {
    // Every read of state below comes from this value. Each new emission recomposes the screen and
    // restarts any LaunchedEffect whose key changed.
    val state by viewModel.uiState.collectAsState()

    // The effect is keyed on content, so the view model is told again only when a different item
    // is passed in, not on every recomposition.
    LaunchedEffect(content) {
        viewModel.selectContent(content)
    }
    // The effect is keyed on the flag and restarts whenever it changes. The if drops the run that
    // happens when the flag goes back to false.
    LaunchedEffect(state.navigateToPlayer) {
        if (state.navigateToPlayer) {
            // Content pending in the view model comes first, then the loaded content, then the
            // argument. The pending item is consumed here, so a later navigation does not replay
            // it.
            val toPlay = viewModel.consumePendingContent() ?: state.content ?: content
            val entry = state.resumeEntry
            // The saved position is used only when an entry exists, start-over was not asked for
            // and the entry is not completed. For example, an unfinished entry at 754000 ms starts
            // at 754000, while a completed entry or startFromBeginning starts at 0.
            val start = if (entry != null && !state.startFromBeginning && !entry.completed) entry.positionMs else 0L
            viewModel.onNavigationHandled()
            onPlay(toPlay, start, state.startFromBeginning)
        }
    }
    val context = LocalContext.current
    // The effect is keyed on playTrailer and acts only when the flag is set and a trailer URL
    // exists. It clears the playback state before starting any activity.
    LaunchedEffect(state.playTrailer) {
        val url = state.trailerUrl
        if (state.playTrailer && url != null) {
            viewModel.clearPlaybackState()
            // The trailer opens in the app that shows its address (a VIEW intent, else a browsable one).
            try {
                context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
            } catch (e: Exception) {
                // If this second attempt also throws, for example when no activity handles the
                // address, runCatching swallows the error and the screen stays as it is.
                runCatching { context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)).addCategory(Intent.CATEGORY_BROWSABLE)) }
            }
        }
    }
    // This uses the same onNavigationHandled reset as the player effect. The episode list gets the
    // loaded content, or the argument while none is loaded.
    LaunchedEffect(state.showEpisodes) {
        if (state.showEpisodes) {
            viewModel.onNavigationHandled()
            onEpisodes(state.content ?: content)
        }
    }

    // Falling back through three sources lets the page draw the passed item before any details
    // have loaded.
    val shown = state.tmdbDetails ?: state.content ?: content
    // Only a mediaType of exactly "tv" counts as a series. It switches the top bar title and adds
    // the episode and season buttons.
    val isSeries = shown.mediaType == "tv"
    Box(modifier = Modifier.fillMaxSize()) {
        // The backdrop is used when present, otherwise the poster, drawn under a 0.65 dim with the
        // panel image loader.
        ScreenBackground(shown.backdropUrl ?: shown.posterUrl, viewModel.panelImageLoader, dim = 0.65f)
        Column(modifier = Modifier.fillMaxSize()) {
            ScreenTopBar(title = stringResource(if (isSeries) R.string.content_type_series else R.string.content_type_movie), onBack = onBack) {
                IconButton(onClick = { viewModel.toggleFavoriteForContent() }) {
                    Icon(
                        if (state.isFavorite) Icons.Filled.Favorite else Icons.Filled.FavoriteBorder,
                        contentDescription = stringResource(if (state.isFavorite) R.string.remove_from_favorites_cd else R.string.add_to_favorites_cd),
                        tint = Color.White,
                    )
                }
            }
            Column(
                modifier = Modifier.padding(horizontal = 48.dp, vertical = 16.dp).widthIn(max = 760.dp).verticalScroll(rememberScrollState()),
            ) {
                Text(shown.title, color = Color.White, fontSize = 36.sp, fontWeight = FontWeight.Bold)
                Spacer(modifier = Modifier.height(8.dp))
                // Missing parts drop out of the joined line. For example, year 2021, rating 7.46
                // and no age rating give "2021  •  ★ 7.5", with the decimal mark depending on the
                // default locale. A rating of 0 or less is left out.
                val meta = listOfNotNull(
                    shown.releaseYear?.toString(),
                    if (shown.rating > 0) "★ %.1f".format(shown.rating) else null,
                    state.ageRating?.label,
                ).joinToString("  •  ")
                // With no year, no positive rating and no age rating, the joined string is empty
                // and the line is not drawn.
                if (meta.isNotEmpty()) Text(meta, color = Color.White.copy(alpha = 0.8f), fontSize = 15.sp)
                Spacer(modifier = Modifier.height(12.dp))
                val overview = shown.overview
                // A null or blank overview shows the fallback text instead.
                Text(
                    if (overview.isNullOrBlank()) stringResource(R.string.cache_details_fallback_overview) else overview,
                    color = Color.White.copy(alpha = 0.9f),
                    fontSize = 16.sp,
                    lineHeight = 22.sp,
                )
                Spacer(modifier = Modifier.height(20.dp))
                // While loading, the progress indicator replaces the whole action row.
                if (state.loading) {
                    CircularProgressIndicator(color = Color.White)
                } else {
                    Row(horizontalArrangement = Arrangement.spacedBy(12.dp), verticalAlignment = Alignment.CenterVertically) {
                        Button(onClick = { viewModel.onPlayClicked() }) {
                            val entry = state.resumeEntry
                            // The label shows the stopped-at position and the duration only when
                            // canResume is set and an entry exists. Otherwise it shows the plain
                            // play label.
                            Text(
                                if (state.canResume && entry != null) {
                                    stringResource(R.string.resume_stopped_at, formatPosition(entry.positionMs), formatPosition(entry.durationMs))
                                } else {
                                    stringResource(R.string.play_button)
                                },
                            )
                        }
                        // The continue button appears only while resuming is possible, and it
                        // calls applyPlaybackResume rather than onPlayClicked.
                        if (state.canResume) {
                            OutlinedButton(onClick = { viewModel.applyPlaybackResume() }) {
                                Text(stringResource(R.string.continue_button), color = Color.White)
                            }
                        }
                        OutlinedButton(onClick = { viewModel.refreshStreams() }) {
                            Text(stringResource(R.string.trailer_label), color = Color.White)
                        }
                        // The episode and season buttons exist only for a series. The season
                        // button names the selected season once one is set, and otherwise shows
                        // the generic seasons label.
                        if (isSeries) {
                            OutlinedButton(onClick = { viewModel.openEpisodes() }) {
                                Text(stringResource(R.string.episodes_label), color = Color.White)
                            }
                            OutlinedButton(onClick = { viewModel.loadSeasons() }) {
                                Text(
                                    state.selectedSeason?.let { stringResource(R.string.episodes_with_season, it) }
                                        ?: stringResource(R.string.seasons_label),
                                    color = Color.White,
                                )
                            }
                        }
                    }
                }
                val error = state.error
                // A null error and a blank error both hide the message box.
                if (!error.isNullOrBlank()) {
                    Spacer(modifier = Modifier.height(12.dp))
                    Text(error, color = Color.White, modifier = Modifier.background(Color(0xCCB91C1C), RoundedCornerShape(8.dp)).padding(12.dp))
                }
            }
        }

        // The dialog sits in the outer Box, over the whole page, while showSeasonSelector is set.
        // Choosing a season and dismissing the dialog both go back through the view model.
        if (state.showSeasonSelector) {
            SeasonSelectionDialog(
                seasons = state.seasons,
                selected = state.selectedSeason,
                onSelect = { viewModel.selectSeason(it) },
                onDismiss = { viewModel.dismissSeasonSelector() },
            )
        }
    }
}

/** The list of seasons of a series; picking one selects it. */
@Composable
private fun SeasonSelectionDialog(seasons: List<Int>, selected: Int?, onSelect: (Int) -> Unit, onDismiss: () -> Unit) {
    // Tapping outside and the close button both call onDismiss. Picking a season only calls
    // onSelect, so whether the dialog closes depends on the state the view model sets.
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text(stringResource(R.string.select_season_title)) },
        text = {
            LazyColumn(modifier = Modifier.height(320.dp)) {
                // The season equal to selected is highlighted. When selected is null, no season is
                // highlighted.
                items(seasons) { season ->
                    FocusCard(onClick = { onSelect(season) }, selected = season == selected, modifier = Modifier.padding(vertical = 3.dp)) {
                        Text(
                            stringResource(R.string.episodes_with_season, season),
                            color = Color.White,
                            modifier = Modifier.padding(horizontal = 16.dp, vertical = 10.dp).width(240.dp),
                        )
                    }
                }
            }
        },
        confirmButton = {
            TextButton(onClick = onDismiss) { Text(stringResource(R.string.common_close)) }
        },
    )
}

/** A position as minutes and seconds (or hours, minutes and seconds), e.g. 1:02:05 or 12:30. */
private fun formatPosition(positionMs: Long): String {
    // Milliseconds are truncated to whole seconds. For example, 3725400 ms becomes 3725 s, which
    // is 1 h, 2 min and 5 s, shown as 1:02:05. 750000 ms gives 12:30.
    val total = positionMs / 1000
    val h = total / 3600
    val m = (total % 3600) / 60
    val s = total % 60
    // Hours appear only for at least one whole hour. Minutes are padded to two digits only in the
    // long form.
    return if (h > 0) "%d:%02d:%02d".format(h, m, s) else "%d:%02d".format(m, s)
}
