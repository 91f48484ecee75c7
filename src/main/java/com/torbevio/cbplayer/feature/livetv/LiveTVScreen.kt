/*
 * Builds the Live TV screen from one snapshot of LiveTVViewModel's state, in three panes side by
 * side: categories, channels and the selected channel's guide. Every click goes back to the view
 * model (select a category or channel, pick a guide day, unlock with the PIN, reload), and the new
 * state draws the screen again. Channels play through the local play lambda, which picks between
 * the shared live player and the caller's onPlayChannel. A channel needs two clicks to play: the
 * first selects it and fills the guide pane, the second plays it. The error banner and the PIN
 * dialog are drawn last so they sit above the panes.
 */
package com.torbevio.cbplayer.feature.livetv

import androidx.compose.foundation.background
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
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Home
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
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
import app.core.ChannelLoadAction
import app.core.EpgProgram
import app.core.LiveCategory
import app.core.LiveChannelContent
import app.core.LiveTVLambda
import coil.ImageLoader
import coil.compose.AsyncImage
import com.cbplayer.wrplay.R
import com.torbevio.cbplayer.core.ui.components.CategoryRow
import com.torbevio.cbplayer.core.ui.components.FocusCard
import com.torbevio.cbplayer.core.ui.components.PinPromptDialog
import com.torbevio.cbplayer.core.ui.components.ScreenBackground
import com.torbevio.cbplayer.core.ui.components.ScreenTopBar
import com.torbevio.cbplayer.core.ui.components.SearchField
import com.torbevio.cbplayer.feature.player.live.LivePlayerViewModel

/**
 * Live TV: the categories (locked ones behind the parental PIN), the channels of the selected
 * category or of the search, and the selected channel's guide with its catch-up days.
 *
 * With the live player view model [vm] the screen plays a channel in it and raises the player over
 * itself through [onToggleOverlay] ([showUi] tells whether the overlay is up); without one, a
 * channel opens in the classic live player through [onPlayChannel]. [onNavigate] goes back to the
 * dashboard.
 */
@Composable
fun LiveTVScreen(
    onBack: () -> Unit,
    onToggleOverlay: () -> Unit,
    onNavigate: () -> Unit,
    vm: LivePlayerViewModel?,
    showUi: Boolean,
    onOpenSeries: () -> Unit = {},
    onPlayChannel: (LiveChannelContent, String?) -> Unit = { _, _ -> },
    viewModel: LiveTVViewModel = hiltViewModel(),
) {
    // collectAsState recomposes the screen on each state the view model publishes; everything
    // below reads this one value, so the panes always agree with each other.
    val state by viewModel.uiState.collectAsState()
    // One image loader is shared by the background and every channel logo, so they all go through
    // the same loader.
    val imageLoader: ImageLoader = viewModel.panelImageLoader

    // The state holds the categories without their element type, so they are read as LiveCategory
    // here; a null list counts as empty, which leaves only the spinner or nothing in the column.
    @Suppress("UNCHECKED_CAST")
    val categories = (state.categories as List<LiveCategory>?).orEmpty()
    // A non-blank query swaps the category's channels for the search results; the list can stay
    // null, and the channel column treats null like empty.
    @Suppress("UNCHECKED_CAST")
    val channels = (if (state.searchQuery.isNullOrBlank()) state.channels else state.searchResults) as List<LiveChannelContent>?
    // The guide of the chosen day (all of it until a day is chosen).
    val programs = viewModel.programsOfSelectedDay()
    // Read as Set<*> so contains accepts the category id whatever its declared type; a null set
    // means no category is locked.
    val locked: Set<*> = state.lockedCategoryIds ?: emptySet<String>()
    // A channel row's long press: adds the channel to the favourites or takes it out.
    val channelInfo = remember(viewModel) { LiveTVLambda(viewModel, 1) }

    // Plays a channel (or, with a url, a catch-up program of it) in the shared live player when
    // there is one, else in the classic live player.
    val play: (LiveChannelContent, String?) -> Unit = { channel, url ->
        if (vm != null) {
            // A catch-up programme's address plays as it is (ChannelLoadAction: LivePlayerViewModel.load).
            if (url != null) ChannelLoadAction(vm, channel, 0).invoke(url, channel.name) else vm.playChannel(channel)
            // onToggleOverlay flips the overlay, so it is called only while the overlay is down;
            // calling it with showUi true would hide the player that just started.
            if (!showUi) onToggleOverlay()
        } else {
            // Without a shared player the caller gets the channel and the url unchanged, null for
            // live and an address for catch-up.
            onPlayChannel(channel, url)
        }
    }

    // Children of the Box are stacked in order: backdrop, then the panes, then the error banner
    // and the PIN dialog on top.
    Box(modifier = Modifier.fillMaxSize()) {
        // The backdrop comes from state.backgroundUrl and is dimmed so the white text stays
        // readable over it.
        ScreenBackground(state.backgroundUrl, imageLoader, dim = 0.7f)
        Column(modifier = Modifier.fillMaxSize()) {
            ScreenTopBar(title = stringResource(R.string.postlogin_step_live_tv), onBack = onBack) {
                // The field shows state.searchQuery, so a typed character only appears once
                // updateSearchQuery has put it back into the state.
                SearchField(
                    query = state.searchQuery.orEmpty(),
                    onQueryChange = { viewModel.updateSearchQuery(it) },
                    hint = stringResource(R.string.search_hint_channel),
                    example = stringResource(R.string.search_example_channel),
                    modifier = Modifier.width(320.dp),
                )
                IconButton(onClick = onNavigate) {
                    Icon(Icons.Filled.Home, contentDescription = stringResource(R.string.dashboard_tab_home), tint = Color.White)
                }
            }
            // Categories get a fixed 240dp and the guide a fixed 360dp; the channel list takes
            // whatever width is left through weight(1f).
            Row(modifier = Modifier.fillMaxSize().padding(horizontal = 16.dp)) {
                // Categories
                LazyColumn(modifier = Modifier.width(240.dp).fillMaxHeight(), contentPadding = PaddingValues(bottom = 24.dp)) {
                    // The spinner shows only while categories load and none are shown yet; a
                    // reload over an existing list keeps the rows visible.
                    if (state.isLoadingCategories && categories.isEmpty()) {
                        item { CircularProgressIndicator(color = Color.White, modifier = Modifier.padding(16.dp)) }
                    }
                    // Rows are keyed by category id so focus and scroll follow the same category
                    // across updates; LazyColumn needs these keys to be unique.
                    items(categories, key = { it.id }) { category ->
                        CategoryRow(
                            name = category.name,
                            selected = category.id == state.selectedCategoryId,
                            locked = locked.contains(category.id),
                            onClick = { viewModel.selectCategory(category.id) },
                        )
                    }
                }
                Spacer(modifier = Modifier.width(12.dp))
                // Channels
                LazyColumn(modifier = Modifier.weight(1f).fillMaxHeight(), contentPadding = PaddingValues(bottom = 24.dp)) {
                    // The order matters: a load or search with nothing to show gives the spinner,
                    // and only when nothing is loading does an error with an empty list give the
                    // retry card.
                    if ((state.isLoadingChannels || state.isSearching) && channels.isNullOrEmpty()) {
                        item { CircularProgressIndicator(color = Color.White, modifier = Modifier.padding(16.dp)) }
                    } else if (channels.isNullOrEmpty() && !state.errorMessage.isNullOrBlank()) {
                        // The channel list failed to load (the error below): load it again.
                        item {
                            // The error is cleared before the reload so the banner goes away while
                            // the channels load again.
                            FocusCard(onClick = { viewModel.clearError(); viewModel.reloadChannels() }) {
                                Text(stringResource(R.string.retry), color = Color.White, modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp))
                            }
                        }
                    }
                    // Rows are keyed by streamId, the same id that selection and favourites
                    // compare by.
                    items(channels.orEmpty(), key = { it.streamId }) { channel ->
                        ChannelItem(
                            channel = channel,
                            imageLoader = imageLoader,
                            selected = channel.streamId == state.selectedChannel?.streamId,
                            favorite = state.favoriteStreamIds?.contains(channel.streamId) == true,
                            onClick = {
                                if (state.selectedChannel?.streamId == channel.streamId) {
                                    // A click on the channel that is already selected plays it
                                    // live; a click on any other channel only selects it, which
                                    // loads its guide into the right pane.
                                    play(channel, null)
                                } else {
                                    viewModel.selectChannel(channel)
                                }
                            },
                            onLongClick = { channelInfo.invoke(channel) },
                        )
                    }
                }
                Spacer(modifier = Modifier.width(12.dp))
                // The selected channel and its guide
                EpgSection(
                    channel = state.selectedChannel,
                    programs = programs,
                    isLoading = state.isLoadingEpg,
                    days = viewModel.catchupDays(),
                    selectedDay = state.selectedCatchupDay,
                    onDay = { viewModel.selectEpgDay(it) },
                    onWatch = { channel -> play(channel, null) },
                    onProgram = { program ->
                        val channel = state.selectedChannel
                        if (channel != null) {
                            // playProgram hands its result to the callback; a value that is not a
                            // String becomes null, and play then starts the channel live instead
                            // of the catch-up.
                            viewModel.playProgram(program) { url -> play(channel, url as? String) }
                        }
                    },
                    modifier = Modifier.width(360.dp).fillMaxHeight(),
                )
            }
        }

        // The error banner lies across the bottom of the whole screen, over the panes, whenever
        // the message is not blank.
        val error = state.errorMessage
        if (!error.isNullOrBlank()) {
            Text(
                error,
                color = Color.White,
                modifier = Modifier.align(Alignment.BottomCenter).padding(24.dp)
                    .background(Color(0xCCB91C1C), RoundedCornerShape(8.dp)).padding(12.dp),
            )
        }

        // While pinError is set the dialog shows the error state; the entered PIN goes to
        // unlockCategory, and dismissing leaves the category locked.
        if (state.showPinPrompt) {
            PinPromptDialog(
                title = stringResource(R.string.settings_pin_label),
                isError = state.pinError != null,
                onConfirm = { viewModel.unlockCategory(it) },
                onDismiss = { viewModel.dismissPinDialog() },
            )
        }
    }
}

/** A channel of the list: number, logo, name and the program on now. */
@Composable
private fun ChannelItem(
    channel: LiveChannelContent,
    imageLoader: ImageLoader,
    selected: Boolean,
    favorite: Boolean,
    onClick: () -> Unit,
    onLongClick: () -> Unit,
) {
    // The long press of a row goes to the same FocusCard as the click, so a row both selects and
    // toggles the favourite.
    FocusCard(onClick = onClick, onLongClick = onLongClick, selected = selected, modifier = Modifier.fillMaxWidth().padding(vertical = 3.dp)) {
        Row(modifier = Modifier.padding(horizontal = 12.dp, vertical = 8.dp), verticalAlignment = Alignment.CenterVertically) {
            // The number shows only when it is above zero; with 0 the 40dp slot goes too and the
            // logo moves to the left edge.
            if (channel.channelNumber > 0) {
                Text(channel.channelNumber.toString(), color = Color.White.copy(alpha = 0.7f), fontSize = 14.sp, modifier = Modifier.width(40.dp))
            }
            // The logo has no content description because the channel name is shown as text right
            // next to it.
            AsyncImage(
                model = channel.streamIcon,
                contentDescription = null,
                imageLoader = imageLoader,
                modifier = Modifier.size(40.dp),
            )
            Spacer(modifier = Modifier.width(12.dp))
            // weight(1f) gives the text the space between the logo and the star, so a long name
            // ends in an ellipsis instead of pushing the star out of the row.
            Column(modifier = Modifier.weight(1f)) {
                Text(channel.name.orEmpty(), color = Color.White, fontSize = 16.sp, maxLines = 1, overflow = TextOverflow.Ellipsis)
                val now = channel.currentProgram
                if (!now.isNullOrBlank()) {
                    Text(now, color = Color.White.copy(alpha = 0.6f), fontSize = 12.sp, maxLines = 1, overflow = TextOverflow.Ellipsis)
                }
            }
            // The star follows favoriteStreamIds, which the long press changes through the view
            // model.
            if (favorite) {
                Text("★", color = AccentPrimary, fontSize = 16.sp)
            }
        }
    }
}

/**
 * The guide of the selected channel: watch button, the catch-up days when the channel keeps an
 * archive, and the programs of the day (a past program with archive plays as catch-up).
 */
@Composable
private fun EpgSection(
    channel: LiveChannelContent?,
    programs: List<EpgProgram>,
    isLoading: Boolean,
    days: List<String>,
    selectedDay: String?,
    onDay: (String) -> Unit,
    onWatch: (LiveChannelContent) -> Unit,
    onProgram: (EpgProgram) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Background and padding are added after the caller's modifier, so the caller sets the width
    // and height and this pane only fills it.
    Column(modifier = modifier.background(Color.Black.copy(alpha = 0.35f), RoundedCornerShape(12.dp)).padding(12.dp)) {
        // With no channel selected only the hint shows; return@Column leaves the column's content
        // before the watch button and the guide.
        if (channel == null) {
            Text(stringResource(R.string.channels_list_cd), color = Color.White.copy(alpha = 0.6f))
            return@Column
        }
        Text(channel.name.orEmpty(), color = Color.White, fontSize = 18.sp, fontWeight = FontWeight.Bold)
        Spacer(modifier = Modifier.height(8.dp))
        // Watch always plays the channel live, whatever day or program is chosen in the guide.
        FocusCard(onClick = { onWatch(channel) }) {
            Text(stringResource(R.string.play_button), color = Color.White, modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp))
        }
        // The catch-up days row appears only when catchupDays returned any; a channel without an
        // archive gets none.
        if (days.isNotEmpty()) {
            Spacer(modifier = Modifier.height(8.dp))
            Text(stringResource(R.string.catchup_title), color = Color.White.copy(alpha = 0.8f), fontSize = 14.sp)
            LazyRow(horizontalArrangement = Arrangement.spacedBy(6.dp)) {
                // Day cards are not keyed; a card is selected when its string equals selectedDay,
                // so on an unchosen day (null) none is highlighted.
                items(days) { day ->
                    FocusCard(onClick = { onDay(day) }, selected = day == selectedDay) {
                        Text(day, color = Color.White, fontSize = 12.sp, modifier = Modifier.padding(horizontal = 10.dp, vertical = 6.dp))
                    }
                }
            }
        }
        Spacer(modifier = Modifier.height(8.dp))
        // Loading is checked before emptiness, so "unavailable" is not shown while the guide is
        // still on its way.
        when {
            isLoading -> Text(stringResource(R.string.loading_schedule), color = Color.White.copy(alpha = 0.7f))
            programs.isEmpty() -> Text(stringResource(R.string.epg_unavailable), color = Color.White.copy(alpha = 0.7f))
            else -> LazyColumn {
                items(programs) { program ->
                    val nowPlaying = program.nowPlaying == 1
                    // A program whose nowPlaying is 1 is the one on now: its card is selected and
                    // its title bold.
                    FocusCard(onClick = { onProgram(program) }, selected = nowPlaying, modifier = Modifier.fillMaxWidth().padding(vertical = 2.dp)) {
                        Column(modifier = Modifier.padding(8.dp)) {
                            // The start time's last eight characters are the time of day, and the
                            // first five of these give hours and minutes: a start ending in
                            // "20:30:00" shows "20:30".
                            Text(
                                "${program.startTime.takeLast(8).take(5)}  ${program.decodedTitle.orEmpty()}",
                                color = Color.White,
                                fontSize = 14.sp,
                                fontWeight = if (nowPlaying) FontWeight.Bold else FontWeight.Normal,
                                maxLines = 1,
                                overflow = TextOverflow.Ellipsis,
                            )
                            // The program on now gets the live badge; otherwise a program with an
                            // archive gets the catch-up label, and the rest get no badge.
                            if (nowPlaying) {
                                Text(stringResource(R.string.live_badge), color = AccentPrimary, fontSize = 11.sp)
                            } else if (program.hasArchive == 1) {
                                Text(stringResource(R.string.catchup_title), color = Color.White.copy(alpha = 0.6f), fontSize = 11.sp)
                            }
                        }
                    }
                }
            }
        }
    }
}
