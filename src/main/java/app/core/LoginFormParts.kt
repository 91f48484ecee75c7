/*
 * Small composables that draw the inside of the login form's controls from the screen state and
 * focus: an eye icon, a refresh tile, the login button face, a VPN tile and the accounts button
 * face. They only render, and every choice comes from the flags passed in. They share one look:
 * white content dimmed to 60% alpha when unfocused, and a two-colour horizontal gradient whose
 * ends swap on focus.
 */
package app.core

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material.icons.filled.Visibility
import androidx.compose.material.icons.filled.VisibilityOff
import androidx.compose.material.icons.filled.VpnKey
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.cbplayer.wrplay.R

/*
 * The small parts of the login form (LoginScreen.kt): the contents of its buttons and tiles.
 */

/** The eye icon of the password field: crossed out while the password is shown. */
@Composable
fun PasswordVisibilityIcon(focused: Boolean, showPassword: Boolean) {
    // The icon shows the action a click will take, so the crossed-out eye appears while the
    // password is visible.
    Icon(
        imageVector = if (showPassword) Icons.Filled.VisibilityOff else Icons.Filled.Visibility,
        contentDescription = stringResource(R.string.cd_password_visibility),
        tint = if (focused) Color.White else Color.White.copy(alpha = 0.6f),
    )
}

/** The panel refresh tile: a spinner while the panel is asked again, then a check mark, else the refresh icon. */
@Composable
fun RememberMeContent(state: LoginUiState, focused: Boolean) {
    // isRefreshing is checked first. If both it and isUpdated are true, the spinner wins and the
    // check mark waits.
    if (state.isRefreshing) {
        CircularProgressIndicator(modifier = Modifier.size(22.dp), color = Color.White, strokeWidth = 2.dp)
    } else if (state.isUpdated) {
        Icon(
            imageVector = Icons.Filled.Check,
            contentDescription = stringResource(R.string.cd_panel_updated),
            modifier = Modifier.size(26.dp),
            tint = AppColors.green,
        )
    } else {
        // This is the idle state. Only this icon dims when unfocused; the check mark keeps its
        // green.
        Icon(
            imageVector = Icons.Filled.Refresh,
            contentDescription = stringResource(R.string.cd_panel_refresh),
            modifier = Modifier.size(26.dp),
            tint = if (focused) Color.White else Color.White.copy(alpha = 0.6f),
        )
    }
}

/** The gradient face of the login button: the connecting text with a spinner while logging in. */
@Composable
fun LoginButtonContent(focused: Boolean, state: LoginUiState) {
    // Reversing the list flips the gradient. Focused, it runs from AccentPrimary to
    // AccentSecondary left to right; unfocused, it runs the other way.
    val colors = if (focused) listOf(AccentPrimary, AccentSecondary) else listOf(AccentSecondary, AccentPrimary)
    // fillMaxSize lets the gradient cover whatever size the enclosing button gives.
    Box(
        modifier = Modifier.fillMaxSize().background(Brush.horizontalGradient(colors), RoundedCornerShape(12.dp)),
        contentAlignment = Alignment.Center,
    ) {
        // Either flag alone is enough to show the connecting row instead of the plain label.
        if (state.isLoading || state.isLoggingIn) {
            Row(horizontalArrangement = Arrangement.spacedBy(12.dp), verticalAlignment = Alignment.CenterVertically) {
                CircularProgressIndicator(modifier = Modifier.size(22.dp), color = Color.White, strokeWidth = 2.dp)
                Text(stringResource(R.string.login_connecting), color = Color.White, fontSize = 16.sp, fontWeight = FontWeight.Bold)
            }
        } else {
            Text(stringResource(R.string.login_button), color = Color.White, fontSize = 16.sp, fontWeight = FontWeight.Bold)
        }
    }
}

/** The VPN tile's content: a spinner while the tunnel is being set up, else the VPN icon. */
@Composable
fun ExternalLoginContent(contentColor: Color, isPending: Boolean, isAuthorized: Boolean) {
    // isPending outranks isAuthorized. While it is set, the spinner shows whatever the authorized
    // state is.
    if (isPending) {
        CircularProgressIndicator(modifier = Modifier.size(22.dp), color = contentColor, strokeWidth = 2.dp)
    } else {
        // The icon is the same in both states; only the content description changes with
        // isAuthorized.
        Icon(
            imageVector = Icons.Filled.VpnKey,
            contentDescription = stringResource(if (isAuthorized) R.string.cd_vpn_connected else R.string.cd_vpn_connect),
            modifier = Modifier.size(26.dp),
            tint = contentColor,
        )
    }
}

/** The gradient face of the saved-accounts button. */
@Composable
fun SwitchAccountButtonContent(focused: Boolean, isCompact: Boolean) {
    // Uses the same focus-swapped gradient as the login button face.
    val colors = if (focused) listOf(AccentPrimary, AccentSecondary) else listOf(AccentSecondary, AccentPrimary)
    Box(
        modifier = Modifier.fillMaxSize().background(Brush.horizontalGradient(colors), RoundedCornerShape(12.dp)),
        contentAlignment = Alignment.Center,
    ) {
        // Compact layouts drop the label from 16 sp to 14 sp.
        Text(
            stringResource(R.string.login_my_accounts),
            color = Color.White,
            fontSize = if (isCompact) 14.sp else 16.sp,
            fontWeight = FontWeight.SemiBold,
        )
    }
}
