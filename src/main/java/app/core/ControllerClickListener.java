/*
 * Click handler for a media3 PlayerView that reveals its controller, runs a scroll callback and
 * then notifies the caller. $state picks the behaviour. States 0 and 1 run the same steps, ending
 * with $callback invoked as a Function0. State 2, set by the second constructor, first sets a
 * Compose MutableState to true.
 */
package app.core;

import android.view.View;

import androidx.compose.runtime.MutableState;
import androidx.media3.ui.PlayerView;
import kotlin.jvm.functions.Function0;

public final class ControllerClickListener implements android.view.View.OnClickListener {
    public final int $state;
    public final Object $callback;
    public final PlayerView $playerView;
    public final FunctionLambda $stateDownScrollCallback;

    /**
     * i selects the onClick branch, and any value other than 0 or 1 takes the MutableState branch.
     * scrollCallback must be a FunctionLambda or the cast here throws.
     */
    public ControllerClickListener(Function0 callback, PlayerView playerView, Function0 scrollCallback, int i) {
        this.$state = i;
        this.$callback = callback;
        this.$playerView = playerView;
        this.$stateDownScrollCallback = (FunctionLambda) scrollCallback;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View it) {
        switch (this.$state) {
            case 0:
                Function0 callback = (Function0) this.$callback;
                this.$playerView.showController();
                ((Function0) this.$stateDownScrollCallback).invoke();
                callback.invoke();
                return;
            case 1:
                Function0 otherCallback = (Function0) this.$callback;
                this.$playerView.showController();
                ((Function0) this.$stateDownScrollCallback).invoke();
                otherCallback.invoke();
                return;
            default:
                ((MutableState) this.$callback).setValue(Boolean.TRUE);
                this.$playerView.showController();
                ((Function0) this.$stateDownScrollCallback).invoke();
                return;
        }
    }

    public ControllerClickListener(MutableState shownState, PlayerView playerView, Function0 scrollCallback) {
        this.$state = 2;
        this.$callback = shownState;
        this.$playerView = playerView;
        this.$stateDownScrollCallback = (FunctionLambda) scrollCallback;
    }
}
