/*
 * Draws the account-switch dialog body as a stateless composable: the caller supplies the saved
 * accounts, the selected id and a switching flag, and it gets user actions back through three
 * callbacks. While switching is true, a spinner replaces both the header button and the account
 * list, so no account or delete action can be triggered. Otherwise the body shows either an
 * empty-list message or one row per account, with the selected row tinted and tagged. The only
 * state kept here is the header button's focus flag.
 */
package app.core

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.cbplayer.wrplay.R

/**
 * Nothing here changes accounts, selectedId or switching. Clicks only call the callbacks, so every
 * visible change must come back in as new arguments.
 */
@Composable
internal fun SwitchAccountDialogContent(
    accounts: List<AccountInfo>,
    selectedId: String?,
    switching: Boolean,
    onAccountClick: (AccountInfo) -> Unit,
    onDeleteClick: (AccountInfo) -> Unit,
    onHeaderButtonClick: () -> Unit
) {
    // The dialog is sized relative to the space it is given: 95% of the width and 80% of the
    // height. On a 1000 by 600 dp window the card is 950 by 480 dp before the 24 dp inner padding.
    Surface(
        modifier = Modifier
            .fillMaxWidth(0.95f)
            .fillMaxHeight(0.8f),
        shape = RoundedCornerShape(16.dp),
        color = DialogBackground
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(24.dp)
        ) {
            // SpaceBetween puts the title at the start and the close button at the end. When the
            // button is hidden, the title stays at the start on its own.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = stringResource(R.string.settings_account_switch),
                    color = Color.White,
                    fontSize = 20.sp,
                    fontWeight = FontWeight.Bold
                )
                // During a switch the dialog loses this way out until the caller sets switching
                // back to false.
                if (!switching) {
                    // This remember sits inside the if, so the focus flag is dropped when the
                    // button leaves composition. It starts again at false once switching ends.
                    var focused by remember { mutableStateOf(false) }
                    // Remembering the lambda hands onFocusChanged the same instance on every
                    // recomposition instead of a new one each time.
                    val onFocus = remember { { state: FocusState -> focused = state.isFocused } }
                    IconButton(
                        onClick = onHeaderButtonClick,
                        modifier = Modifier
                            .onFocusChanged(onFocus)
                            .background(
                                // Highlight the button while it has focus
                                if (focused) MaterialTheme.colorScheme.primary.copy(alpha = 0.5f)
                                else Color.Transparent
                            )
                    ) {
                        // The tint follows the same focus flag as the background, going from gray
                        // to white while focused.
                        Icon(
                            imageVector = Icons.Default.Close,
                            contentDescription = null,
                            tint = if (focused) Color.White else Color.Gray
                        )
                    }
                }
            }
            Spacer(modifier = Modifier.height(16.dp))
            
            // Only one branch is composed at a time. During a switch the account rows, with their
            // click and delete handlers, are not on screen.
            if (switching) {
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(32.dp),
                    contentAlignment = Alignment.Center
                ) {
                    Column(horizontalAlignment = Alignment.CenterHorizontally) {
                        CircularProgressIndicator(
                            modifier = Modifier.size(48.dp),
                            color = AccentColor
                        )
                        Spacer(modifier = Modifier.height(16.dp))
                        Text(
                            text = stringResource(R.string.settings_account_switching),
                            color = Color.Gray
                        )
                    }
                }
            } else {
                // An empty list shows a centered message instead of an empty LazyColumn.
                if (accounts.isEmpty()) {
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(32.dp),
                        contentAlignment = Alignment.Center
                    ) {
                        Text(
                            text = stringResource(R.string.login_no_saved_accounts),
                            color = Color.Gray
                        )
                    }
                } else {
                    LazyColumn(
                        modifier = Modifier.fillMaxWidth(),
                        verticalArrangement = Arrangement.spacedBy(8.dp)
                    ) {
                        // Each account becomes its own lazy item in list order with no explicit
                        // key, so items are identified by position.
                        accounts.forEach { acc ->
                            item {
                                // Selection is plain equality on id, so every account whose id
                                // equals selectedId is highlighted. With duplicate ids, several
                                // rows can be highlighted.
                                val isSelected = selectedId == acc.id
                                // A selected row gets two primary tints: the 0.3 alpha background
                                // drawn by the modifier in an 8 dp rounded shape, and the
                                // Surface's own 0.2 alpha color. Unselected rows are transparent
                                // in both.
                                Surface(
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .onFocusChanged { }
                                        .background(
                                            if (isSelected) MaterialTheme.colorScheme.primary.copy(alpha = 0.3f)
                                            else androidx.compose.ui.graphics.Color.Transparent,
                                            RoundedCornerShape(8.dp)
                                        )
                                        .clickable {
                                            // The click fires for every row, the already selected
                                            // one included, so the caller decides whether picking
                                            // the current account does anything.
                                            onAccountClick(acc)
                                        },
                                    shape = RoundedCornerShape(8.dp),
                                    color = if (isSelected) MaterialTheme.colorScheme.primary.copy(alpha = 0.2f) else androidx.compose.ui.graphics.Color.Transparent
                                ) {
                                    // The weighted text column takes only the width left after the
                                    // delete button, so the button keeps its place at the end of
                                    // the row however long the name is.
                                    Row(
                                        modifier = Modifier
                                            .fillMaxWidth()
                                            .padding(12.dp),
                                        verticalAlignment = Alignment.CenterVertically
                                    ) {
                                        // The name in white with a "Conta atual" tag on the
                                        // current account; below it the server, or "Servidor
                                        // padrão" when the account names none.
                                        Column(modifier = Modifier.weight(1f)) {
                                            Row(verticalAlignment = Alignment.CenterVertically) {
                                                Text(
                                                    text = acc.displayName,
                                                    fontSize = 16.sp,
                                                    fontWeight = FontWeight.SemiBold,
                                                    color = Color(Palette.textPrimary.toULong())
                                                )
                                                if (isSelected) {
                                                    Spacer(modifier = Modifier.width(8.dp))
                                                    Text(
                                                        text = stringResource(R.string.login_account_current),
                                                        fontSize = 12.sp,
                                                        color = AppColors.accent.value
                                                    )
                                                }
                                            }
                                            // ifEmpty replaces only an empty string; a serverUrl
                                            // made of spaces is shown as it is. A single line with
                                            // an ellipsis keeps a long URL from making the row
                                            // taller.
                                            Text(
                                                text = acc.serverUrl.ifEmpty { stringResource(R.string.login_server_default) },
                                                fontSize = 12.sp,
                                                maxLines = 1,
                                                overflow = TextOverflow.Ellipsis,
                                                color = Color(Palette.textSecondary.toULong())
                                            )
                                        }
                                        // Delete is offered on every row, the current account
                                        // included. It calls onDeleteClick at once, with no
                                        // confirmation step in this code.
                                        TextButton(onClick = { onDeleteClick(acc) }) {
                                            Text(
                                                stringResource(R.string.settings_account_delete),
                                                color = Color(Palette.textPrimary.toULong())
                                            )
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
