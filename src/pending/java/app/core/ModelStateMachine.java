/*
 * Continuation frame for PlayerViewModel.loadStoredServerUrl. The saved model fields carry values
 * across its suspensions, and resuming stores the result and re-enters that function with this
 * frame.
 */
package app.core;

import com.torbevio.cbplayer.feature.player.PlayerViewModel;

import kotlin.coroutines.Continuation;

public final class ModelStateMachine extends ContinuationImpl2 {
    public PlayerViewModel savedModel;
    public PlayerViewModel savedModel2;
    public Object result;
    public final PlayerViewModel model;
    public PlayerViewModel savedModel3;
    public int label;

    public ModelStateMachine(final PlayerViewModel model, final Continuation continuation) {
        super(continuation);
        this.model = model;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // The sign bit is set and the low bits of label are kept, because they record where to
        // resume.
        this.label |= Integer.MIN_VALUE;
        return PlayerViewModel.loadStoredServerUrl(this.model, this);
    }
}
