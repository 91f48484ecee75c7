/*
 * Draws the settings list and the dialogs over it from the state the view model publishes. It
 * sends every change back as a call on SettingsViewModel or as an app.core callback object. Which
 * section is open, which local dialog shows and which category picker is active are kept in
 * remembered state on this screen. The accounts, add-account, DNS, speed-test, lite-mode, kids PIN
 * and external-player dialogs instead follow flags in the view model's state, so the view model's
 * calls open and close them. Dialogs come after the list inside one Box, so they draw above it.
 */
package com.torbevio.cbplayer.feature.settings

import android.app.Activity
import android.content.Intent
import android.net.VpnService
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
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
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.Logout
import androidx.compose.material.icons.filled.AccountCircle
import androidx.compose.material.icons.filled.Block
import androidx.compose.material.icons.filled.ChildCare
import androidx.compose.material.icons.filled.ClosedCaption
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Dashboard
import androidx.compose.material.icons.filled.ExpandLess
import androidx.compose.material.icons.filled.ExpandMore
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.Language
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material.icons.filled.OpenInNew
import androidx.compose.material.icons.filled.PlayCircle
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material.icons.filled.SmartDisplay
import androidx.compose.material.icons.filled.SwapHoriz
import androidx.compose.material.icons.filled.SystemUpdate
import androidx.compose.material.icons.filled.VisibilityOff
import androidx.compose.material.icons.filled.VpnKey
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Icon
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.disabled
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.compose.material.icons.automirrored.filled.List
import androidx.compose.material.icons.filled.Bolt
import androidx.compose.material.icons.filled.Dns
import androidx.compose.material.icons.filled.Speed
import androidx.compose.material.icons.filled.Wifi
import androidx.compose.material3.OutlinedTextField
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.window.Dialog
import app.core.LocaleManager
import app.core.LookupStrategy
import app.core.SwitchAccountDialogContent
import app.core.AccentPrimary
import app.core.AccountInfo
import app.core.AppTheme
import app.core.CategoryPickerAction
import app.core.CategoryToggleHandler
import app.core.ExternalPlayerPickerAction
import app.core.PermissionRequired
import app.core.ResolvedPlayer
import app.core.SettingsActionCallback
import app.core.SettingsEffectCoroutine2
import app.core.TvDto
import app.core.optionRow
import com.cbplayer.wrplay.R
import com.torbevio.cbplayer.CBPlayerApplication
import com.torbevio.cbplayer.core.ui.components.FocusCard
import com.torbevio.cbplayer.core.ui.components.PinPromptDialog
import com.torbevio.cbplayer.core.ui.components.ScreenBackground
import com.torbevio.cbplayer.core.ui.components.ScreenTopBar
import kotlinx.coroutines.CoroutineScope

/** The dashboard layouts the panel offers, as the settings show and save them. */
val visualOptions: List<String> = listOf("cinematic", "uni", "essence", "lite")

/** The app languages the settings offer (LocaleManager.SUPPORTED_LOCALES). */
val languageOptions: List<String> = LocaleManager.SUPPORTED_LOCALES.map { it.toString() }

/**
 * The settings, in expandable sections: the account (the accounts dialog to switch, add or remove
 * one; logout), the player (autoplay, subtitles, preloading, background playback, miniplayer,
 * external player), parental control (PIN, blocked categories), kids mode, the app (language with
 * restart, dashboard layout, VPN, connection type, speed test, DNS server, lite mode, catalogue
 * refresh, cache, update check) and the panel's pages (terms, privacy, support). Logging out
 * leaves through [onLoggedOut]; a layout, account or kids mode change restarts the app, a new
 * language restarts the process.
 * Where app.core has callback classes for them, the controls are handed them
 * (SettingsActionCallback, CategoryPickerAction, CategoryToggleHandler, ExternalPlayerPickerAction).
 */
@Composable
fun SettingsScreen(
    onBack: () -> Unit,
    onLoggedOut: () -> Unit,
    onOpenUpdate: () -> Unit,
    onOpenWebView: (title: String, url: String) -> Unit,
    viewModel: SettingsViewModel = hiltViewModel(),
) {
    // The State object itself is kept, not only its value, because SettingsEffectCoroutine2 and
    // SettingsActionCallback are handed it and can read the latest state when they run, not a copy
    // from this composition.
    val uiState = viewModel.uiState.collectAsState()
    // Reading state through the delegate during composition subscribes the screen, so every new
    // state from the view model recomposes it.
    val state by uiState
    val context = LocalContext.current

    // Keyed on the flag: the block runs again only when isLoggedOut changes, so onLoggedOut is
    // called once each time the flag turns true, not on every recomposition.
    LaunchedEffect(state.isLoggedOut) {
        if (state.isLoggedOut) onLoggedOut()
    }
    // The screen's effects (SettingsEffectCoroutine2): a layout, account or kids mode change restarts the
    // app into it (MainActivity in a new task), and an error shows as a toast.
    LaunchedEffect(state.shouldRestartApp, block = effect(SettingsEffectCoroutine2(viewModel, context, uiState, null)))
    // Keyed on the error value: the same message published twice in a row does not restart the
    // block, because the key compares equal.
    LaunchedEffect(state.error, block = effect(SettingsEffectCoroutine2(uiState, context, viewModel, null)))
    // A new language is read at the process start: the process restarts into it.
    LaunchedEffect(state.shouldRestartProcess) {
        // The safe cast means nothing happens when the application object is not a
        // CBPlayerApplication.
        if (state.shouldRestartProcess) (context.applicationContext as? CBPlayerApplication)?.restartProcessForLocaleChange()
    }

    // The VPN row's connect waits for the user's consent when Android asks for it; granted, the
    // configuration it waited with connects.
    val vpnState by viewModel.wireGuardManager.vpnState.collectAsState()
    // Only an OK result while the state still waits with PermissionRequired applies its config; a
    // refused consent leaves vpnState as it is.
    val vpnConsent = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        val waiting = vpnState
        if (result.resultCode == Activity.RESULT_OK && waiting is PermissionRequired) viewModel.applyConfig(waiting.config)
    }
    // VpnService.prepare returns an Intent only while the user's consent is still needed; null
    // means it was already given, so the config is applied at once. A PermissionRequired with
    // shouldPrompt set is not handled here.
    LaunchedEffect(vpnState) {
        val waiting = vpnState
        if (waiting is PermissionRequired && !waiting.shouldPrompt) {
            val intent: Intent? = VpnService.prepare(context)
            if (intent != null) vpnConsent.launch(intent) else viewModel.applyConfig(waiting.config)
        }
    }

    // One key at a time, so at most one section is open; null means all are closed. Plain
    // remember, so the screen opens on "account" again after it leaves composition.
    var openSection by remember { mutableStateOf<String?>("account") }
    // The titles are read here because stringResource needs a composable scope, and the pages list
    // further down is built inside LazyColumn's builder, which is not one.
    val termsTitle = stringResource(R.string.settings_terms)
    val privacyTitle = stringResource(R.string.settings_privacy)
    // Names the local dialog to show ("parentalPin", "kidsPin", "language", "layout") or null;
    // because it holds one name, only one of these can be open at once.
    var dialog by remember { mutableStateOf<String?>(null) }
    // The kind ("live", "vod", "series") whose categories are being locked, or allowed in kids mode.
    val parentalKind = remember { mutableStateOf<String?>(null) }
    // A non-null kind opens the kids CategoryLockDialog further down; clearing it closes the
    // dialog.
    val kidsKind = remember { mutableStateOf<String?>(null) }
    // Holds the PIN typed in the kids-exit dialog, so the CategoryPickerAction built there can
    // read it through the MutableState.
    val kidsExitPin = remember { mutableStateOf("") }
    @Suppress("UNCHECKED_CAST")
    val accounts = (state.savedAccounts as List<AccountInfo>?).orEmpty()

    // In a Box, later children draw on top: background first, then the list, then whichever
    // dialogs are shown.
    Box(modifier = Modifier.fillMaxSize()) {
        ScreenBackground(state.backgroundUrl, viewModel.panelImageLoader, dim = 0.75f)
        Column(modifier = Modifier.fillMaxSize()) {
            ScreenTopBar(title = stringResource(R.string.settings_title), onBack = onBack)
            // widthIn caps the list at 900dp so rows don't stretch across a wide screen; the
            // bottom padding keeps the last row clear of the edge.
            LazyColumn(
                modifier = Modifier.fillMaxSize().widthIn(max = 900.dp).padding(horizontal = 32.dp),
                contentPadding = PaddingValues(bottom = 32.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                // Each header is always an item; a section's rows are added only while its key is
                // open, so a closed section adds nothing to the list.
                item {
                    ExpandableSection("account", stringResource(R.string.settings_account_switch), Icons.Filled.AccountCircle, openSection) { openSection = it }
                }
                if (openSection == "account") {
                    // The subtitle falls back from the server name to the server URL and then to
                    // an empty string, which SettingsInfoItem hides.
                    item { SettingsInfoItem(Icons.Filled.AccountCircle, state.username.orEmpty(), state.serverName ?: state.serverUrl.orEmpty()) }
                    // The accounts dialog (SettingsActionCallback kind 2): switch, add or remove an account.
                    item { SettingsClickableItem(Icons.Filled.SwapHoriz, stringResource(R.string.settings_account_switch), null, SettingsActionCallback(viewModel, uiState, 2)) }
                    // After the view model logs out, isLoggedOut turns true and the effect near
                    // the top leaves the screen through onLoggedOut.
                    item { SettingsClickableItem(Icons.AutoMirrored.Filled.Logout, stringResource(R.string.settings_logout), state.username) { viewModel.logout() } }
                }

                item {
                    ExpandableSection("player", stringResource(R.string.settings_section_player), Icons.Filled.PlayCircle, openSection) { openSection = it }
                }
                if (openSection == "player") {
                    item {
                        // Like every switch here, the checked value comes from state, so the
                        // switch flips only once the view model publishes the new value; a call
                        // that changes nothing leaves it where it was.
                        SettingsSwitchItem(Icons.Filled.PlayCircle, stringResource(R.string.settings_player_autoplay), stringResource(R.string.settings_player_autoplay_subtitle), state.autoplayNextEpisode) {
                            viewModel.setAutoRefresh(it)
                        }
                    }
                    item {
                        SettingsSwitchItem(Icons.Filled.ClosedCaption, stringResource(R.string.settings_player_subtitles), stringResource(R.string.settings_player_subtitles_subtitle), state.subtitlesEnabledByDefault) {
                            viewModel.setSubtitlesEnabled(it)
                        }
                    }
                    // The subtitle swaps between the on and off texts by the same flag that drives
                    // the switch.
                    item {
                        SettingsSwitchItem(
                            Icons.Filled.SwapHoriz,
                            stringResource(R.string.settings_player_preload),
                            stringResource(if (state.livePreloadingEnabled) R.string.settings_player_preload_on else R.string.settings_player_preload_off),
                            state.livePreloadingEnabled,
                        ) { viewModel.setPlayerAutoStart(it) }
                    }
                    item {
                        SettingsSwitchItem(
                            Icons.Filled.PlayCircle,
                            stringResource(R.string.settings_player_bg),
                            stringResource(if (state.backgroundPlaybackEnabled) R.string.settings_player_bg_on else R.string.settings_player_bg_off),
                            state.backgroundPlaybackEnabled,
                        ) { viewModel.setDarkMode(it) }
                    }
                    item {
                        SettingsSwitchItem(
                            Icons.AutoMirrored.Filled.List,
                            stringResource(R.string.settings_player_miniplayer),
                            stringResource(if (state.miniPlayerEnabled) R.string.settings_player_miniplayer_on else R.string.settings_player_miniplayer_off),
                            state.miniPlayerEnabled,
                        ) { viewModel.setHideWatched(it) }
                    }
                    item {
                        SettingsSwitchItem(
                            Icons.Filled.OpenInNew,
                            stringResource(R.string.settings_player_external),
                            stringResource(if (state.useExternalPlayerByDefault) R.string.settings_player_external_on else R.string.settings_player_external_off),
                            state.useExternalPlayerByDefault,
                        ) { viewModel.setExternalPlayerEnabled(it) }
                    }
                    // The chooser row shows only while the external player is the default; a null
                    // or blank label shows the "ask always" text instead.
                    if (state.useExternalPlayerByDefault) {
                        item {
                            SettingsClickableItem(
                                Icons.Filled.SmartDisplay,
                                stringResource(R.string.settings_player_chosen),
                                state.externalPlayerLabel?.takeIf { it.isNotBlank() } ?: stringResource(R.string.settings_player_ask_always_long),
                                ExternalPlayerPickerAction(viewModel, 7),
                            )
                        }
                    }
                }

                item {
                    ExpandableSection("parental", stringResource(R.string.settings_parental_enable), Icons.Filled.Lock, openSection) { openSection = it }
                }
                if (openSection == "parental") {
                    // The switches make the calls whose app.core bodies set these settings
                    // (SettingsActionContinuation 7, 0 and 3: SettingsUpdateLambda 10, 1 and 4).
                    item {
                        SettingsSwitchItem(Icons.Filled.Lock, stringResource(R.string.settings_parental_enable), stringResource(R.string.settings_parental_enable_subtitle), state.parentalControlsEnabled) {
                            viewModel.setKidsFilterEnabled(it)
                        }
                    }
                    item {
                        SettingsSwitchItem(Icons.Filled.Block, stringResource(R.string.settings_parental_autoblock), stringResource(R.string.settings_parental_autoblock_subtitle), state.autoBlockAdultCategories) {
                            viewModel.setNotifications(it)
                        }
                    }
                    item {
                        SettingsSwitchItem(Icons.Filled.VisibilityOff, stringResource(R.string.settings_parental_hide), stringResource(R.string.settings_parental_hide_subtitle), state.hideLockedCategories) {
                            viewModel.setHardwareDecoding(it)
                        }
                    }
                    item {
                        // Opens the local "parentalPin" dialog, whose confirm passes the new PIN
                        // to setAdminPin.
                        SettingsClickableItem(Icons.Filled.Lock, stringResource(R.string.settings_parental_change_pin), stringResource(R.string.settings_parental_pin_masked)) { dialog = "parentalPin" }
                    }
                    // The category pickers work only while parental control is on.
                    listOf(
                        Triple(R.string.settings_parental_select_tv, state.blockedLiveCategoryIds, 6),
                        Triple(R.string.settings_parental_select_movies, state.blockedVodCategoryIds, 7),
                        Triple(R.string.settings_parental_select_series, state.blockedSeriesCategoryIds, 8),
                    ).forEach { (title, blocked, kind) ->
                        item {
                            // A null set counts as zero: 0 shows the "none" text, and 3 blocked
                            // ids show the selected-count text with 3.
                            val count = blocked?.size ?: 0
                            // The enabled flag dims these rows; the triple's number goes to
                            // CategoryPickerAction along with parentalKind, the state that opens
                            // the parental picker below.
                            SettingsClickableItem(
                                Icons.Filled.VisibilityOff,
                                stringResource(title),
                                if (count == 0) stringResource(R.string.common_none) else stringResource(R.string.settings_parental_selected_count, count),
                                state.parentalControlsEnabled,
                                CategoryPickerAction(viewModel, parentalKind, kind),
                            )
                        }
                    }
                }

                item {
                    ExpandableSection("kids", stringResource(R.string.settings_kids_enable), Icons.Filled.ChildCare, openSection) { openSection = it }
                }
                if (openSection == "kids") {
                    item {
                        // On, after a check that some category is allowed (then the app restarts into
                        // kids mode); off, behind the kids PIN.
                        val subtitle = if (state.kidsModeEnabled) R.string.settings_kids_active_subtitle else R.string.settings_kids_enable_subtitle
                        // The lambda picks the call by the requested value: true validates the
                        // kids categories, false opens the PIN dialog.
                        SettingsSwitchItem(Icons.Filled.ChildCare, stringResource(R.string.settings_kids_enable), stringResource(subtitle), state.kidsModeEnabled) {
                            if (it) viewModel.validateKidsCategories() else viewModel.openPinDialog()
                        }
                    }
                    item {
                        // Off, the kids dashboard is left without the PIN (SettingsActionContinuation 4:
                        // SettingsUpdateLambda 5 stores the opposite as kidsExitPinDisabled).
                        SettingsSwitchItem(
                            Icons.Filled.Lock,
                            stringResource(R.string.settings_kids_exit_pin),
                            stringResource(if (state.kidsExitPinEnabled) R.string.settings_kids_exit_pin_on else R.string.settings_kids_exit_pin_off),
                            state.kidsExitPinEnabled,
                        ) { viewModel.setSubtitlesAuto(it) }
                    }
                    // These pickers pass kinds 3, 4 and 5 together with kidsKind, and have no
                    // enabled flag, so they stay clickable whatever kids mode's state.
                    listOf(
                        Triple(R.string.settings_kids_channels_allowed, state.allowedKidsLiveCategoryIds, 3),
                        Triple(R.string.settings_kids_movies_allowed, state.allowedKidsVodCategoryIds, 4),
                        Triple(R.string.settings_kids_series_allowed, state.allowedKidsSeriesCategoryIds, 5),
                    ).forEach { (title, allowed, kind) ->
                        item {
                            // Zero or a null set shows the "no category" text; otherwise the count
                            // goes into the kids count text.
                            val count = allowed?.size ?: 0
                            SettingsClickableItem(
                                Icons.Filled.ChildCare,
                                stringResource(title),
                                if (count == 0) stringResource(R.string.settings_kids_no_category) else stringResource(R.string.settings_kids_cats_count, count),
                                CategoryPickerAction(viewModel, kidsKind, kind),
                            )
                        }
                    }
                    item {
                        SettingsClickableItem(Icons.Filled.Lock, stringResource(R.string.settings_kids_change_pin), stringResource(R.string.settings_kids_change_pin_subtitle)) { dialog = "kidsPin" }
                    }
                }

                item {
                    ExpandableSection("app", stringResource(R.string.settings_section_app), Icons.Filled.Info, openSection) { openSection = it }
                }
                if (openSection == "app") {
                    // A null override gives no subtitle, since SettingsClickableItem skips a null
                    // or blank one.
                    item { SettingsClickableItem(Icons.Filled.Language, stringResource(R.string.settings_language), state.appLocaleOverride) { dialog = "language" } }
                    item { SettingsClickableItem(Icons.Filled.Dashboard, stringResource(R.string.settings_layout), state.dashboardLayoutOverride) { dialog = "layout" } }
                    item {
                        // The first match wins: connected over connecting, connecting over an
                        // error, so a stale vpnError does not show while connected or connecting.
                        val vpnStatus = when {
                            state.vpnConnected -> stringResource(R.string.settings_vpn_connected_name, state.vpnActiveName.orEmpty())
                            state.vpnConnecting -> stringResource(R.string.login_connecting)
                            state.vpnError != null -> stringResource(R.string.settings_vpn_error, state.vpnError.orEmpty())
                            else -> stringResource(R.string.settings_vpn_disconnected)
                        }
                        // Kind 1 of SettingsActionCallback, which also receives the State so it
                        // reads current values when clicked.
                        SettingsClickableItem(Icons.Filled.VpnKey, stringResource(R.string.settings_vpn), vpnStatus, SettingsActionCallback(viewModel, uiState, 1))
                    }
                    // The network card: connection type, speed test and DNS server.
                    item { SettingsInfoItem(Icons.Filled.Wifi, stringResource(R.string.settings_conn_type), viewModel.getNetworkType()) }
                    item {
                        // Copied to a local so the null check below smart-casts it for the string.
                        val speed = state.downloadSpeed
                        SettingsClickableItem(
                            Icons.Filled.Speed,
                            stringResource(R.string.settings_speed_test),
                            when {
                                // Measuring wins over an earlier result; otherwise a speed of 50
                                // shows "50 Mbps", and no result shows the "tap to start" text.
                                state.isTestingSpeed -> stringResource(R.string.settings_speed_measuring)
                                speed != null -> "$speed Mbps"
                                else -> stringResource(R.string.settings_speed_tap_start)
                            },
                        ) { if (!state.isTestingSpeed) viewModel.syncFavorites() }
                    }
                    item {
                        // A stored key that matches no LookupStrategy entry shows as AUTOMATIC.
                        val provider = LookupStrategy.entries.firstOrNull { it.key == state.dnsProvider } ?: LookupStrategy.AUTOMATIC
                        // The DNS dialog further down is closed with setShowLogos(false); this row
                        // calls setShowLogos(true).
                        SettingsClickableItem(Icons.Filled.Dns, stringResource(R.string.settings_dns_server), dnsLabel(provider)) { viewModel.setShowLogos(true) }
                    }
                    // Lite mode: on after its confirmation, off at once (SettingsActionCallback kind 0).
                    item {
                        // The lambda ignores the switch's requested value and branches on the
                        // current liteModeEnabled.
                        SettingsSwitchItem(Icons.Filled.Bolt, stringResource(R.string.settings_lite_mode), stringResource(R.string.settings_lite_mode_subtitle), state.liteModeEnabled) {
                            if (state.liteModeEnabled) SettingsActionCallback(viewModel, uiState, 0).invoke() else viewModel.setShowGuide(true)
                        }
                    }
                    // With counts 120, 300 and 40 the subtitle reads as the three labels, each
                    // followed by its count, joined by bullets.
                    item {
                        SettingsClickableItem(
                            Icons.Filled.Refresh,
                            stringResource(R.string.settings_refresh_catalog),
                            stringResource(R.string.settings_catalog_channels) + ": ${state.xtreamLiveChannelsCount}  •  " +
                                stringResource(R.string.nav_movies) + ": ${state.xtreamMoviesCount}  •  " +
                                stringResource(R.string.nav_series) + ": ${state.xtreamSeriesCount}",
                        ) { viewModel.checkAccountStatus() }
                    }
                    item { SettingsClickableItem(Icons.Filled.Delete, stringResource(R.string.settings_clear_cache), null) { viewModel.refreshSubscription() } }
                    // The subtitle is the app version; the click leaves the screen through
                    // onOpenUpdate.
                    item { SettingsClickableItem(Icons.Filled.SystemUpdate, stringResource(R.string.update_title), viewModel.getAppVersion()) { onOpenUpdate() } }
                    // A null or blank URL drops its page, so the section shows zero, one or two
                    // page rows.
                    val pages = listOfNotNull(
                        state.termsOfUseUrl?.takeIf { it.isNotBlank() }?.let { termsTitle to it },
                        state.privacyPolicyUrl?.takeIf { it.isNotBlank() }?.let { privacyTitle to it },
                    )
                    // Opening a page hands both title and URL to onOpenWebView, which navigates
                    // away.
                    items(pages) { (title, url) ->
                        SettingsClickableItem(Icons.Filled.OpenInNew, title, url) { onOpenWebView(title, url) }
                    }
                }
                // The catalogue error is added after all sections, so it shows whichever section
                // is open, and only while non-blank.
                val error = state.xtreamCatalogError
                if (!error.isNullOrBlank()) {
                    item { Text(error, color = Color.White, modifier = Modifier.background(Color(0xCCB91C1C), RoundedCornerShape(8.dp)).padding(12.dp)) }
                }
            }
        }

        // ChoiceDialog calls onSelect before onDismiss, so picking a language or layout applies it
        // and also clears the dialog name; Close only clears it.
        when (dialog) {
            "parentalPin" -> PinPromptDialog(
                title = stringResource(R.string.settings_pin_new_label),
                isError = false,
                onConfirm = {
                    viewModel.setAdminPin(it)
                    dialog = null
                },
                onDismiss = { dialog = null },
            )
            "kidsPin" -> PinPromptDialog(
                title = stringResource(R.string.settings_kids_change_pin),
                isError = false,
                onConfirm = {
                    viewModel.setParentalPin(it)
                    dialog = null
                },
                onDismiss = { dialog = null },
            )
            "language" -> ChoiceDialog(
                title = stringResource(R.string.settings_language),
                options = languageOptions.map { it to it.ifEmpty { "—" } },
                selected = state.appLocaleOverride.orEmpty(),
                onSelect = { viewModel.setLocale(it) },
                onDismiss = { dialog = null },
            )
            "layout" -> ChoiceDialog(
                title = stringResource(R.string.settings_layout),
                options = visualOptions.map { it to it },
                selected = state.dashboardLayoutOverride.orEmpty(),
                onSelect = { viewModel.setLayout(it) },
                onDismiss = { dialog = null },
            )
        }
        // The saved accounts: a click switches, "Excluir conta" removes one (here and at the panel),
        // and a new one is added after its login.
        if (state.showAccountsDialog) {
            // The accounts dialog closes only when the view model clears showAccountsDialog: the
            // outside tap and the header button both call setShowEpg(false).
            Dialog(onDismissRequest = { viewModel.setShowEpg(false) }) {
                Column(horizontalAlignment = Alignment.CenterHorizontally) {
                    // selectedId marks the active account and switching passes the view model's
                    // progress flag while a switch is under way.
                    SwitchAccountDialogContent(
                        accounts = accounts,
                        selectedId = state.activeAccountId,
                        switching = state.isSwitchingAccount,
                        onAccountClick = { viewModel.selectAccount(it.id) },
                        onDeleteClick = { viewModel.removeAccount(it.id) },
                        onHeaderButtonClick = { viewModel.setShowEpg(false) },
                    )
                    // Opens the add-account dialog; the accounts dialog stays open under it, since
                    // its flag is not cleared here.
                    TextButton(onClick = { viewModel.setShowFavorites(true) }) { Text(stringResource(R.string.settings_account_add), color = Color.White) }
                }
            }
        }
        // Drawn after the accounts dialog, so it sits above it; the field starts with the current
        // server URL.
        if (state.showAddAccountDialog) AddAccountDialog(state.serverUrl.orEmpty(), viewModel)
        if (state.showDnsDialog) {
            // Option keys come from the same LookupStrategy entries, so first() in onSelect always
            // finds the picked key.
            ChoiceDialog(
                title = stringResource(R.string.settings_dns_server),
                options = LookupStrategy.entries.map { it.key to dnsLabel(it) },
                selected = state.dnsProvider,
                onSelect = { key -> viewModel.setProvider(LookupStrategy.entries.first { it.key == key }) },
                onDismiss = { viewModel.setShowLogos(false) },
            )
        }
        // The speed test's result, or its error.
        val speedResult = state.downloadSpeed?.let { "$it Mbps" } ?: state.speedTestError
        // A speed result is shown in preference to an error; the dialog stays up while either is
        // non-null, until dismissSpeedTestDialog clears them.
        if (speedResult != null) {
            AlertDialog(
                onDismissRequest = { viewModel.dismissSpeedTestDialog() },
                title = { Text(stringResource(R.string.settings_speed_test)) },
                text = { Text(speedResult) },
                confirmButton = { TextButton(onClick = { viewModel.dismissSpeedTestDialog() }) { Text(stringResource(R.string.common_ok)) } },
            )
        }
        // While isActivatingLiteMode is set, confirm does nothing and its label shows the
        // connecting text, so activation cannot start twice.
        if (state.showLiteModeConfirmDialog) {
            AlertDialog(
                onDismissRequest = { viewModel.dismissConfirmDialogs() },
                title = { Text(stringResource(R.string.settings_lite_mode)) },
                text = { Text(stringResource(R.string.settings_lite_mode_confirm)) },
                confirmButton = {
                    TextButton(onClick = { if (!state.isActivatingLiteMode) SettingsActionCallback(viewModel, uiState, 0).invoke() }) {
                        Text(stringResource(if (state.isActivatingLiteMode) R.string.login_connecting else R.string.common_confirm))
                    }
                },
                dismissButton = { TextButton(onClick = { viewModel.dismissConfirmDialogs() }) { Text(stringResource(R.string.common_cancel)) } },
            )
        }
        // The chosen kind's categories: the parental lock saves the blocked ones of that kind, the
        // kids mode the allowed ones (CategoryToggleHandler modes 1 and 0); both close the dialog.
        parentalKind.value?.let { kind ->
            @Suppress("UNCHECKED_CAST")
            val categories = byKind(kind, state.parentalLiveCategories, state.parentalVodCategories, state.parentalSeriesCategories) as List<TvDto>?
            val blocked: Set<*> = byKind(kind, state.blockedLiveCategoryIds, state.blockedVodCategoryIds, state.blockedSeriesCategoryIds) ?: emptySet<String>()
            // The picker gets the parental categories of the chosen kind and the blocked ids, with
            // a missing set as empty; a null category list shows the "no categories" text.
            CategoryLockDialog(stringResource(R.string.settings_parental_enable), categories.orEmpty(), blocked, CategoryToggleHandler(kind, viewModel, parentalKind, 1)) { parentalKind.value = null }
        }
        kidsKind.value?.let { kind ->
            @Suppress("UNCHECKED_CAST")
            val categories = byKind(kind, state.kidsLiveCategories, state.kidsVodCategories, state.kidsSeriesCategories) as List<TvDto>?
            val allowed: Set<*> = byKind(kind, state.allowedKidsLiveCategoryIds, state.allowedKidsVodCategoryIds, state.allowedKidsSeriesCategoryIds) ?: emptySet<String>()
            // The same dialog for kids mode, with the kids categories and the allowed ids;
            // dismissing clears kidsKind.
            CategoryLockDialog(stringResource(R.string.settings_kids_enable), categories.orEmpty(), allowed, CategoryToggleHandler(kind, viewModel, kidsKind, 0)) { kidsKind.value = null }
        }
        // Leaving kids mode asks for its PIN (CategoryPickerAction 0 checks it, 1 cancels).
        if (state.showKidsActivationPinDialog) {
            // The typed PIN is stored in kidsExitPin before CategoryPickerAction 0 runs, because
            // that action reads the PIN from this state, not from the dialog.
            PinPromptDialog(
                title = stringResource(R.string.exit_kids_mode),
                isError = state.kidsActivationPinError,
                onConfirm = {
                    kidsExitPin.value = it
                    CategoryPickerAction(viewModel, kidsExitPin, 0).invoke()
                },
                onDismiss = { CategoryPickerAction(viewModel, kidsExitPin, 1).invoke() },
            )
        }
        // The video players installed on the device; picking one stores it as the external player.
        if (state.showExternalPlayerPicker) {
            // The installed players come untyped; a null list shows only the "ask always" row.
            @Suppress("UNCHECKED_CAST")
            val players = (state.installedExternalPlayers as List<ResolvedPlayer>?).orEmpty()
            SettingsAlertDialog(
                onDismissRequest = { viewModel.dismissPlayerPicker() },
                title = { Text(stringResource(R.string.settings_player_external)) },
                text = {
                    LazyColumn(modifier = Modifier.height(320.dp)) {
                        item {
                            // Selected while no package is stored; choosing it passes empty
                            // strings as package and name.
                            optionRow(stringResource(R.string.extplayer_ask_always), stringResource(R.string.extplayer_ask_subtitle), state.externalPlayerPackage.isNullOrBlank()) {
                                viewModel.addBlockedApp("", "")
                            }
                        }
                        items(players) { player ->
                            optionRow(player.appName, player.packageName, player.packageName == state.externalPlayerPackage) {
                                viewModel.addBlockedApp(player.packageName, player.appName)
                            }
                        }
                    }
                },
                confirmButton = { TextButton(onClick = { viewModel.dismissPlayerPicker() }) { Text(stringResource(R.string.common_close), color = Color.White) } },
            )
        }
    }
}

/** The header of a section: opens it and closes the one open before. */
@Composable
fun ExpandableSection(key: String, title: String, icon: ImageVector, openSection: String?, onOpen: (String?) -> Unit) {
    // Clicking the open header passes null and closes it; another header passes its own key and
    // replaces the open one, e.g. "player" open, then "app" clicked, gives "app".
    val open = openSection == key
    FocusCard(onClick = { onOpen(if (open) null else key) }, selected = open, modifier = Modifier.fillMaxWidth()) {
        Row(modifier = Modifier.padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
            Icon(icon, contentDescription = null, tint = AccentPrimary)
            Spacer(modifier = Modifier.width(12.dp))
            Text(title, color = Color.White, fontSize = 18.sp, fontWeight = FontWeight.Bold, modifier = Modifier.weight(1f))
            Icon(
                if (open) Icons.Filled.ExpandLess else Icons.Filled.ExpandMore,
                contentDescription = stringResource(if (open) R.string.common_collapse else R.string.common_expand),
                tint = Color.White,
            )
        }
    }
}

/** A setting with a switch. */
@Composable
fun SettingsSwitchItem(icon: ImageVector, title: String, subtitle: String?, checked: Boolean, onCheckedChange: (Boolean) -> Unit) {
    // Both the card click and the Switch report the requested new value; the card computes it as
    // the opposite of checked.
    FocusCard(onClick = { onCheckedChange(!checked) }, modifier = Modifier.fillMaxWidth().padding(start = 24.dp)) {
        Row(modifier = Modifier.padding(14.dp), verticalAlignment = Alignment.CenterVertically) {
            Icon(icon, contentDescription = null, tint = Color.White, modifier = Modifier.size(22.dp))
            Spacer(modifier = Modifier.width(12.dp))
            Column(modifier = Modifier.weight(1f)) {
                Text(title, color = Color.White, fontSize = 16.sp)
                // A null or blank subtitle is left out, so the row shrinks to its title.
                if (!subtitle.isNullOrBlank()) Text(subtitle, color = Color.White.copy(alpha = 0.6f), fontSize = 13.sp)
            }
            Switch(checked = checked, onCheckedChange = onCheckedChange)
        }
    }
}

/** A setting that opens a choice, a dialog or another screen (also a callback class in app.core). */
@Composable
fun SettingsClickableItem(icon: ImageVector, title: String, subtitle: String?, onClick: () -> Any?) = SettingsClickableItem(icon, title, subtitle, true, onClick)

/** As above; while not [enabled] it is dimmed and takes no click. */
@Composable
fun SettingsClickableItem(icon: ImageVector, title: String, subtitle: String?, enabled: Boolean, onClick: () -> Any?) {
    // While disabled the click is swallowed, the row drawn at 0.4 alpha and marked disabled for
    // accessibility services; onClick's result is ignored, so callback objects returning a value
    // fit here.
    FocusCard(
        onClick = { if (enabled) onClick() },
        modifier = Modifier.fillMaxWidth().padding(start = 24.dp).alpha(if (enabled) 1f else 0.4f).semantics { if (!enabled) disabled() },
    ) {
        Row(modifier = Modifier.padding(14.dp), verticalAlignment = Alignment.CenterVertically) {
            Icon(icon, contentDescription = null, tint = Color.White, modifier = Modifier.size(22.dp))
            Spacer(modifier = Modifier.width(12.dp))
            Column(modifier = Modifier.weight(1f)) {
                Text(title, color = Color.White, fontSize = 16.sp)
                if (!subtitle.isNullOrBlank()) Text(subtitle, color = Color.White.copy(alpha = 0.6f), fontSize = 13.sp)
            }
        }
    }
}

/** A line of information that cannot be changed here. */
@Composable
fun SettingsInfoItem(icon: ImageVector, title: String, subtitle: String?) {
    // A start padding of 38dp is the cards' 24dp indent plus their 14dp inner padding, so this
    // icon lines up with the icons of card rows.
    Row(modifier = Modifier.fillMaxWidth().padding(start = 38.dp, top = 8.dp, bottom = 8.dp), verticalAlignment = Alignment.CenterVertically) {
        Icon(icon, contentDescription = null, tint = Color.White.copy(alpha = 0.7f), modifier = Modifier.size(22.dp))
        Spacer(modifier = Modifier.width(12.dp))
        Column {
            Text(title, color = Color.White, fontSize = 16.sp)
            if (!subtitle.isNullOrBlank()) Text(subtitle, color = Color.White.copy(alpha = 0.6f), fontSize = 13.sp)
        }
    }
}

/** A list of choices (id to label); picking one applies it and closes the dialog. */
@Composable
private fun ChoiceDialog(title: String, options: List<Pair<String, String>>, selected: String?, onSelect: (String) -> Unit, onDismiss: () -> Unit) {
    SettingsAlertDialog(
        onDismissRequest = onDismiss,
        title = { Text(title) },
        text = {
            LazyColumn(modifier = Modifier.height(320.dp)) {
                // The row whose id equals selected is highlighted; a click calls onSelect and then
                // onDismiss.
                items(options) { (id, label) ->
                    FocusCard(
                        onClick = {
                            onSelect(id)
                            onDismiss()
                        },
                        selected = id == selected,
                        modifier = Modifier.fillMaxWidth().padding(vertical = 3.dp),
                    ) {
                        Text(label, color = Color.White, modifier = Modifier.padding(12.dp))
                    }
                }
            }
        },
        confirmButton = { TextButton(onClick = onDismiss) { Text(stringResource(R.string.common_close), color = Color.White) } },
    )
}

/** The categories of one kind with their switch; saving hands the chosen ones to [onSave]. */
@Composable
private fun CategoryLockDialog(title: String, categories: List<TvDto>, chosen: Set<*>, onSave: (Set<String>) -> Any?, onDismiss: () -> Unit) {
    // Seeded once from chosen, with ids turned into strings; later changes to chosen do not reset
    // it while the dialog stays open.
    var selection by remember { mutableStateOf(chosen.map { it.toString() }.toSet()) }
    SettingsAlertDialog(
        onDismissRequest = onDismiss,
        title = { Text(title) },
        text = {
            if (categories.isEmpty()) {
                // With no categories for the kind there are no switches, but Save still hands over
                // the unchanged selection.
                Text(stringResource(R.string.settings_no_categories))
            } else {
                LazyColumn(modifier = Modifier.height(360.dp)) {
                    // Keyed by id, so ids within one kind have to be unique, since LazyColumn
                    // rejects duplicate keys.
                    items(categories, key = { it.id }) { category ->
                        SettingsSwitchItem(Icons.Filled.Lock, category.name, null, category.id in selection) {
                            // A tap toggles membership: with {"1", "5"}, tapping "5" gives {"1"};
                            // nothing is saved until Save hands the set to onSave.
                            selection = if (category.id in selection) selection - category.id else selection + category.id
                        }
                    }
                }
            }
        },
        confirmButton = { TextButton(onClick = { onSave(selection) }) { Text(stringResource(R.string.common_save), color = Color.White) } },
        dismissButton = { TextButton(onClick = onDismiss) { Text(stringResource(R.string.common_close), color = Color.White) } },
    )
}

/**
 * The AlertDialog of the settings' choices (language, layout, DNS, external player, categories) on
 * the app's dark theme, as the player settings dialog: their white rows sit on its dark surface,
 * whatever the activity's light theme.
 */
@Composable
private fun SettingsAlertDialog(onDismissRequest: () -> Unit, title: @Composable () -> Unit, text: @Composable () -> Unit, confirmButton: @Composable () -> Unit, dismissButton: (@Composable () -> Unit)? = null) =
    AppTheme(darkTheme = true) { AlertDialog(onDismissRequest = onDismissRequest, confirmButton = confirmButton, dismissButton = dismissButton, title = title, text = text) }

/** One of the screen's effects (a Java suspend lambda) as LaunchedEffect's block. */
@Suppress("UNCHECKED_CAST")
private fun effect(lambda: Any): suspend CoroutineScope.() -> Unit = lambda as suspend CoroutineScope.() -> Unit

/** The value of [kind] ("live", "vod", else series). */
private fun <T> byKind(kind: String, live: T, vod: T, series: T): T = when (kind) {
    "live" -> live
    "vod" -> vod
    else -> series
}

/** A DNS choice as the settings show it: "Automático", else the provider's name. */
@Composable
private fun dnsLabel(provider: LookupStrategy): String =
    if (provider == LookupStrategy.AUTOMATIC) stringResource(R.string.common_automatic) else provider.name.lowercase().replaceFirstChar { it.uppercase() }

/** A new account (server, user, password): logged in and made the active one, the others kept. */
@Composable
private fun AddAccountDialog(server: String, viewModel: SettingsViewModel) {
    val context = LocalContext.current
    // Seeded once from server; the fields keep what the user types until the dialog leaves
    // composition.
    var url by remember { mutableStateOf(server) }
    var user by remember { mutableStateOf("") }
    var password by remember { mutableStateOf("") }
    // Closing sets showAddAccountDialog off through setShowFavorites(false), which leaves the
    // accounts dialog open.
    AlertDialog(
        onDismissRequest = { viewModel.setShowFavorites(false) },
        title = { Text(stringResource(R.string.settings_account_add)) },
        text = {
            Column {
                OutlinedTextField(url, { url = it }, label = { Text(stringResource(R.string.settings_account_server)) }, singleLine = true)
                OutlinedTextField(user, { user = it }, label = { Text(stringResource(R.string.login_username)) }, singleLine = true)
                OutlinedTextField(password, { password = it }, label = { Text(stringResource(R.string.login_password)) }, singleLine = true, visualTransformation = PasswordVisualTransformation())
            }
        },
        confirmButton = {
            TextButton(onClick = {
                val mac = (context.applicationContext as? CBPlayerApplication)?.macAddressUtil?.macAddress.orEmpty()
                viewModel.saveAccount(AccountInfo("", user.trim(), password, mac, url.trim(), null, null, 0L, 0L)) {
                    // This completion closes both the add dialog and the accounts dialog, so they
                    // stay open until saveAccount calls it.
                    viewModel.setShowFavorites(false)
                    viewModel.setShowEpg(false)
                }
            }) { Text(stringResource(R.string.common_confirm)) }
        },
        dismissButton = { TextButton(onClick = { viewModel.setShowFavorites(false) }) { Text(stringResource(R.string.common_cancel)) } },
    )
}
