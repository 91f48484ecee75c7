/*
 * Shows the catalogue loading after a login, drawn entirely from PostLoginLoadingViewModel's
 * state. Two effects send the user to the dashboard or the login as soon as the matching flag
 * turns true. The centre column shows the logo, an optional title and subtitle, then one row per
 * loading step. Below the steps comes either the error view (retry and back to login) or the
 * progress message. Retry is the only action this screen sends to the view model; going back to
 * the login skips it.
 */
package com.torbevio.cbplayer.feature.postloginloading

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import app.core.AccentPrimary
import app.core.ErrorAccent
import app.core.LoadingStepItem
import com.cbplayer.wrplay.R

/**
 * The catalogue loading after a login: the steps (live TV, movies, series, finalizing) with their
 * progress, and on an error or a timeout a retry and the way back to the login. The screen leaves
 * for the dashboard once the view model reports the catalogue ready, and for the login when the
 * saved session was refused.
 */
@Composable
fun PostLoginLoadingScreen(
    onNavigateToDashboard: () -> Unit,
    onNavigateToLogin: () -> Unit,
    viewModel: PostLoginLoadingViewModel = hiltViewModel(),
) {
    // Each new state recomposes the screen, and the two effects below read their flags from it.
    val state by viewModel.uiState.collectAsState()

    // Keyed on the flag, so navigation fires once when ready turns true, not on every
    // recomposition that keeps it true.
    LaunchedEffect(state.ready) {
        if (state.ready) onNavigateToDashboard()
    }
    // The same pattern for a refused session: it fires when navigateToLogin turns true.
    LaunchedEffect(state.navigateToLogin) {
        if (state.navigateToLogin) onNavigateToLogin()
    }

    // Layers from the back: black, the background image cropped to fill, a 60% black scrim, then
    // the content column.
    Box(modifier = Modifier.fillMaxSize().background(Color.Black)) {
        Image(
            painter = painterResource(R.drawable.bg),
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.Crop,
        )
        Box(modifier = Modifier.fillMaxSize().background(Color.Black.copy(alpha = 0.6f)))

        // The column is centred and capped at 520dp wide, so on a wide screen the step rows do not
        // stretch across it.
        Column(
            modifier = Modifier.align(Alignment.Center).widthIn(max = 520.dp).padding(24.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Image(
                painter = painterResource(R.drawable.logo),
                contentDescription = stringResource(R.string.cd_app_logo),
                modifier = Modifier.size(120.dp),
            )
            // The title and subtitle take space only when they are not blank, so an empty one
            // leaves no gap.
            if (state.title.isNotBlank()) {
                Spacer(modifier = Modifier.height(16.dp))
                Text(state.title, color = Color.White, fontSize = 22.sp, fontWeight = FontWeight.Bold)
            }
            if (state.subtitle.isNotBlank()) {
                Text(state.subtitle, color = Color.White.copy(alpha = 0.7f), fontSize = 14.sp)
            }
            Spacer(modifier = Modifier.height(24.dp))

            // The steps are drawn in the order the state lists them.
            state.steps.forEach { step -> LoadingStepRow(step) }

            Spacer(modifier = Modifier.height(16.dp))
            val error = state.errorMessage
            // An error or a timeout replaces the spinner and the message; a timeout without a
            // message shows only the two buttons.
            if (error != null || state.isTimedOut) {
                // The error screen: what went wrong, a retry, and the way back to the login.
                if (error != null) {
                    Text(error, color = ErrorAccent, fontSize = 15.sp, textAlign = TextAlign.Center)
                    Spacer(modifier = Modifier.height(16.dp))
                }
                // The message is cleared before retry, but the error view stays as long as
                // isTimedOut is still true.
                Button(onClick = {
                    viewModel.clearError()
                    viewModel.retry()
                }) {
                    Text(stringResource(R.string.splash_retry))
                }
                Spacer(modifier = Modifier.height(12.dp))
                // Goes straight to the login through the caller, without telling the view model.
                OutlinedButton(onClick = onNavigateToLogin) {
                    Text(
                        stringResource(R.string.postlogin_return_to_login_hint),
                        color = AccentPrimary,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Medium,
                    )
                }
            } else {
                // The spinner shows only while busy; the message below is shown in both cases.
                if (state.isBusy) {
                    CircularProgressIndicator(modifier = Modifier.size(28.dp), color = Color.White, strokeWidth = 2.dp)
                    Spacer(modifier = Modifier.height(12.dp))
                }
                Text(state.message, color = Color.White.copy(alpha = 0.8f), fontSize = 15.sp, textAlign = TextAlign.Center)
            }
        }
    }
}

/** One loading step: done (check), running (spinner) or waiting, with its title and count. */
@Composable
private fun LoadingStepRow(step: LoadingStepItem) {
    Row(
        modifier = Modifier.padding(vertical = 6.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
    ) {
        // Done takes precedence over active; a waiting step gets an empty 22dp box so its title
        // lines up with the others.
        when {
            step.isDone -> Icon(Icons.Filled.CheckCircle, contentDescription = null, tint = Color(0xFF22C55E), modifier = Modifier.size(22.dp))
            step.isActive -> CircularProgressIndicator(modifier = Modifier.size(20.dp), color = Color.White, strokeWidth = 2.dp)
            else -> Box(modifier = Modifier.size(22.dp))
        }
        Spacer(modifier = Modifier.width(12.dp))
        Column {
            // Waiting steps are dimmed; done and running ones are full white.
            Text(step.title, color = if (step.isDone || step.isActive) Color.White else Color.White.copy(alpha = 0.5f), fontSize = 16.sp)
            // The subtitle, such as the step's count, shows only when it is not blank.
            if (!step.subtitle.isNullOrBlank()) {
                Text(step.subtitle, color = Color.White.copy(alpha = 0.6f), fontSize = 12.sp)
            }
        }
    }
}
