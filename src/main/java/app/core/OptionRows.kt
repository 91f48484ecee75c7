/*
 * Two Compose rows for selection lists. Each is a full-width FocusCard with a 3 dp vertical gap,
 * and a click forwards to the caller's lambda. Inside, a Row with 14 dp padding centres its
 * children vertically. The same flag drives both the card's selected look and the accent check.
 * The rows keep no state, so the caller owns the current choice and recomposes them with a new
 * flag after a click.
 */
package app.core

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.VpnKey
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.cbplayer.wrplay.R
import com.torbevio.cbplayer.core.ui.components.FocusCard

/*
 * Selectable rows of the app's pickers, drawn like the settings rows of SettingsScreen.kt
 * (FocusCard, white 16 sp title, 60 % white 13 sp subtitle, accent check on the chosen row).
 */

/**
 * One choice of the external player picker (ExternalPlayerPickerDialog.kt): title, subtitle and a
 * check when it is the current choice; a click selects it. Java callers use [OptionRow.show].
 */
@Composable
fun optionRow(title: String, subtitle: String?, selected: Boolean, onSelect: () -> Any?) {
    // The lambda wraps onSelect and drops its return value, whatever its type, so FocusCard gets a
    // plain click handler.
    FocusCard(onClick = { onSelect() }, selected = selected, modifier = Modifier.fillMaxWidth().padding(vertical = 3.dp)) {
        Row(modifier = Modifier.padding(14.dp), verticalAlignment = Alignment.CenterVertically) {
            // weight(1f) gives the text column all the width the check does not use, so the check
            // stays at the far end however long the title is.
            Column(modifier = Modifier.weight(1f)) {
                Text(title, color = Color.White, fontSize = 16.sp)
                // A null, empty or whitespace-only subtitle skips the second line, and the row
                // shrinks to the title alone.
                if (!subtitle.isNullOrBlank()) Text(subtitle, color = Color.White.copy(alpha = 0.6f), fontSize = 13.sp)
            }
            if (selected) Icon(Icons.Filled.Check, contentDescription = null, tint = AccentPrimary, modifier = Modifier.size(22.dp))
        }
    }
}

/**
 * One VPN configuration of the VPN list: key icon, name, and "VPN conectada" with a check when it
 * is the connected one; a click runs [onClick] (connect or disconnect). Java callers use
 * [VpnConfigRow.render].
 */
@Composable
fun vpnConfigRow(config: VpnConfig, isSelected: Boolean, onClick: () -> Any?) {
    // The row only reports the click through the wrapped lambda. Whether that means connect or
    // disconnect is up to the caller's onClick.
    FocusCard(onClick = { onClick() }, selected = isSelected, modifier = Modifier.fillMaxWidth().padding(vertical = 3.dp)) {
        Row(modifier = Modifier.padding(14.dp), verticalAlignment = Alignment.CenterVertically) {
            Icon(Icons.Filled.VpnKey, contentDescription = null, tint = Color.White, modifier = Modifier.size(22.dp))
            Spacer(modifier = Modifier.width(12.dp))
            Column(modifier = Modifier.weight(1f)) {
                Text(config.name, color = Color.White, fontSize = 16.sp)
                // The connected label comes from string resources, so it follows the device
                // language. Rows that are not selected show only the name.
                if (isSelected) Text(stringResource(R.string.cd_vpn_connected), color = Color.White.copy(alpha = 0.6f), fontSize = 13.sp)
            }
            if (isSelected) Icon(Icons.Filled.Check, contentDescription = null, tint = AccentPrimary, modifier = Modifier.size(22.dp))
        }
    }
}
