/*
 * Wraps text and a cursor offset as an edit command. onEvent builds a fresh CommitTextCommand on
 * each call and applies it to the buffer it is given, so the same event can be applied to several
 * buffers.
 */
package app.core;

import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.input.CommitTextCommand;
import androidx.compose.ui.text.input.EditingBuffer;

import java.util.Collections;

/**
 * Compose's CommitTextCommand as one of the tree's Listener edit commands: it commits text in place
 * of the composition (or the selection) and moves the cursor by newCursorPosition, delegating the
 * edit to the library command.
 */
public final class KeyCommitEvent implements Listener {
    public final AnnotatedString text;
    public final int newCursorPosition;

    public KeyCommitEvent(AnnotatedString text, int newCursorPosition) {
        this.text = text;
        this.newCursorPosition = newCursorPosition;
    }

    public KeyCommitEvent(String text, int newCursorPosition) {
        // The String form wraps the text in an AnnotatedString with empty span and paragraph style
        // lists, so no styling is committed.
        this(new AnnotatedString(text, Collections.emptyList(), Collections.emptyList()), newCursorPosition);
    }

    @Override
    public void onEvent(EditingBuffer buffer) {
        new CommitTextCommand(this.text, this.newCursorPosition).applyTo(buffer);
    }
}
