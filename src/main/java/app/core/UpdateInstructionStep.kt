/*
 * Shows one numbered instruction line by joining number and text with ". ", so ("2", "Open the
 * file") renders "2. Open the file". The number is printed as given and is neither checked nor
 * counted here.
 */
package app.core

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * One numbered step of the update instructions (UpdateScreen): "1. Download ..." in white at 80
 * percent alpha, with a little room above and below so the steps read as a list.
 */
@Composable
fun InstructionStep(number: String, text: String) {
    Text(
        text = "$number. $text",
        modifier = Modifier.padding(vertical = 4.dp),
        color = Color.White.copy(alpha = 0.8f),
    )
}
