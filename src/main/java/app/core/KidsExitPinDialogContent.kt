/*
 * Draws the PIN prompt for leaving kids mode: a lock badge, a title and hint, a masked numeric
 * field, and Cancel and OK buttons. The caller owns the PIN text through pinState and receives the
 * entered value through onSubmit. The enabled flag does not disable anything; it switches the
 * field to its error look with a wrong-PIN hint. OK stays disabled until the text is exactly four
 * characters long, and each button tracks its own focus to draw a white outline for remote
 * navigation.
 */
package app.core

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.unit.sp
import androidx.compose.ui.unit.dp
import com.cbplayer.wrplay.R

@Composable
fun KidsExitPinDialogContent(
    backgroundColor: Color,
    enabled: Boolean,
    pinState: MutableState<String>,
    onSubmit: (String) -> Unit,
    onDismiss: () -> Unit
) {
    val pin = pinState.value
    // Needs exactly four characters, so both three and five leave OK disabled; the field does not
    // cap the length, so typing a fifth character turns OK off again.
    val canSubmit = pin.length == 4

    Column(
        modifier = Modifier.padding(24.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The badge is a 56dp circle filled with the accent colour at 20% alpha, with the lock
        // icon drawn in the full accent colour on top.
        Box(
            modifier = Modifier
                .size(56.dp)
                .background(
                    backgroundColor.copy(alpha = 0.2f),
                    shape = CircleShape
                ),
            contentAlignment = Alignment.Center
        ) {
            // A decorative icon with no content description; the title text below says what the
            // dialog is for.
            Icon(
                imageVector = Icons.Default.Lock,
                contentDescription = null,
                modifier = Modifier.size(28.dp),
                tint = backgroundColor
            )
        }
        Spacer(modifier = Modifier.height(16.dp))
        Text(
            text = stringResource(R.string.exit_kids_mode),
            color = Color.White,
            fontSize = 18.sp,
            fontWeight = FontWeight.Bold
        )
        Spacer(modifier = Modifier.height(6.dp))
        Text(
            text = stringResource(R.string.enter_pin_to_exit),
            color = Color.White.copy(alpha = 0.6f),
            fontSize = 13.sp
        )
        Spacer(modifier = Modifier.height(20.dp))
        OutlinedTextField(
            value = pin,
            onValueChange = { pinState.value = it },
            modifier = Modifier.fillMaxWidth(),
            placeholder = { Text(text = "••••") },
            // The flag marks a wrong PIN: it shows the hint and the error outline
            supportingText = if (enabled) {
                { Text(text = "Wrong PIN") }
            } else {
                null
            },
            isError = enabled,
            visualTransformation = PasswordVisualTransformation(),
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.NumberPassword),
            singleLine = true,
            colors = OutlinedTextFieldDefaults.colors(
                focusedTextColor = Color.White,
                unfocusedTextColor = Color.White,
                cursorColor = backgroundColor,
                focusedBorderColor = backgroundColor,
                unfocusedBorderColor = Color.White.copy(alpha = 0.3f)
            )
        )
        Spacer(modifier = Modifier.height(20.dp))
        // Focus flags draw a border around the focused button (remote/D-pad navigation)
        val dismissFocused = remember { mutableStateOf(false) }
        // remember keeps both flags across recompositions; they start false because no button is
        // focused until the user moves onto one.
        val submitFocused = remember { mutableStateOf(false) }
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            // Cancel only calls onDismiss; it leaves whatever is typed in pinState untouched.
            OutlinedButton(
                onClick = onDismiss,
                modifier = Modifier
                    .weight(1f)
                    .onFocusChanged { dismissFocused.value = it.isFocused }
                    .then(
                        if (dismissFocused.value) {
                            Modifier.border(2.dp, Color.White, RoundedCornerShape(12.dp))
                        } else {
                            Modifier
                        }
                    ),
                shape = RoundedCornerShape(12.dp),
                colors = ButtonDefaults.outlinedButtonColors(contentColor = Color.White)
            ) {
                // Uses the platform's stock Cancel and OK strings, so both labels follow the
                // device language.
                Text(text = stringResource(android.R.string.cancel))
            }
            Button(
                onClick = { onSubmit(pinState.value) },
                modifier = Modifier
                    .weight(1f)
                    .onFocusChanged { submitFocused.value = it.isFocused }
                    .then(
                        if (submitFocused.value) {
                            Modifier.border(2.dp, Color.White, RoundedCornerShape(12.dp))
                        } else {
                            Modifier
                        }
                    ),
                enabled = canSubmit,
                shape = RoundedCornerShape(12.dp),
                colors = ButtonDefaults.buttonColors(containerColor = backgroundColor)
            ) {
                Text(text = stringResource(android.R.string.ok))
            }
        }
    }
}
