/*
 * Builds the dashboard from the view model's flows. The UI state, the security and MAC flags and
 * the pending notifications are collected once at the top and passed down as plain values to the
 * top bar, the hero, the trending rows and the web view panel. Clicks call the view model first
 * where needed, then the caller's navigation lambdas. The highlighted title is local state that
 * focus in any trending row updates, and it drives both the hero block and the background. The web
 * view is held by the view model and only attached here.
 */
package com.torbevio.cbplayer.feature.dashboard

import android.webkit.WebView
import androidx.compose.foundation.Image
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
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ChildCare
import androidx.compose.material.icons.filled.Notifications
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material.icons.filled.SportsSoccer
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.compose.currentStateAsState
import app.core.AccentPrimary
import app.core.DashboardAction
import app.core.DashboardEffectFactory
import app.core.DashboardTab
import app.core.DashboardUiState
import app.core.NotificationItem
import app.core.TrendingContent
import coil.ImageLoader
import coil.compose.AsyncImage
import com.cbplayer.wrplay.R
import com.torbevio.cbplayer.core.ui.components.CBNotificationDialog
import com.torbevio.cbplayer.core.ui.components.FocusCard
import com.torbevio.cbplayer.core.ui.components.MenuTile
import com.torbevio.cbplayer.core.ui.components.PosterCard
import com.torbevio.cbplayer.core.ui.components.ScreenBackground

/**
 * The dashboard: the branding background and logo, the tabs of the enabled sections (live TV,
 * movies, series) with sports, kids and settings, the highlighted title of the trending rows with
 * its backdrop and overview, the trending rows, the panel's web view panel when the layout has
 * one, the panel notifications and the favourites migration offer.
 *
 * A security block or a revoked MAC leaves the dashboard through [onSecurityBlocked] and
 * [onMacRevoked]. The kids tile turns kids mode on (DashboardAction 0) before
 * it opens the kids dashboard; the refresh button opens the forced catalogue loading
 * ([onRefreshCatalog]).
 */
@Composable
fun DashboardScreen(
    onNavigateToSettings: () -> Unit,
    onContentClick: (TrendingContent) -> Unit,
    onPlayContent: (TrendingContent) -> Unit,
    onNavigateToMovies: () -> Unit,
    onNavigateToSeries: () -> Unit,
    onNavigateToLive: () -> Unit,
    onNavigateToSports: () -> Unit,
    onNavigateToKids: () -> Unit,
    onSecurityBlocked: () -> Unit,
    onMacRevoked: () -> Unit,
    onRefreshCatalog: () -> Unit,
    modifier: Modifier = Modifier,
    viewModel: DashboardViewModel = hiltViewModel(),
) {
    // collectAsState recomposes this function on every new state, so every derived value below is
    // recomputed from the latest snapshot rather than cached.
    val state by viewModel.uiState.collectAsState()
    val securityBlocked by viewModel.securityBlocked.collectAsState()
    val macRevoked by viewModel.macRevoked.collectAsState()
    val notifications by viewModel.pendingNotifications.collectAsState()
    // One loader from the view model is handed to every image on the screen, so the logo, the
    // backdrop and the posters all load through the same instance.
    val imageLoader: ImageLoader = viewModel.panelImageLoader
    // Keyed on the view model, so the same action object is reused across recompositions and is
    // rebuilt only if a different view model is passed in.
    val activateKidsMode = remember(viewModel) { DashboardAction(viewModel, 0) }

    // The effect restarts only when the flag changes. A flag that stays true therefore calls
    // onSecurityBlocked once, not on every recomposition.
    LaunchedEffect(securityBlocked) {
        if (securityBlocked) onSecurityBlocked()
    }
    // The security check runs each time the dashboard is shown and resumed (DashboardEffectFactory).
    if (LocalLifecycleOwner.current.lifecycle.currentStateAsState().value.isAtLeast(Lifecycle.State.RESUMED)) {
        // The effect sits inside the if, so it leaves composition and is disposed as soon as the
        // lifecycle drops below RESUMED. It enters again, and runs again, on the next resume. Its
        // key also restarts it if the view model instance changes.
        DisposableEffect(viewModel) { DashboardEffectFactory(viewModel, 0).invoke(this) as DisposableEffectResult }
    }
    // Works like the security effect: it fires once per change of macRevoked to true, and a change
    // back to false does nothing.
    LaunchedEffect(macRevoked) {
        if (macRevoked) onMacRevoked()
    }

    // orEmpty turns a null list from the state into an empty one, so the hero and row checks below
    // only ever deal with empty or filled lists.
    @Suppress("UNCHECKED_CAST")
    val trendingAll = (state.trendingAll as List<TrendingContent>?).orEmpty()
    @Suppress("UNCHECKED_CAST")
    val trendingMovies = (state.trendingMovies as List<TrendingContent>?).orEmpty()
    @Suppress("UNCHECKED_CAST")
    val trendingSeries = (state.trendingSeries as List<TrendingContent>?).orEmpty()
    // The highlighted title follows the focus in the rows; before any focus it is the first one.
    var highlighted by remember { mutableStateOf<TrendingContent?>(null) }
    // The series list never feeds the hero. For example, with nothing focused, trendingAll empty
    // and trendingMovies holding [A, B], the hero is A. With all three lists empty and nothing
    // focused, hero is null.
    val hero = highlighted ?: trendingAll.firstOrNull() ?: trendingMovies.firstOrNull()

    Box(modifier = modifier.fillMaxSize()) {
        // The focused title's backdrop wins over the state's background URL. The state's URL is
        // used only when there is no hero or the hero's backdropUrl is null.
        ScreenBackground(hero?.backdropUrl ?: state.backgroundUrl, imageLoader, dim = 0.6f)

        LazyColumn(
            modifier = Modifier.fillMaxSize(),
            contentPadding = PaddingValues(bottom = 32.dp),
        ) {
            item {
                // The top bar is the first list item, so it scrolls away with the content instead
                // of staying pinned.
                DashboardTopBar(
                    state = state,
                    imageLoader = imageLoader,
                    notificationCount = notifications.size,
                    onTab = { tab ->
                        viewModel.selectTab(tab)
                        when (tab) {
                            DashboardTab.LIVE -> onNavigateToLive()
                            DashboardTab.MOVIES -> onNavigateToMovies()
                            DashboardTab.SERIES -> onNavigateToSeries()
                            // HOME only updates the selected tab through selectTab above. The
                            // other three tabs record the selection and then leave for their
                            // screen.
                            DashboardTab.HOME -> Unit
                        }
                    },
                    onSports = onNavigateToSports,
                    onKids = {
                        activateKidsMode.invoke()
                        onNavigateToKids()
                    },
                    onNotifications = { viewModel.refreshNotifications() },
                    onRefreshCatalog = onRefreshCatalog,
                    onSettings = onNavigateToSettings,
                )
            }
            // This item is always added. When there is no hero and nothing is loading it emits
            // nothing, so the list keeps the same item order either way.
            item {
                if (hero != null) {
                    HeroSection(hero, imageLoader, onWatch = { onPlayContent(hero) }, onDetails = { onContentClick(hero) })
                } else if (state.isLoading || state.isTrendingLoading) {
                    // The spinner reserves 260dp, roughly the hero's place, while the catalogue or
                    // trending data is still loading.
                    Box(modifier = Modifier.fillMaxWidth().height(260.dp), contentAlignment = Alignment.Center) {
                        CircularProgressIndicator(color = Color.White)
                    }
                }
            }
            // Copied into a local val so the smart cast from the null and blank check also holds
            // inside the item lambda. The error message below and the panel URL use the same
            // pattern.
            val homeMessage = state.homeMessage
            if (!homeMessage.isNullOrBlank()) {
                item {
                    Text(homeMessage, color = Color.White, fontSize = 15.sp, modifier = Modifier.padding(horizontal = 32.dp, vertical = 8.dp))
                }
            }
            val errorMessage = state.errorMessage
            if (!errorMessage.isNullOrBlank()) {
                item {
                    Text(errorMessage, color = Color(0xFFEF4444), fontSize = 14.sp, modifier = Modifier.padding(horizontal = 32.dp, vertical = 8.dp))
                }
            }
            // The panel item is present only while the layout asks for a page. When the URL turns
            // null, the item leaves composition and the panel's effect is disposed.
            val panelUrl = webViewPanelUrl(state)
            if (panelUrl != null) {
                item { DashboardWebViewPanel(viewModel, panelUrl) }
            }
            if (trendingAll.isNotEmpty()) {
                item {
                    // Every row sets highlighted from its own focus callback, so whichever row was
                    // focused last decides the hero and the background.
                    TrendingRow(stringResource(R.string.dashboard_trending), trendingAll, imageLoader, onContentClick) { highlighted = it }
                }
            }
            if (trendingMovies.isNotEmpty()) {
                item {
                    TrendingRow(stringResource(R.string.nav_movies), trendingMovies, imageLoader, onContentClick) { highlighted = it }
                }
            }
            if (trendingSeries.isNotEmpty()) {
                item {
                    TrendingRow(stringResource(R.string.nav_series), trendingSeries, imageLoader, onContentClick) { highlighted = it }
                }
            }
        }

        // Panel notifications, one at a time; closing one dismisses it for good.
        val notification: NotificationItem? = notifications.firstOrNull()
        // Only the head of the pending list is shown. Dismissing it by id lets the next
        // notification, if any, move to the front on the following emission.
        if (notification != null) {
            CBNotificationDialog(notification, onDismiss = { viewModel.dismissNotification(notification.id) })
        }

        val oldAccount = state.oldAccountForMigration
        // The dialog needs both the flag and an old account. A true flag with a null account shows
        // nothing.
        if (state.showMigrationDialog && oldAccount != null) {
            // While isMigrating is true, outside taps and back are ignored and both buttons are
            // disabled. The dialog therefore stays until the view model clears the flag or hides
            // the dialog.
            AlertDialog(
                onDismissRequest = { if (!state.isMigrating) viewModel.dismissMigrationDialog() },
                title = { Text(stringResource(R.string.dashboard_migration_title)) },
                text = {
                    Text(stringResource(R.string.dashboard_migration_message, oldAccount.username, oldAccount.favoritesCount))
                },
                confirmButton = {
                    TextButton(onClick = { viewModel.migrateFromOldAccount() }, enabled = !state.isMigrating) {
                        Text(stringResource(R.string.dashboard_migrate))
                    }
                },
                dismissButton = {
                    TextButton(onClick = { viewModel.dismissMigrationDialog() }, enabled = !state.isMigrating) {
                        Text(stringResource(R.string.not_now_button))
                    }
                },
            )
        }
    }
}

/** The logo, the section tabs and the buttons of the top of the dashboard. */
@Composable
private fun DashboardTopBar(
    state: DashboardUiState,
    imageLoader: ImageLoader,
    notificationCount: Int,
    onTab: (DashboardTab) -> Unit,
    onSports: () -> Unit,
    onKids: () -> Unit,
    onNotifications: () -> Unit,
    onRefreshCatalog: () -> Unit,
    onSettings: () -> Unit,
) {
    // A null flags object means no section is hidden. Each tab below falls back to true through
    // the elvis operator.
    val flags = state.contentSectionFlags
    Row(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 32.dp, vertical = 16.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        val logoUrl = state.logoUrl
        // A null or blank panel logo URL falls back to the bundled drawable, so the 56dp logo slot
        // is always filled.
        if (!logoUrl.isNullOrBlank()) {
            AsyncImage(model = logoUrl, contentDescription = stringResource(R.string.cd_app_logo), imageLoader = imageLoader, modifier = Modifier.size(56.dp))
        } else {
            Image(painterResource(R.drawable.logo), contentDescription = stringResource(R.string.cd_app_logo), modifier = Modifier.size(56.dp))
        }
        Spacer(modifier = Modifier.width(12.dp))
        // Tabs appear in the enum's declaration order. Disabled ones are skipped entirely, not
        // greyed out, so the remaining tabs close up.
        DashboardTab.entries.forEach { tab ->
            val enabled = when (tab) {
                DashboardTab.HOME -> true
                DashboardTab.LIVE -> flags?.live ?: true
                DashboardTab.MOVIES -> flags?.vod ?: true
                DashboardTab.SERIES -> flags?.series ?: true
            }
            if (enabled) {
                val label = when (tab) {
                    DashboardTab.HOME -> stringResource(R.string.dashboard_tab_home)
                    DashboardTab.LIVE -> stringResource(R.string.postlogin_step_live_tv)
                    DashboardTab.MOVIES -> stringResource(R.string.nav_movies)
                    DashboardTab.SERIES -> stringResource(R.string.nav_series)
                }
                // A tab is drawn selected and bold only when it equals the state's selectedTab.
                // Clicking sends the tab up, and the selection changes only when the new state
                // comes back.
                FocusCard(onClick = { onTab(tab) }, selected = state.selectedTab == tab) {
                    Text(
                        label,
                        color = Color.White,
                        fontSize = 16.sp,
                        fontWeight = if (state.selectedTab == tab) FontWeight.Bold else FontWeight.Normal,
                        modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
                    )
                }
            }
        }
        // The weighted spacer takes up all the free width, pushing the sports, kids and icon
        // buttons to the right edge of the row.
        Spacer(modifier = Modifier.weight(1f))
        // Sports and kids are each shown only when the matching cinematic flag in the state is
        // true, independently of the section flags that control the tabs.
        if (state.cinematicShowSports) {
            MenuTile(stringResource(R.string.dashboard_sports), Icons.Filled.SportsSoccer, onSports)
        }
        if (state.cinematicShowKids) {
            MenuTile(stringResource(R.string.dashboard_kids), Icons.Filled.ChildCare, onKids)
        }
        IconButton(onClick = onNotifications) {
            Box {
                Icon(Icons.Filled.Notifications, contentDescription = stringResource(R.string.dashboard_notifications_cd), tint = Color.White)
                // The red badge is drawn over the bell's top end only for a count above zero. For
                // example, three pending notifications show "3", and none show no badge.
                if (notificationCount > 0) {
                    Text(
                        notificationCount.toString(),
                        color = Color.White,
                        fontSize = 10.sp,
                        modifier = Modifier.align(Alignment.TopEnd).background(Color(0xFFEF4444), RoundedCornerShape(8.dp)).padding(horizontal = 4.dp),
                    )
                }
            }
        }
        IconButton(onClick = onRefreshCatalog) {
            Icon(Icons.Filled.Refresh, contentDescription = stringResource(R.string.settings_refresh_catalog), tint = Color.White)
        }
        IconButton(onClick = onSettings) {
            Icon(Icons.Filled.Settings, contentDescription = stringResource(R.string.settings_title), tint = Color.White, modifier = Modifier.size(24.dp))
        }
    }
}

/** The highlighted title: its logo or name, year and rating, overview, and the watch button. */
@Composable
private fun HeroSection(item: TrendingContent, imageLoader: ImageLoader, onWatch: () -> Unit, onDetails: () -> Unit) {
    // The text column is capped at 640dp, so on wide screens the overview wraps early instead of
    // running under the whole backdrop.
    Column(modifier = Modifier.padding(horizontal = 32.dp, vertical = 16.dp).widthIn(max = 640.dp)) {
        val logoUrl = item.logoUrl
        // A logo image is fitted into at most 360 by 90dp. Without a logo, the title is drawn as
        // text and cut to two lines with an ellipsis.
        if (!logoUrl.isNullOrBlank()) {
            AsyncImage(
                model = logoUrl,
                contentDescription = item.title,
                imageLoader = imageLoader,
                modifier = Modifier.height(90.dp).widthIn(max = 360.dp),
                contentScale = ContentScale.Fit,
            )
        } else {
            Text(item.title, color = Color.White, fontSize = 34.sp, fontWeight = FontWeight.Bold, maxLines = 2, overflow = TextOverflow.Ellipsis)
        }
        Spacer(modifier = Modifier.height(8.dp))
        // Missing parts drop out before joining. For example, year 2023, rating 8.0 and mediaType
        // "tv" give "2023  •  ★ 8.0  •  " followed by the series label. A rating of 0 or below and
        // a null year are both left out, and any mediaType other than "tv" counts as a movie.
        val meta = listOfNotNull(
            item.releaseYear?.toString(),
            if (item.rating > 0) "★ %.1f".format(item.rating) else null,
            stringResource(if (item.mediaType == "tv") R.string.content_type_series else R.string.content_type_movie),
        ).joinToString("  •  ")
        Text(meta, color = Color.White.copy(alpha = 0.8f), fontSize = 14.sp)
        val overview = item.overview
        // The spacer is inside the check, so a missing overview leaves no empty gap above the
        // buttons.
        if (!overview.isNullOrBlank()) {
            Spacer(modifier = Modifier.height(8.dp))
            Text(overview, color = Color.White.copy(alpha = 0.85f), fontSize = 15.sp, lineHeight = 20.sp, maxLines = 3, overflow = TextOverflow.Ellipsis)
        }
        Spacer(modifier = Modifier.height(16.dp))
        Row(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
            // Watch and open only call back with this item. Playing and opening details are left
            // entirely to the caller.
            Button(onClick = onWatch) { Text(stringResource(R.string.dashboard_watch_now)) }
            TextButton(onClick = onDetails) { Text(stringResource(R.string.common_open), color = Color.White) }
        }
    }
}

/** One trending row: its title over a horizontal list of posters. */
@Composable
private fun TrendingRow(
    title: String,
    items: List<TrendingContent>,
    imageLoader: ImageLoader,
    onClick: (TrendingContent) -> Unit,
    onFocused: (TrendingContent) -> Unit,
) {
    Column(modifier = Modifier.padding(top = 16.dp)) {
        Text(title, color = Color.White, fontSize = 20.sp, fontWeight = FontWeight.Bold, modifier = Modifier.padding(horizontal = 32.dp))
        Spacer(modifier = Modifier.height(8.dp))
        LazyRow(
            contentPadding = PaddingValues(horizontal = 32.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            // LazyRow requires keys that are unique within the row. Prefixing the media type keeps
            // a movie and a series with the same tmdbId apart, for example "movie-42" and "tv-42".
            items(items, key = { "${it.mediaType}-${it.tmdbId}" }) { item ->
                PosterCard(
                    title = item.title,
                    imageUrl = item.posterUrl,
                    imageLoader = imageLoader,
                    onClick = { onClick(item) },
                    badge = stringResource(if (item.mediaType == "tv") R.string.badge_series_caps else R.string.badge_movie_caps),
                    onFocused = { onFocused(item) },
                )
            }
        }
    }
}

/**
 * The panel's page of the layout (the highlight of the uni layout, or the essence layout's page
 * when it is set to its automatic page), kept by the view model across compositions and paused
 * while the dashboard is not shown.
 */
@Composable
private fun DashboardWebViewPanel(viewModel: DashboardViewModel, url: String) {
    // The page resumes (and the security check runs) while the panel is shown; it pauses after.
    DisposableEffect(url) { DashboardEffectFactory(viewModel, 1).invoke(this) as DisposableEffectResult }
    // The factory runs once per entry into composition, and update runs on later recompositions,
    // where the view model decides whether the URL calls for a reload.
    AndroidView(
        factory = { context ->
            val webView: WebView = viewModel.getOrCreateDashboardWebView(context, url)
            (webView.parent as? android.view.ViewGroup)?.removeView(webView)
            webView
        },
        update = { webView -> viewModel.reloadDashboardWebViewIfNeeded(webView.context, url) },
        modifier = Modifier.fillMaxWidth().height(240.dp).padding(horizontal = 32.dp, vertical = 8.dp),
    )
}

/** The page the layout shows in its web view panel, or null when it shows none. */
private fun webViewPanelUrl(state: DashboardUiState): String? {
    // The uni layout takes precedence: its URL is returned whenever its mode is "webview" and the
    // URL is not blank. The essence page is only considered otherwise.
    val uniUrl = state.uniDestaqueUrl
    if (state.uniDestaqueMode == "webview" && !uniUrl.isNullOrBlank()) return uniUrl
    val essenceUrl = state.essenceAutoPhpUrl
    // Example: uni mode "webview" with a blank URL, and essence mode "auto" with a set URL,
    // returns the essence URL. Any other mode, or a blank URL for both, returns null and no panel
    // is shown.
    if (state.essenceWebViewMode == "auto" && !essenceUrl.isNullOrBlank()) return essenceUrl
    return null
}
