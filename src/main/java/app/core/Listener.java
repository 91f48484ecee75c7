package app.core;

import androidx.compose.ui.text.input.EditingBuffer;

/**
 * Edit command of a text field: each call applies one change to the field's editing buffer.
 */
public interface Listener {
    void onEvent(EditingBuffer event);
}
