/*
 * Draws a dialog body as a padded column: a bold white title, an optional message in the caller's
 * colour, a caller-supplied icon area, and a right-aligned row of buttons. The dismiss button is
 * always shown, and a confirm button sits before it only when both its label and callback are
 * given. Each button remembers its own focus flag and draws a white rounded border while focused,
 * so keyboard or remote navigation shows which button is active.
 */
package app.core

import androidx.compose.foundation.border
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
fun CBDialogContent(
    title: String,
    message: String?,
    messageColor: Color,
    icon: @Composable () -> Unit,
    dismissLabel: String,
    onDismiss: () -> Unit,
    dismissEnabled: Boolean,
    confirmLabel: String? = null,
    onConfirm: (() -> Unit)? = null
) {
    Column(
        modifier = Modifier.padding(20.dp)
    ) {
        Text(text = title, color = Color.White, fontSize = 16.sp, fontWeight = FontWeight.Bold)

        // The spacer sits inside the check, so a null message leaves no gap under the title.
        if (message != null) {
            Spacer(modifier = Modifier.height(8.dp))
            Text(text = message, color = messageColor, fontSize = 12.sp)
        }

        Spacer(modifier = Modifier.height(16.dp))

        // weight(1f, fill = false) gives the icon area at most the height left after the other
        // children, without stretching it to fill that space, so tall icon content shrinks before
        // it pushes the buttons out of a bounded dialog.
        Column(Modifier.fillMaxWidth().weight(1f, fill = false)) { icon() }
        Spacer(Modifier.height(16.dp))

        Row(Modifier.fillMaxWidth()) {
            // Pushes the buttons to the end of the row
            Spacer(Modifier.weight(1f))

            // Both values are required: a label without a callback, or the reverse, shows no
            // confirm button and no trailing spacer.
            if (confirmLabel != null && onConfirm != null) {
                // This state is remembered inside the branch, so it is discarded while the confirm
                // button is hidden and starts again as false when it returns.
                var isFocused by remember { mutableStateOf(false) }
                // onFocusChanged comes before focusable() in the chain so it sees that node's
                // focus; the border switches between 0dp transparent and 2dp white.
                Button(
                    onClick = onConfirm,
                    modifier = Modifier
                        .onFocusChanged { isFocused = it.isFocused }
                        .border(
                            width = if (isFocused) 2.dp else 0.dp,
                            color = if (isFocused) Color.White else Color.Transparent,
                            shape = RoundedCornerShape(12.dp)
                        )
                        .focusable(),
                    shape = RoundedCornerShape(12.dp),
                    colors = ButtonDefaults.buttonColors(
                        containerColor = Color.White.copy(alpha = 0.15f),
                        contentColor = Color.White
                    )
                ) {
                    Text(text = confirmLabel)
                }
                Spacer(Modifier.width(8.dp))
            }

            // This flag is separate from the confirm button's, so focusing one button never
            // outlines the other.
            var isFocused by remember { mutableStateOf(false) }
            // When dismissEnabled is false the button ignores clicks and uses the faded container
            // and text colours.
            Button(
                onClick = onDismiss,
                modifier = Modifier
                    .onFocusChanged { isFocused = it.isFocused }
                    .border(
                        width = if (isFocused) 2.dp else 0.dp,
                        color = if (isFocused) Color.White else Color.Transparent,
                        shape = RoundedCornerShape(12.dp)
                    )
                    .focusable(),
                enabled = dismissEnabled,
                shape = RoundedCornerShape(12.dp),
                colors = ButtonDefaults.buttonColors(
                    containerColor = MaterialTheme.colorScheme.primary,
                    contentColor = Color.White,
                    disabledContainerColor = MaterialTheme.colorScheme.primary.copy(alpha = 0.55f),
                    disabledContentColor = Color.White.copy(alpha = 0.9f)
                )
            ) {
                Text(text = dismissLabel)
            }
        }
    }
}
