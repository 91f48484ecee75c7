/*
 * Mutable holder of FocusRequester references plus an active flag, filled through the DrawBuilder
 * setters. Six of the eight requester fields have a setter here; top and cursor, along with the
 * ResultMapper fields listener and callback, are only reachable as public fields. Each setter
 * stores its argument as given, with no check and no side effect, and isActive reports the flag
 * set by setActive.
 */
package app.core;

import androidx.compose.ui.focus.FocusRequester;

public final class LinkState implements DrawBuilder {
    public FocusRequester head;
    public boolean active;
    public FocusRequester tail;
    public ResultMapper listener;
    public FocusRequester pending;
    public FocusRequester prev;
    public FocusRequester next;
    public ResultMapper callback;
    public FocusRequester top;
    public FocusRequester last;
    public FocusRequester cursor;

    @Override
    public final void setHead(FocusRequester playbackHandler) {
        this.head = playbackHandler;
    }

    @Override
    public final void setNext(FocusRequester playbackHandler) {
        this.next = playbackHandler;
    }

    @Override
    public final void setTail(FocusRequester playbackHandler) {
        this.tail = playbackHandler;
    }

    @Override
    public final void setActive(boolean z) {
        this.active = z;
    }

    @Override
    public final void setPending(FocusRequester playbackHandler) {
        this.pending = playbackHandler;
    }

    @Override
    public final void setPrev(FocusRequester playbackHandler) {
        this.prev = playbackHandler;
    }

    @Override
    public final boolean isActive() {
        return this.active;
    }

    @Override
    public final void setLast(FocusRequester playbackHandler) {
        this.last = playbackHandler;
    }
}
