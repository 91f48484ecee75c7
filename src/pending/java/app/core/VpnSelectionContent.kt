/*
 * Draws the body of a VPN selection dialog inside a column: a title row, a status banner, a
 * scrollable server list and a right-aligned button row. The isConnected and isConnecting flags
 * choose which banner appears and whether a second action button is shown, and connectButton is
 * shared by the list items and that button. Each button keeps its own focus flag in remembered
 * state and draws a highlight border from it.
 */
package app.core

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.CircularProgressIndicator
import com.cbplayer.wrplay.R

@Composable
fun ColumnScope.VpnSelectionContent(
    isConnected: Boolean,
    isConnecting: Boolean,
    connectedName: String,
    servers: List<Any>,
    connectButton: DialogAction,
    onServerSelected: ServerSelectAction,
    cancelButton: DialogAction
) {
    // Padding of 20 dp surrounds every section, and the gaps between sections come only from
    // explicit Spacers.
    Column(modifier = Modifier.fillMaxWidth().padding(20.dp)) {
        Row(
            modifier = Modifier.padding(bottom = 16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(
                imageVector = DialogIcons.vpn(),
                contentDescription = null,
                modifier = Modifier.size(28.dp),
                tint = MaterialTheme.colorScheme.primary
            )
            Spacer(modifier = Modifier.width(12.dp))
            Text(
                text = stringResource(R.string.settings_vpn),
                color = BaseColors.emphasis,
                fontSize = 20.sp,
                fontWeight = FontWeights.heading
            )
        }

        // isConnected is tested first, so when both flags are true only the connected banner is
        // shown; with neither flag no banner appears.
        if (isConnected) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(MaterialTheme.colorScheme.primary.copy(alpha = 0.15f), RoundedCornerShape(8.dp))
                    .padding(12.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // An 8 dp box with a 4 dp corner radius renders as a circle, the status dot.
                Box(
                    modifier = Modifier
                        .size(8.dp)
                        .background(AppPalette.connected, RoundedCornerShape(4.dp))
                )
                Spacer(modifier = Modifier.width(8.dp))
                // The string resource takes connectedName as a format argument.
                Text(
                    text = stringResource(R.string.settings_vpn_connected_name, connectedName),
                    color = AppPalette.connected,
                    fontSize = 14.sp,
                    fontWeight = FontWeights.status
                )
            }
            // The gap under the banner is added only when a banner is shown, so the list sits 12
            // dp below it.
            Spacer(modifier = Modifier.height(12.dp))
        } else if (isConnecting) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(AppPalette.connecting.copy(alpha = 0.15f), RoundedCornerShape(8.dp))
                    .padding(12.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                CircularProgressIndicator(
                    modifier = Modifier.size(14.dp),
                    color = AppPalette.connecting,
                    strokeWidth = 2.dp
                )
                Spacer(modifier = Modifier.width(8.dp))
                Text(
                    text = stringResource(R.string.login_connecting),
                    color = AppPalette.connecting,
                    fontSize = 14.sp
                )
            }
            Spacer(modifier = Modifier.height(12.dp))
        }

        // ServerListItems receives the same connection flags and connectButton as the rest of the
        // dialog, so each row can reflect and act on the current connection;
        // LayoutHelpers.listBounds supplies the list's modifier.
        LazyColumn(
            modifier = LayoutHelpers.listBounds(Modifier),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            content = ServerListItems(servers, isConnected, connectedName, connectButton, onServerSelected)
        )

        Spacer(modifier = Modifier.height(16.dp))

        Row(modifier = Modifier.fillMaxWidth()) {
            // The weighted spacer takes all free width, pushing the buttons to the right edge.
            Spacer(modifier = Modifier.weight(1.0f))

            // The focus flag lives in remember, so it survives recomposition but resets to false
            // if this row leaves composition.
            var isCancelFocused by remember { mutableStateOf(false) }

            Button(
                onClick = cancelButton,
                modifier = Modifier
                    .onFocusChanged { isCancelFocused = it.isFocused }
                    .border(
                        if (isCancelFocused) 2.dp else 0.dp,
                        if (isCancelFocused) BaseColors.emphasis else BaseColors.idle,
                        RoundedCornerShape(12.dp)
                    )
                    .focusable(),
                shape = RoundedCornerShape(12.dp),
                colors = ButtonDefaults.buttonColors(
                    containerColor = BaseColors.emphasis.copy(alpha = 0.15f),
                    contentColor = BaseColors.emphasis
                ),
                content = VpnDialogButtons.cancelLabel
            )

            // The second button appears only while connected and invokes the same connectButton
            // action given to the list.
            if (isConnected) {
                Spacer(modifier = Modifier.width(8.dp))

                // Because this remember sits inside the if, its state is dropped when the
                // connection ends and starts as false when the button returns.
                var isConnectFocused by remember { mutableStateOf(false) }

                Button(
                    onClick = connectButton,
                    modifier = Modifier
                        .onFocusChanged { isConnectFocused = it.isFocused }
                        .border(
                            if (isConnectFocused) 2.dp else 0.dp,
                            if (isConnectFocused) BaseColors.emphasis else BaseColors.idle,
                            RoundedCornerShape(12.dp)
                        )
                        .focusable(),
                    shape = RoundedCornerShape(12.dp),
                    colors = ButtonDefaults.buttonColors(
                        containerColor = AppPalette.secondaryAction.copy(alpha = 0.8f),
                        contentColor = BaseColors.emphasis
                    ),
                    content = VpnDialogButtons.connectedActionLabel
                )
            }
        }
    }
}
