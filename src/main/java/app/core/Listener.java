package app.core;

import androidx.compose.ui.text.input.EditingBuffer;

/**
 * Callback that receives one ListenerEvent per call.
 */
public interface Listener {
    void onEvent(EditingBuffer event);
}
