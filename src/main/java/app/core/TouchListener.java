/*
 * Routes touches on a view to a PlayerView. A press or a release both show the player controls and
 * run the interaction callback. A press also marks the view pressed and focused, and a release
 * clears the pressed state and performs a click. A cancel only clears the pressed state, and any
 * other action returns false so the touch is not consumed.
 */
package app.core;

import android.view.MotionEvent;
import android.view.View;

import androidx.media3.ui.PlayerView;

public final class TouchListener implements View.OnTouchListener {
    public final PlayerView playerView;

    public final LambdaBase onInteraction;

    public TouchListener(PlayerView playerView, ZeroArgFunction zeroArgFunction) {
        this.playerView = playerView;
        onInteraction = (LambdaBase) zeroArgFunction;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        int actionMasked = event.getActionMasked();
        PlayerView playerView = this.playerView;
        LambdaBase onInteraction = this.onInteraction;
        if (actionMasked != MotionEvent.ACTION_DOWN) {
            if (actionMasked != MotionEvent.ACTION_UP) {
                if (actionMasked != MotionEvent.ACTION_CANCEL) {
                    return false;
                }
                view.setPressed(false);
                return true;
            }
            // Release: show the controls again and forward the click.
            playerView.showController();
            ((ZeroArgFunction) onInteraction).invoke();
            view.setPressed(false);
            view.getId();
            // performClick runs the view's click listener and accessibility click event, which raw
            // touch handling would otherwise skip.
            view.performClick();
            return true;
        }
        playerView.showController();
        ((ZeroArgFunction) onInteraction).invoke();
        view.setPressed(true);
        view.requestFocus();
        return true;
    }
}
