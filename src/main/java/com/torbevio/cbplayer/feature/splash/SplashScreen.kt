/*
 * Renders the splash state that SplashViewModel produces and turns its navigation states into one
 * call to the matching callback. Two flows are collected: the UI state and a locale flag. The
 * locale flag makes the activity recreate itself. The UI state chooses between the panel artwork,
 * three failure screens with a retry that goes back to the view model, and a spinner. Every
 * default callback comes from rememberOpenMain, so the screen can run without a navigation host.
 */
package com.torbevio.cbplayer.feature.splash

import android.app.Activity
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import app.core.AppColors
import app.core.PanelImageLoader
import app.core.Screen
import coil.compose.AsyncImage
import com.cbplayer.wrplay.R
import com.torbevio.cbplayer.MainActivity

/**
 * The splash: branding, the server challenge and the update check run in [viewModel]; this shows
 * their state and, once the view model decides where the app goes, calls the matching callback.
 * Without callbacks (the launcher activity) each one opens MainActivity on that route.
 */
@Composable
fun SplashScreen(
    onNavigateToLogin: () -> Unit = rememberOpenMain(Screen.Login.route),
    onNavigateToDashboard: () -> Unit = rememberOpenMain(Screen.Dashboard.route),
    onNavigateToPostLoginLoading: () -> Unit = rememberOpenMain(Screen.PostLoginLoading.route),
    onNavigateToUpdate: () -> Unit = rememberOpenMain(Screen.Update.route),
    modifier: Modifier = Modifier,
    viewModel: SplashViewModel = hiltViewModel(),
    imageLoader: PanelImageLoader = viewModel.getPanelImageLoader()
) {
    // Two separate flows: the UI state drives both what is drawn and where to go, and the locale
    // flag drives only recreation.
    val state by viewModel.uiState.collectAsState()
    val localeNeedsRecreate by viewModel.localeNeedsRecreate.collectAsState()
    val context = LocalContext.current

    // The panel's locale differs from the running one: the activity is recreated with it.
    LaunchedEffect(localeNeedsRecreate) {
        // The flag is cleared before recreate() so the effect, seeing the same view model
        // afterwards, doesn't recreate again. When the context is not an Activity, the flag is
        // still cleared and nothing else happens.
        if (localeNeedsRecreate) {
            viewModel.onLocaleRecreateHandled()
            (context as? Activity)?.recreate()
        }
    }

    // Each navigation state is acted on once, when it is reached.
    LaunchedEffect(state) {
        // Keyed on state, the effect restarts only when the value changes. For example, going from
        // Ready to NavigateToLogin calls onNavigateToLogin once, and later recompositions with
        // that same state don't call it again. Every non-navigation state falls to the else
        // branch.
        when (state) {
            SplashUiState.NavigateToLogin -> onNavigateToLogin()
            SplashUiState.NavigateToDashboard -> onNavigateToDashboard()
            SplashUiState.NavigateToPostLoginLoading -> onNavigateToPostLoginLoading()
            SplashUiState.NavigateToUpdate -> onNavigateToUpdate()
            else -> Unit
        }
    }

    Box(
        modifier = modifier
            .fillMaxSize()
            .background(AppColors.deepBlack),
        contentAlignment = Alignment.Center
    ) {
        // Binding state to a local makes the is-checks smart-cast, which the delegated state
        // property can't do. The loading state and the four navigation states all reach the else
        // branch, so a spinner shows while a navigation callback runs.
        when (val current = state) {
            is SplashUiState.Ready -> ReadyContent(current.backgroundUrl, current.logoUrl, imageLoader)
            is SplashUiState.PanelSecurityBlocked -> SecurityBlockedScreen(onRetry = { viewModel.retry() })
            is SplashUiState.PanelSecurityIssue -> SplashError(current.message, onRetry = { viewModel.retry() })
            is SplashUiState.ServerChallengeBlocked -> CooldownContent(current.message, onRetry = { viewModel.retry() })
            is SplashUiState.Error -> SplashError(current.message, onRetry = { viewModel.retry() })
            else -> CircularProgressIndicator(color = AppColors.white, modifier = Modifier.size(48.dp))
        }
    }
}

/** Opens MainActivity on [route] and closes the launcher activity. */
@Composable
private fun rememberOpenMain(route: String): () -> Unit {
    val context = LocalContext.current
    // Keyed on context and route, this returns the same lambda across recompositions and builds a
    // new one only if either key changes. The lambda reads context only when it is invoked.
    return remember(context, route) { { MainActivity.open(context, route) } }
}

/** The panel's background image with its logo in front, both through the panel image loader. */
@Composable
fun ReadyContent(backgroundUrl: String?, logoUrl: String?, imageLoader: PanelImageLoader) {
    // The background is drawn first, full-screen and cropped, and the logo is drawn on top, fitted
    // inside at most 320 by 160 dp so its aspect ratio is kept. A missing logo puts a spinner in
    // its place, and a missing background leaves the parent's deep black.
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        if (!backgroundUrl.isNullOrBlank()) {
            AsyncImage(
                model = backgroundUrl,
                contentDescription = null,
                imageLoader = imageLoader,
                contentScale = ContentScale.Crop,
                modifier = Modifier.fillMaxSize()
            )
        }
        if (!logoUrl.isNullOrBlank()) {
            AsyncImage(
                model = logoUrl,
                contentDescription = null,
                imageLoader = imageLoader,
                contentScale = ContentScale.Fit,
                modifier = Modifier.widthIn(max = 320.dp).height(160.dp)
            )
        } else {
            CircularProgressIndicator(color = AppColors.white, modifier = Modifier.size(48.dp))
        }
    }
}

/** A centred message in the given style. */
@Composable
fun SplashMessage(message: String, style: TextStyle) {
    // The horizontal padding keeps long centred messages away from the screen edges.
    Text(text = message, style = style, textAlign = TextAlign.Center, modifier = Modifier.padding(horizontal = 48.dp))
}

/** An error message with a retry button. */
@Composable
fun SplashError(message: String, onRetry: () -> Unit) {
    Column(horizontalAlignment = Alignment.CenterHorizontally, verticalArrangement = Arrangement.Center) {
        SplashMessage(message, TextStyle(color = AppColors.white, fontSize = 18.sp))
        Spacer(modifier = Modifier.height(24.dp))
        Button(onClick = onRetry) {
            Text(text = stringResource(R.string.retry))
        }
    }
}

/** The panel blocked this device: its default message with a retry button. */
@Composable
fun SecurityBlockedScreen(onRetry: () -> Unit) {
    Column(horizontalAlignment = Alignment.CenterHorizontally, verticalArrangement = Arrangement.Center) {
        // The text always comes from the default resource string, so it is the same whatever the
        // block reason.
        SplashMessage(
            stringResource(R.string.security_block_default_message),
            TextStyle(color = AppColors.red, fontSize = 20.sp, fontWeight = FontWeight.Bold)
        )
        Spacer(modifier = Modifier.height(24.dp))
        Button(onClick = onRetry) {
            Text(text = stringResource(R.string.retry))
        }
    }
}

/** The server challenge did not release the app: its message, and a retry that runs the splash again. */
@Composable
private fun CooldownContent(message: String, onRetry: () -> Unit) {
    Column(
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center,
        modifier = Modifier.background(Color.Transparent)
    ) {
        // Uses the theme's titleMedium style and changes only its colour, to amber, which sets
        // this apart from the white error text of SplashError.
        SplashMessage(message, MaterialTheme.typography.titleMedium.copy(color = AppColors.amber))
        Spacer(modifier = Modifier.height(24.dp))
        Button(onClick = onRetry) {
            // This button reads the splash_retry string, while SplashError and
            // SecurityBlockedScreen use retry; both call the same viewModel.retry().
            Text(text = stringResource(R.string.splash_retry))
        }
    }
}
