/*
 * Reports whether a Compose clipboard holds text, treating a null or zero-length result as no
 * text.
 */
package app.core;

import androidx.compose.ui.platform.ClipboardManager;

public abstract class ClipboardUtils {
    public static boolean hasText(ClipboardManager clipboardManager) {
        CharSequence text = clipboardManager.getText();
        if (text != null && text.length() > 0) {
            return true;
        }
        return false;
    }
}
