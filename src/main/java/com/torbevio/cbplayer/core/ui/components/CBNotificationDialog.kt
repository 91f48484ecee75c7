package com.torbevio.cbplayer.core.ui.components

import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.sp
import app.core.NotificationItem
import com.cbplayer.wrplay.R

/**
 * A panel notification: its title and message, a button that opens its link when it has one, and
 * the close button, which dismisses it for good.
 */
@Composable
fun CBNotificationDialog(item: NotificationItem, onDismiss: () -> Unit) {
    val context = LocalContext.current
    AlertDialog(
        onDismissRequest = { if (item.isDismissible) onDismiss() },
        title = { Text(item.title.orEmpty()) },
        text = {
            Column {
                Text(item.message.orEmpty(), fontSize = 15.sp)
            }
        },
        confirmButton = {
            val url = item.url
            if (!url.isNullOrBlank()) {
                TextButton(onClick = {
                    runCatching {
                        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
                    }
                    onDismiss()
                }) { Text(stringResource(R.string.common_open)) }
            }
        },
        dismissButton = {
            TextButton(onClick = onDismiss) { Text(stringResource(R.string.common_close), fontSize = 14.sp) }
        },
    )
}
