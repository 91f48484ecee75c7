/*
 * Renders one navigation destination, chosen by mode, and wires each screen's callbacks to
 * NavHostController routes built from Screen. Route arguments are read from the NavBackStackEntry
 * and URL-decoded before use. View models come from hiltViewModel, and one-off work runs in
 * LaunchedEffect blocks so that recomposition does not repeat it. Several exits use popUpTo with
 * inclusive, so the screen being left (splash, login, post-login loading, kids, security blocked)
 * is removed from the back stack. Live playback is stopped through
 * LivePlayerViewModel.stopPlayback before the player screens are popped.
 */
package app.core

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.torbevio.cbplayer.feature.dashboard.DashboardViewModel
import com.torbevio.cbplayer.feature.kids.KidsDashboardScreen
import com.torbevio.cbplayer.feature.livetv.LiveTVScreen
import com.torbevio.cbplayer.feature.login.LoginViewModel
import com.torbevio.cbplayer.feature.player.live.LivePlayerViewModel
import com.torbevio.cbplayer.feature.player.osd.OsdViewModel
import com.torbevio.cbplayer.feature.postloginloading.PostLoginLoadingScreen
import com.torbevio.cbplayer.feature.settings.SettingsScreen
import com.torbevio.cbplayer.feature.settings.SettingsViewModel
import com.torbevio.cbplayer.feature.settings.WebViewScreen
import com.torbevio.cbplayer.feature.sports.SportsScreen
import com.torbevio.cbplayer.feature.splash.SecurityBlockedScreen
import com.torbevio.cbplayer.feature.splash.SplashScreen
import java.net.URLDecoder

/**
 * Holds the controller that every callback navigates with, and the mode that fixes, once per
 * instance, which destination invoke draws.
 */
class CBPlayerNavGraphContent(
    val navController: NavHostController, val mode: Int
) {
    /**
     * Composed as a destination's content; the it entry supplies the route arguments that modes 1,
     * 6 and 8 read.
     */
    @Composable
    operator fun invoke(
        scope: AnimatedContentScope, it: NavBackStackEntry
    ) {
        // Each mode value selects one destination; any value outside 0 to 8 shows the catalogue
        // loading after a login (AppNavGraph gives it 9).
        when (mode) {
            0 -> {
                // Dashboard view model is scoped to the entry remembered for this controller
                val parentEntry = remember(navController) { navController.currentBackStackEntry!! }
                val vm = hiltViewModel<DashboardViewModel>(parentEntry)

                // Keyed on Unit, loadContent runs once each time this destination enters
                // composition, not on every recomposition.
                LaunchedEffect(Unit) {
                    vm.loadContent()
                }

                // Without an explicit owner these come from the LocalViewModelStoreOwner, which
                // under a NavHost is this destination's back stack entry.
                val playerVm = hiltViewModel<LivePlayerViewModel>()

                val osdVm = hiltViewModel<OsdViewModel>()

                val viewModel: LivePlayerViewModel = playerVm

                // True selects the layout that can overlay LivePlayerScreen; false shows
                // LiveTVScreen alone, without a player view model.
                val livePlayerScreenSwitch by viewModel.visibleState.collectAsState()

                // Local to this composition: LiveTVScreen toggles it, the overlay's back clears
                // it, and it resets to false when the destination leaves composition.
                var overlayVisible by remember { mutableStateOf(false) }

                val uiState by viewModel.uiState.collectAsState()

                // A channel (or a catch-up program of it, by its address) in the classic live
                // player.
                val playClassic: (StreamItem, String?) -> Unit = { channel, url ->
                    navController.navigate(
                        Screen.LivePlayerClassic.createRoute(channel.streamId, url ?: channel.directSource, channel.name.orEmpty(), channel.categoryId.orEmpty())
                    )
                }

                if (livePlayerScreenSwitch) {

                    // Box draws later children on top, so the overlay player covers LiveTVScreen.
                    Box(modifier = Modifier.fillMaxSize()) {

                        // Both branches pass playClassic, where a null url falls back to the
                        // channel's directSource: (channel, null) opens the channel itself, while
                        // a catch-up address replaces it. Here back stops playback before popping.
                        // The toggle lambda is remembered, so LiveTVScreen gets one stable
                        // instance that still flips the current state.
                        LiveTVScreen(
                            onBack = {
                                viewModel.stopPlayback()
                                navController.popBackStack()
                            },
                            onToggleOverlay = remember { { overlayVisible = !overlayVisible } },
                            onNavigate = { navController.navigate(Screen.Dashboard.route) },
                            vm = viewModel,
                            showUi = overlayVisible,
                            onPlayChannel = playClassic
                        )

                        if (overlayVisible) {

                            // If the overlay flag is on but no channel is current, nothing is
                            // drawn over the list and the flag stays on.
                            val channel = uiState.currentChannel

                            // Player overlay for the current channel
                            if (channel != null) {

                                // Its back stops playback and hides the overlay, but keeps this
                                // destination on the stack.
                                LivePlayerScreen(
                                    channel = channel,
                                    onBack = remember { { viewModel.stopPlayback(); overlayVisible = false } },
                                    vm = viewModel,
                                    osdViewModel = osdVm
                                )

                            }

                        }

                    }

                } else {

                    // Without the player flag no view model is passed and the toggle does nothing.
                    // Back pops without stopping playback, and only this branch offers opening the
                    // series list.
                    LiveTVScreen(
                        onBack = { navController.popBackStack() },
                        onToggleOverlay = {},
                        onNavigate = { navController.navigate(Screen.Dashboard.route) },
                        vm = null,
                        showUi = false,
                        onOpenSeries = { navController.navigate(Screen.Series.route) },
                        onPlayChannel = playClassic
                    )

                }

            }

            1 -> {
                // Falls back to 0 only when the entry has no arguments bundle at all.
                val streamId =
                    it.arguments?.getInt("streamId") ?: 0

                val encodedDirect =
                    it.arguments?.getString("directSource") ?: ""
                // URLDecoder turns %XX escapes into UTF-8 characters and + into a space, so
                // "a%2Fb+c" becomes "a/b c"; a malformed escape throws IllegalArgumentException.
                val directSource = URLDecoder.decode(encodedDirect, "UTF-8")

                val rawChannelName =
                    it.arguments?.getString("channelName") ?: ""

                val channelName = URLDecoder.decode(rawChannelName, "UTF-8")

                val categoryId =
                    URLDecoder.decode(it.arguments?.getString("categoryId") ?: "", "UTF-8")

                // An empty string and the literal NONE both mean there is no start address: a
                // directSource of NONE gives null, and the effect below then calls playChannel.
                val startUrl =
                    if (directSource.isNotEmpty() && directSource != "NONE")
                        directSource
                    else
                        null

                val streamItem =
                    StreamItem(
                        streamId = streamId,
                        name = channelName,
                        categoryId = categoryId,
                        directSource = startUrl
                    )

                val vm: LivePlayerViewModel = hiltViewModel()

                val osdVm: OsdViewModel = hiltViewModel()

                LaunchedEffect(Unit) {
                    // A start address (a catch-up programme's) plays as given, without the catalogue's.
                    if (startUrl != null) vm.load(streamItem) else vm.playChannel(streamItem)
                }

                // Back stops playback first, then pops this destination.
                LivePlayerScreen(
                    channel = streamItem,
                    onBack = {
                        vm.stopPlayback()
                        navController.popBackStack()
                    },
                    vm = vm,
                    osdViewModel = osdVm
                )
            }

            2 -> {
                val vm: SettingsViewModel = hiltViewModel()

                // Holds wireGuardManager.securityFailed as Compose state, and .value reads the
                // latest flag.
                val loadingState =
                    vm.wireGuardManager.securityFailed.collectAsState()

                val isBlocked =
                    vm.securityBlocked.collectAsState()

                // Keyed on the VPN's security flag (its only flag: the VPN row of this screen
                // connects and disconnects), so the effect restarts on each change and pops this
                // screen once the VPN's security check fails.
                LaunchedEffect(loadingState.value) {
                    if (loadingState.value) {
                        navController.popBackStack()
                    }
                }

                // A security block pops the settings screen the same way, independently of the
                // VPN's flag.
                LaunchedEffect(isBlocked.value) {
                    if (isBlocked.value) {
                        navController.popBackStack()
                    }
                }

                // Logging out opens Login and pops everything up to and including Dashboard, so
                // back cannot return to this screen or to the dashboard.
                SettingsScreen(
                    onBack = { navController.navigateUp() },
                    onLoggedOut = {
                        navController.navigate(Screen.Login.createRoute()) { popUpTo(Screen.Dashboard.route) { inclusive = true } }
                    },
                    onOpenUpdate = { navController.navigate(Screen.Update.route) },
                    onOpenWebView = { title, url -> navController.navigate(Screen.WebView.createRoute(title, url)) },
                    viewModel = vm
                )
            }

            // Box centres the blocked screen; the retry pops SecurityBlocked itself, so back does
            // not return to it.
            3 -> Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                // Blocked by the panel: a retry runs the splash (branding, challenge) again.
                SecurityBlockedScreen(
                    onRetry = {
                        navController.navigate(Screen.Splash.route) { popUpTo(Screen.SecurityBlocked.route) { inclusive = true } }
                    }
                )
            }

            4 -> {
                // Uses the same classic-player route as mode 0, with no catch-up override. A
                // security block pushes the blocked screen on top without popping sports.
                SportsScreen(
                    onBack = { navController.navigateUp() },
                    onPlayChannel = { channel ->
                        navController.navigate(
                            Screen.LivePlayerClassic.createRoute(channel.streamId, channel.directSource, channel.name.orEmpty(), channel.categoryId.orEmpty())
                        )
                    },
                    onSecurityBlocked = { navController.navigate(Screen.SecurityBlocked.route) }
                )
            }

            5 -> {
                // Live, Movies and Series push on top of the kids screen; only the exit removes
                // Kids from the stack on the way to Dashboard.
                KidsDashboardScreen(
                    onLiveTv = { navController.navigate(Screen.Live.route) },
                    onMovies = { navController.navigate(Screen.Movies.route) },
                    onSeries = { navController.navigate(Screen.Series.route) },
                    onExitKids = {
                        navController.navigate(Screen.Dashboard.route) { popUpTo(Screen.Kids.route) { inclusive = true } }
                    }
                )
            }

            6 -> {
                // orEmpty turns a missing argument into an empty string, which decodes unchanged.
                val streamTitle =
                    URLDecoder.decode(it.arguments?.getString("title").orEmpty(), "UTF-8")

                val streamUrl =
                    URLDecoder.decode(it.arguments?.getString("url").orEmpty(), "UTF-8")

                WebViewScreen(
                    title = streamTitle,
                    url = streamUrl,
                    onBack = { navController.navigateUp() }
                )
            }

            7 -> {
                // The splash leaves the back stack once it knows where the app goes.
                val leaveSplash: androidx.navigation.NavOptionsBuilder.() -> Unit = { popUpTo(Screen.Splash.route) { inclusive = true } }
                // All four exits share leaveSplash, so whichever one fires, Splash is gone from
                // the stack.
                SplashScreen(
                    onNavigateToLogin = { navController.navigate(Screen.Login.createRoute(), leaveSplash) },
                    onNavigateToDashboard = { navController.navigate(Screen.Dashboard.route, leaveSplash) },
                    onNavigateToPostLoginLoading = { navController.navigate(Screen.PostLoginLoading.createRoute(), leaveSplash) },
                    onNavigateToUpdate = { navController.navigate(Screen.Update.route, leaveSplash) }
                )
            }

            8-> {

                val vm: LoginViewModel = hiltViewModel()
                val uiState by vm.uiState.collectAsState()

                // String.toBoolean gives true only for "true" in any letter case, so "yes" or a
                // missing argument both mean false.
                val forMyAccount =
                    it.arguments
                        ?.getString("newAccount")
                        ?.toBoolean() ?: false

                // Runs loginWith once on entry, and again only if the argument's value changes.
                LaunchedEffect(forMyAccount) {
                    vm.loginWith(forMyAccount)
                }

                LoginScreen(
                    state = uiState,
                    onEvent = vm::onEvent,
                    viewModel = vm,
                )

                 // Declared after LoginScreen, but effects run after composition either way; a
                 // successful login goes on to the catalogue loading once per change of isSuccess.
                 LaunchedEffect(uiState.isSuccess) {
                     if (uiState.isSuccess) {
                         // Popping Login inclusive keeps back from returning to the login form
                         // after success.
                         navController.navigate(Screen.PostLoginLoading.createRoute()) { popUpTo(Screen.Login.route) { inclusive = true } }
                     }
                 }

            }

            else -> {
                // The catalogue loading after a login leaves the back stack when it goes on.
                val leaveLoading: androidx.navigation.NavOptionsBuilder.() -> Unit = { popUpTo(Screen.PostLoginLoading.route) { inclusive = true } }
                // Either exit drops this screen from the stack via leaveLoading.
                PostLoginLoadingScreen(
                    onNavigateToDashboard = { navController.navigate(Screen.Dashboard.route, leaveLoading) },
                    onNavigateToLogin = { navController.navigate(Screen.Login.createRoute(), leaveLoading) }
                )
            }
        }
    }
}
