/*
 * Holds a media3 PlayerView and, when run, asks that view for input focus, so the focus request
 * can be posted to run later instead of at once.
 */
package app.core;

import androidx.media3.ui.PlayerView;

/**
 * Gives the player view the focus on the next animation frame, once the controller has hidden.
 */
public final class PlayerFocusRunnable implements Runnable {
    public final PlayerView playerView;
    public final int kind;

    public PlayerFocusRunnable(PlayerView playerView, int kind) {
        this.playerView = playerView;
        this.kind = kind;
    }

    @Override
    public final void run() {
        playerView.requestFocus();
    }
}
