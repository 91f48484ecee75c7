package app.core;

/**
 * Mutable link record of playback handlers plus an active flag; the setters only store values and
 * check nothing.
 */
public final class LinkState implements DrawBuilder {
    public PlaybackHandler head;
    public boolean active;
    public PlaybackHandler tail;
    /**
     * listener, callback, top and cursor have no setter here and are written only through the
     * public fields.
     */
    public ResultMapper listener;
    public PlaybackHandler pending;
    public PlaybackHandler prev;
    public PlaybackHandler next;
    public ResultMapper callback;
    public PlaybackHandler top;
    public PlaybackHandler last;
    public PlaybackHandler cursor;

    @Override
    public final void setHead(PlaybackHandler playbackHandler) {
        this.head = playbackHandler;
    }

    @Override
    public final void setNext(PlaybackHandler playbackHandler) {
        this.next = playbackHandler;
    }

    @Override
    public final void setTail(PlaybackHandler playbackHandler) {
        this.tail = playbackHandler;
    }

    @Override
    public final void setActive(boolean z) {
        this.active = z;
    }

    @Override
    public final void setPending(PlaybackHandler playbackHandler) {
        this.pending = playbackHandler;
    }

    @Override
    public final void setPrev(PlaybackHandler playbackHandler) {
        this.prev = playbackHandler;
    }

    @Override
    public final boolean isActive() {
        return this.active;
    }

    @Override
    public final void setLast(PlaybackHandler playbackHandler) {
        this.last = playbackHandler;
    }
}
