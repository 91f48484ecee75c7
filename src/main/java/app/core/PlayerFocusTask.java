/*
 * Runnable bound to a PlayerView that, depending on its kind, either gives the view focus or
 * invalidates it.
 */
package app.core;

import androidx.media3.ui.PlayerView;

public final class PlayerFocusTask implements Runnable {
    public final int kind;
    public final PlayerView view;

    public PlayerFocusTask(PlayerView playerView, int i) {
        this.kind = i;
        this.view = playerView;
    }

    @Override
    public final void run() {
        // Kinds 0, 1 and 2 all request focus. Any other value, including a negative one, only
        // invalidates the view so it redraws.
        switch (this.kind) {
            case 0:
                this.view.requestFocus();
                return;
            case 1:
                this.view.requestFocus();
                return;
            case 2:
                this.view.requestFocus();
                return;
            default:
                this.view.invalidate();
                return;
        }
    }
}
