/*
 * Key listener for the player's control views. On every key-down it shows the controller and runs
 * the show callback. It then handles three key codes: one sends focus to the progress bar, and the
 * other two move focus to the previous or next item through FocusNavigator. Key-up events and
 * unhandled keys return false so normal view handling continues.
 */
package app.core;

import android.view.KeyEvent;
import android.view.View;

import androidx.compose.runtime.MutableState;
import androidx.media3.ui.PlayerView;
import androidx.media3.ui.R;

import java.util.List;

public final class KeyDispatchListener implements View.OnKeyListener {
    public final PlayerView playerView;
    public final LambdaBase onShowController;
    public final MutableState focusState;
    public final List items;

    public KeyDispatchListener(PlayerView playerView, ZeroArgFunction onShowController, MutableState focusState, List list) {
        this.playerView = playerView;
        this.onShowController = (LambdaBase) onShowController;
        this.focusState = focusState;
        this.items = list;
    }

    @Override // android.view.View.OnKeyListener
    public final boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
        // getAction() of 0 is KeyEvent.ACTION_DOWN, so only presses are handled here and releases
        // always fall through to false.
        if (keyEvent.getAction() == 0) {
            PlayerView playerView = this.playerView;
            // The controller is shown and the callback runs before the key is checked, so even
            // keys that are not consumed keep the controls visible.
            playerView.showController();
            ((ZeroArgFunction) this.onShowController).invoke();
            // Code 19 goes to the progress bar. Code 21 searches with direction -1 and code 22
            // with +1 from the focused view's id.
            if (keyCode != 19) {
                if (keyCode != 21) {
                    if (keyCode == 22) {
                        View nextView = FocusNavigator.findNextView(this.items, playerView, view.getId(), 1);
                        // When no neighbour is found, focus stays where it is and the event falls
                        // through to false.
                        if (nextView != null) {
                            nextView.requestFocus();
                            return true;
                        }
                    }
                } else {
                    View previousView = FocusNavigator.findNextView(this.items, playerView, view.getId(), -1);
                    if (previousView != null) {
                        previousView.requestFocus();
                        return true;
                    }
                }
            } else {
                View progressView = playerView.findViewById(R.id.exo_progress);
                // If the progress bar itself received the key, focusState is set to true instead
                // of moving focus.
                if (view.getId() == R.id.exo_progress) {
                    this.focusState.setValue(Boolean.TRUE);
                    return true;
                }
                if (progressView != null) {
                    progressView.requestFocus();
                }
                // Code 19 is consumed even when the layout has no progress view, so default focus
                // search never runs for it.
                return true;
            }
        }
        return false;
    }
}
