/*
 * Shows the app update state held in the settings view model and redraws whenever that state
 * changes. The state covers the installed version, the latest version name, the changelog, the
 * mandatory flag, download progress and messages. Entering the composition starts one update
 * check, and the top bar's refresh icon starts another on demand. Whether an update counts as
 * available depends only on a non-blank APK URL. The mandatory flag only adds a warning row and
 * hides the skip button.
 */
package com.torbevio.cbplayer.feature.settings

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material.icons.filled.Warning
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.OutlinedButton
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
import app.core.AccentPrimary
import app.core.AppColors
import com.cbplayer.wrplay.R
import com.torbevio.cbplayer.core.ui.components.ScreenTopBar

/**
 * The app update: the installed and the new version with its notes, how to install, the download
 * with its progress, and skipping (not offered when the update is mandatory). Opening the screen
 * checks the panel for the latest version.
 */
@Composable
fun UpdateScreen(
    onBack: () -> Unit,
    onSkip: () -> Unit,
    viewModel: SettingsViewModel = hiltViewModel(),
) {
    // Every new uiState value recomposes the screen, and all the fields read below come from this
    // one collected snapshot.
    val state by viewModel.uiState.collectAsState()

    // Keyed on Unit, this runs once each time the screen enters composition, not on every
    // recomposition, so leaving and coming back checks again.
    LaunchedEffect(Unit) {
        viewModel.checkForUpdates()
    }

    // The Box draws its children in order, later ones on top: an opaque base colour, the
    // full-screen image, a 60 % black scrim so the white text stays readable, then the content
    // column.
    Box(modifier = Modifier.fillMaxSize().background(Color(0xFF0A0A0F))) {
        Image(
            painter = painterResource(R.drawable.capaematualizacao),
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
        )
        Box(modifier = Modifier.fillMaxSize().background(Color.Black.copy(alpha = 0.6f)))
        Column(modifier = Modifier.fillMaxSize()) {
            ScreenTopBar(title = stringResource(R.string.update_title), onBack = onBack) {
                IconButton(onClick = { viewModel.checkForUpdates() }) {
                    Icon(Icons.Filled.Refresh, contentDescription = stringResource(R.string.common_reload), tint = Color.White)
                }
            }
            Column(
                modifier = Modifier.padding(20.dp).fillMaxWidth().verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.spacedBy(12.dp),
            ) {
                // The new-version label appears only when the latest name is non-blank, so a null
                // or blank name leaves just the installed version in the row.
                Row(horizontalArrangement = Arrangement.spacedBy(24.dp), verticalAlignment = Alignment.CenterVertically) {
                    VersionLabel(stringResource(R.string.update_current_version), viewModel.getAppVersion())
                    val latest = state.appUpdateLatestVersionName
                    if (!latest.isNullOrBlank()) {
                        VersionLabel(stringResource(R.string.update_new_version), latest)
                    }
                }
                if (state.isCheckingAppUpdate) {
                    CircularProgressIndicator(color = Color.White, modifier = Modifier.size(28.dp))
                }
                // Availability hinges on the APK URL alone. A latest version name without a URL
                // still shows the "already latest" text once the check ends, with the new-version
                // label beside it.
                val available = !state.appUpdateApkUrl.isNullOrBlank()
                // Hidden while a check runs, so the text doesn't appear before the result is
                // known.
                if (!state.isCheckingAppUpdate && !available) {
                    Text(stringResource(R.string.update_already_latest), color = Color.White, fontSize = 16.sp)
                }
                if (state.appUpdateMandatory) {
                    Row {
                        Icon(Icons.Filled.Warning, contentDescription = null, tint = AppColors.amber, modifier = Modifier.size(20.dp))
                        Spacer(modifier = Modifier.width(8.dp))
                        Text(stringResource(R.string.update_mandatory), color = AppColors.amber, fontSize = 15.sp, fontWeight = FontWeight.Bold)
                    }
                }
                // A null or blank changelog draws nothing, and no space is left for it.
                val changelog = state.appUpdateChangelog
                if (!changelog.isNullOrBlank()) {
                    Text(changelog, color = Color.White.copy(alpha = 0.85f), fontSize = 14.sp)
                }
                Text(stringResource(R.string.update_instructions), color = Color.White, fontWeight = FontWeight.SemiBold)
                Text("1. " + stringResource(R.string.update_instr_download), color = Color.White.copy(alpha = 0.8f))
                Text("2. " + stringResource(R.string.update_instr_sources), color = Color.White.copy(alpha = 0.8f))
                Text("3. " + stringResource(R.string.update_instr_installer), color = Color.White.copy(alpha = 0.8f))
                // The progress value is read as a percentage: 45 fills 0.45 of the bar and prints
                // "45%".
                if (state.isDownloadingAppUpdate) {
                    LinearProgressIndicator(
                        progress = { state.appUpdateDownloadProgress / 100f },
                        modifier = Modifier.fillMaxWidth(),
                        color = AccentPrimary,
                    )
                    Text("${state.appUpdateDownloadProgress}%", color = Color.White)
                }
                // The error takes priority over the info message, so with both set only the error
                // shows. Either one is drawn on the same red-tinted rounded box.
                val message = state.appUpdateError ?: state.appUpdateInfoMessage
                if (!message.isNullOrBlank()) {
                    Text(message, color = Color.White, modifier = Modifier.background(Color(0x66B91C1C), RoundedCornerShape(8.dp)).padding(10.dp))
                }
                Spacer(modifier = Modifier.height(8.dp))
                Row(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                    // Enabled only while an APK URL is present and no download is running, so the
                    // button can't be pressed again while the progress bar is showing.
                    Button(onClick = { viewModel.refreshData() }, enabled = available && !state.isDownloadingAppUpdate) {
                        Text(stringResource(R.string.update_download_install))
                    }
                    // With a mandatory update there is no skip button, and the only way off the
                    // screen is the top bar's back, which still calls onBack.
                    if (!state.appUpdateMandatory) {
                        OutlinedButton(onClick = onSkip) {
                            Text(stringResource(R.string.update_skip), color = Color.White)
                        }
                    }
                }
            }
        }
    }
}

/**
 * Stacks a small dimmed label above a larger bold version string; the update screen uses it for
 * both the installed and the new version.
 */
@Composable
private fun VersionLabel(label: String, version: String) {
    Column {
        Text(label, color = Color.White.copy(alpha = 0.7f), fontSize = 13.sp)
        Spacer(modifier = Modifier.width(4.dp))
        Text(version, color = Color.White, fontSize = 20.sp, fontWeight = FontWeight.Bold)
    }
}
