/*
 * Renders a full-width dark card with rounded corners that shows the current PIN text in the given
 * colour. Only pinInput and color affect what is drawn.
 */
package app.core

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * Card holding the kids-mode exit PIN dialog content.
 */
@Composable
fun KidsExitPinDialogContent2(
    dismissible: Boolean,
    pinInput: MutableState<String>,
    viewState: (String) -> Unit,
    handler: () -> Unit,
    color: Color
) {
    // Width fills the parent before the 24 dp side padding is applied. The container colour is
    // fixed, so the color parameter tints only the text.
    Card(
        modifier = Modifier.fillMaxWidth(1.0f).padding(horizontal = 24.dp),
        shape = RoundedCornerShape(24.dp),
        colors = CardDefaults.cardColors(containerColor = Color(0xFF1A1A2E))
    ) {
        Column {
            // Reading pinInput.value during composition makes this text recompose whenever that
            // state changes.
            Text(
                text = pinInput.value,
                color = color
            )
        }
    }
}
