/*
 * Shows the kids-mode home screen and guards leaving it with a PIN prompt. Four view model flows
 * drive it. uiState carries branding, loading and which sections are enabled. Three PIN flows tell
 * whether the dialog is open, whether the last entry was wrong and whether the exit was granted.
 * The exit tile hands control to the view model, and once pinSuccess turns true the effect resets
 * it and calls onExitKids, so the caller performs the actual navigation.
 */
package com.torbevio.cbplayer.feature.kids

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ExitToApp
import androidx.compose.material.icons.filled.LiveTv
import androidx.compose.material.icons.filled.Movie
import androidx.compose.material.icons.filled.VideoLibrary
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import app.core.AppColors
import coil.compose.AsyncImage
import com.cbplayer.wrplay.R
import com.torbevio.cbplayer.core.ui.components.MenuTile
import com.torbevio.cbplayer.core.ui.components.PinPromptDialog
import com.torbevio.cbplayer.core.ui.components.ScreenBackground

/**
 * The kids dashboard: the panel's kids title, background and accent, the sections the panel allows
 * (live TV, movies, series), and leaving kids mode, which asks for the kids PIN while the exit PIN
 * is on; once left (the right PIN given, or none asked) the screen leaves through [onExitKids].
 */
@Composable
fun KidsDashboardScreen(
    onLiveTv: () -> Unit,
    onMovies: () -> Unit,
    onSeries: () -> Unit,
    onExitKids: () -> Unit,
    viewModel: KidsDashboardViewModel = hiltViewModel(),
) {
    val state by viewModel.uiState.collectAsState()
    // The dialog, its error and its success are separate flows, so each can change without a new
    // uiState.
    val pinDialogOpen by viewModel.pinDialogState.collectAsState()
    val pinError by viewModel.pinErrorState.collectAsState()
    val pinSuccess by viewModel.pinSuccessState.collectAsState()

    // The effect runs when pinSuccess changes and acts only on true. It resets the flag through
    // the view model before leaving.
    LaunchedEffect(pinSuccess) {
        if (pinSuccess) {
            viewModel.clearPinSuccess()
            onExitKids()
        }
    }

    // A missing accent, or one that parseHexColor cannot read, falls back to a fixed default
    // colour used for the title and spinner.
    val accent = AppColors.parseHexColor(state.accentColorHex) ?: Color(0xFFFF6B9D)
    Box(modifier = Modifier.fillMaxSize()) {
        // The panel background URL is drawn with the panel image loader under a 0.35 dim.
        ScreenBackground(state.backgroundUrl, viewModel.panelImageLoader, dim = 0.35f)
        Column(
            modifier = Modifier.fillMaxSize().padding(32.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Center,
        ) {
            val logoUrl = state.logoUrl
            // A null or blank logo URL falls back to the bundled logo, drawn at the same 96 dp
            // size.
            if (!logoUrl.isNullOrBlank()) {
                AsyncImage(model = logoUrl, contentDescription = stringResource(R.string.cd_app_logo), imageLoader = viewModel.panelImageLoader, modifier = Modifier.size(96.dp))
            } else {
                Image(painterResource(R.drawable.logo), contentDescription = stringResource(R.string.cd_app_logo), modifier = Modifier.size(96.dp))
            }
            Spacer(modifier = Modifier.height(12.dp))
            Text(state.title, color = accent, fontSize = 34.sp, fontWeight = FontWeight.Bold)
            Spacer(modifier = Modifier.height(32.dp))
            // While loading, no tiles are shown, so the exit tile cannot be reached until loading
            // ends.
            if (state.isLoading) {
                CircularProgressIndicator(color = accent)
            } else {
                Row(horizontalArrangement = Arrangement.spacedBy(24.dp)) {
                    // Each section tile appears only when the state enables it, while the exit
                    // tile is always present.
                    if (state.liveTvEnabled) MenuTile(stringResource(R.string.postlogin_step_live_tv), Icons.Filled.LiveTv, onLiveTv)
                    if (state.moviesEnabled) MenuTile(stringResource(R.string.nav_movies), Icons.Filled.Movie, onMovies)
                    if (state.seriesEnabled) MenuTile(stringResource(R.string.nav_series), Icons.Filled.VideoLibrary, onSeries)
                    // Leaving asks for the PIN only while the exit PIN is on (KidsDashboardLambda 3).
                    MenuTile(stringResource(R.string.exit_kids_mode), Icons.AutoMirrored.Filled.ExitToApp, viewModel::observeSettings)
                }
            }
        }

        // The dialog is drawn over the screen while pinDialogOpen is true. Confirming passes the
        // typed PIN to verifyPin, dismissing calls clearPinDialog, and pinError marks a wrong
        // entry.
        if (pinDialogOpen) {
            PinPromptDialog(
                title = stringResource(R.string.exit_kids_mode),
                message = stringResource(R.string.enter_pin_to_exit),
                isError = pinError,
                onConfirm = { viewModel.verifyPin(it) },
                onDismiss = { viewModel.clearPinDialog() },
            )
        }
    }
}
