/*
 * Builds the sports agenda from SportsViewModel's state. A chip row of dates and championships
 * sits above two panes. Day chips load matches for a date key, championship chips filter, and
 * tapping a match both highlights it locally and asks the view model for its channels. The right
 * pane lists those channels, and tapping one records it in the view model and then hands it to
 * onPlayChannel. A separate securityBlocked flow sends the user away through onSecurityBlocked.
 * One panel image loader draws the background, team logos and channel icons.
 */
package com.torbevio.cbplayer.feature.sports

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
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
import app.core.LiveChannelContent
import app.core.SportsMatch
import coil.ImageLoader
import coil.compose.AsyncImage
import com.cbplayer.wrplay.R
import com.torbevio.cbplayer.core.ui.components.FocusCard
import com.torbevio.cbplayer.core.ui.components.ScreenBackground
import com.torbevio.cbplayer.core.ui.components.ScreenTopBar
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * The sports agenda: the matches of today or tomorrow, filtered by championship; a match shows the
 * channels that carry it, and a channel opens in the live player through [onPlayChannel].
 */
@Composable
fun SportsScreen(
    onBack: () -> Unit,
    onPlayChannel: (LiveChannelContent) -> Unit,
    onSecurityBlocked: () -> Unit,
    viewModel: SportsViewModel = hiltViewModel(),
) {
    val state by viewModel.uiState.collectAsState()
    val securityBlocked by viewModel.securityBlocked.collectAsState()
    val imageLoader: ImageLoader = viewModel.panelImageLoader

    // Keyed on the flag, so onSecurityBlocked runs once each time the flag becomes true. A false
    // value does nothing, and recomposition alone doesn't repeat the call.
    LaunchedEffect(securityBlocked) {
        if (securityBlocked) onSecurityBlocked()
    }

    // Recomputed on every recomposition, so the two chips follow the clock whenever the screen
    // redraws.
    val days = agendaDays()
    // Local highlight state kept next to the view model's selectMatch call. Because it is only
    // remembered, it starts as null again whenever the screen re-enters composition.
    var selectedMatch by remember { mutableStateOf<SportsMatch?>(null) }
    // Derived from the matches currently in state: blanks are dropped and duplicates keep their
    // first position. For example, ["Cup", "", "League", "Cup"] becomes ["Cup", "League"].
    val championships = state.sportsMatches.map { it.championship }.filter { it.isNotBlank() }.distinct()

    Box(modifier = Modifier.fillMaxSize()) {
        ScreenBackground(state.backgroundUrl, imageLoader, dim = 0.7f)
        Column(modifier = Modifier.fillMaxSize()) {
            ScreenTopBar(title = stringResource(R.string.sports_agenda_title), onBack = onBack) {
                IconButton(onClick = { viewModel.refresh() }) {
                    Icon(Icons.Filled.Refresh, contentDescription = stringResource(R.string.common_reload), tint = Color.White)
                }
            }
            // Day chips and championship chips share one horizontal row, with the days first.
            LazyRow(contentPadding = PaddingValues(horizontal = 24.dp), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                // Each pair is destructured: the key is passed to loadMatchesForDate and compared
                // with state.selectedDate to mark the chip, and the label is only displayed.
                items(days) { (key, label) ->
                    FocusCard(onClick = { viewModel.loadMatchesForDate(key) }, selected = state.selectedDate == key) {
                        Text(label, color = Color.White, modifier = Modifier.padding(horizontal = 14.dp, vertical = 8.dp))
                    }
                }
                items(championships) { championship ->
                    FocusCard(onClick = { viewModel.filterByChampionship(championship) }, selected = state.selectedChampionship == championship) {
                        Text(championship, color = Color.White, modifier = Modifier.padding(horizontal = 14.dp, vertical = 8.dp))
                    }
                }
            }
            Spacer(modifier = Modifier.height(8.dp))
            Row(modifier = Modifier.fillMaxSize().padding(horizontal = 24.dp)) {
                Box(modifier = Modifier.weight(1f).fillMaxHeight()) {
                    // Branch order matters. The spinner replaces the list only when loading with
                    // nothing to show, so during a reload the existing matches stay visible. An
                    // empty list that isn't loading shows the state message, or the default text
                    // when that message is null.
                    when {
                        state.isLoading && state.sportsMatches.isEmpty() ->
                            CircularProgressIndicator(color = Color.White, modifier = Modifier.align(Alignment.Center))
                        state.sportsMatches.isEmpty() ->
                            Text(state.message ?: stringResource(R.string.no_matches_found), color = Color.White.copy(alpha = 0.7f), modifier = Modifier.align(Alignment.Center))
                        else -> LazyColumn(contentPadding = PaddingValues(bottom = 24.dp)) {
                            items(state.sportsMatches) { match ->
                                MatchCard(match, imageLoader, selected = match == selectedMatch) {
                                    selectedMatch = match
                                    viewModel.selectMatch(match)
                                }
                            }
                        }
                    }
                }
                Spacer(modifier = Modifier.width(16.dp))
                // The channels that show the selected match
                LazyColumn(modifier = Modifier.width(320.dp).fillMaxHeight(), contentPadding = PaddingValues(bottom = 24.dp)) {
                    // While channels load, the spinner is the first item, above any channels
                    // already in state.matches.
                    if (state.isLoadingChannels) {
                        item { CircularProgressIndicator(color = Color.White, modifier = Modifier.padding(16.dp)) }
                    }
                    // LazyColumn keys must be unique within the list, so every channel needs a
                    // distinct streamId. The key also keeps each item's state attached to its
                    // channel when the list changes.
                    items(state.matches, key = { it.streamId }) { channel ->
                        FocusCard(
                            onClick = {
                                viewModel.selectChannel(channel)
                                onPlayChannel(channel)
                            },
                            selected = channel.streamId == state.selectedChannel?.streamId,
                            modifier = Modifier.fillMaxWidth().padding(vertical = 3.dp),
                        ) {
                            Row(modifier = Modifier.padding(10.dp), verticalAlignment = Alignment.CenterVertically) {
                                AsyncImage(model = channel.streamIcon, contentDescription = null, imageLoader = imageLoader, modifier = Modifier.size(36.dp))
                                Spacer(modifier = Modifier.width(10.dp))
                                // A null channel name shows as empty text, and long names are cut
                                // to one line with an ellipsis.
                                Text(channel.name.orEmpty(), color = Color.White, maxLines = 1, overflow = TextOverflow.Ellipsis)
                            }
                        }
                    }
                }
            }
        }
    }
}

/** One match: time, championship, the two teams with their logos, and the channels. */
@Composable
private fun MatchCard(match: SportsMatch, imageLoader: ImageLoader, selected: Boolean, onClick: () -> Unit) {
    // The whole card is one focus target; its selected flag and click come from the match list.
    FocusCard(onClick = onClick, selected = selected, modifier = Modifier.fillMaxWidth().padding(vertical = 4.dp)) {
        Column(modifier = Modifier.padding(12.dp)) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(match.time, color = AccentPrimary, fontWeight = FontWeight.Bold, fontSize = 15.sp)
                Spacer(modifier = Modifier.width(12.dp))
                Text(match.championship, color = Color.White.copy(alpha = 0.7f), fontSize = 13.sp, maxLines = 1, overflow = TextOverflow.Ellipsis)
            }
            Spacer(modifier = Modifier.height(6.dp))
            Row(verticalAlignment = Alignment.CenterVertically) {
                AsyncImage(model = match.homeTeamLogoUrl, contentDescription = null, imageLoader = imageLoader, modifier = Modifier.size(28.dp))
                Spacer(modifier = Modifier.width(8.dp))
                Text(match.homeTeam, color = Color.White, fontSize = 16.sp, fontWeight = FontWeight.SemiBold)
                Text("  ${stringResource(R.string.vs_label)}  ", color = Color.White.copy(alpha = 0.6f))
                Text(match.awayTeam, color = Color.White, fontSize = 16.sp, fontWeight = FontWeight.SemiBold)
                Spacer(modifier = Modifier.width(8.dp))
                AsyncImage(model = match.awayTeamLogoUrl, contentDescription = null, imageLoader = imageLoader, modifier = Modifier.size(28.dp))
            }
            // Drawn only when the match lists channels. The names are joined with bullets, so
            // ["A", "B"] shows "A • B", cut to one line.
            if (match.channels.isNotEmpty()) {
                Spacer(modifier = Modifier.height(4.dp))
                Text(match.channels.joinToString(" • "), color = Color.White.copy(alpha = 0.6f), fontSize = 12.sp, maxLines = 1, overflow = TextOverflow.Ellipsis)
            }
        }
    }
}

/** Today and tomorrow as agenda days: the date key the view model loads and the label shown. */
@Composable
private fun agendaDays(): List<Pair<String, String>> {
    // The key uses Locale.US so its digits and pattern stay the same on any device language, since
    // the view model compares and loads by it. The label uses the device locale.
    val key = SimpleDateFormat("yyyy-MM-dd", Locale.US)
    val label = SimpleDateFormat("dd/MM", Locale.getDefault())
    val today = Date()
    // Calendar.add carries into the month and year, so the day after the last day of December is
    // the first of January of the next year.
    val tomorrow = Calendar.getInstance().apply { add(Calendar.DAY_OF_YEAR, 1) }.time
    // The list order is the chip order: today first, then tomorrow.
    return listOf(
        key.format(today) to stringResource(R.string.today_with_date, label.format(today)),
        key.format(tomorrow) to stringResource(R.string.tomorrow_with_date, label.format(tomorrow)),
    )
}
