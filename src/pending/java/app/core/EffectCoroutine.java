/*
 * One suspend-lambda class holds four UI side effects, chosen by variant. Variants 0 and 3 start
 * two load jobs for the movies or series view model on the coroutine scope they receive. Variant 1
 * plays a live channel through the OSD view model unless a menu or dialog is showing. Variant 2
 * moves keyboard focus between a host view and a PlayerView. The meaning of first, second and
 * receiver depends on the variant and on which constructor set them. invoke always builds a fresh
 * copy through create and runs its body at once.
 */
package app.core;

import android.view.View;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.media3.ui.PlayerView;

import com.torbevio.cbplayer.feature.movies.MoviesViewModel;
import com.torbevio.cbplayer.feature.player.osd.OsdViewModel;
import com.torbevio.cbplayer.feature.series.SeriesViewModel;

import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;

public final class EffectCoroutine extends SuspendLambda2 implements SuspendFunction2 {
    public final int variant;
    public final Object first;
    public final Object second;
    public final boolean systemBarsLogicalProperties;
    /**
     * Not final: create sets it to the scope for variants 0 and 3, while the second constructor
     * sets it to the view model or view for variants 1 and 2.
     */
    public Object receiver;

    /**
     * Constructor for variants 0 and 3: first holds the movies or series view model and second the
     * text; receiver stays null until create fills it.
     */
    public EffectCoroutine(BaseViewModel viewModel, String str, boolean z, Continuation continuation, int variant) {
        super(2, continuation);
        this.variant = variant;
        this.first = viewModel;
        this.second = str;
        this.systemBarsLogicalProperties = z;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Variants 0 and 3 keep the incoming obj as receiver so their body can launch on that
        // scope. Variants 1 and 2 copy this instance's receiver and drop obj, because their
        // receiver is the view model or view.
        switch (this.variant) {
            case 0: {
                EffectCoroutine effectCoroutine = new EffectCoroutine((MoviesViewModel) this.first, (String) this.second, this.systemBarsLogicalProperties, continuation, 0);
                effectCoroutine.receiver = obj;
                return effectCoroutine;
            }
            case 1: {
                OsdViewModel viewModel = (OsdViewModel) this.receiver;
                LiveChannelContent channel = (LiveChannelContent) this.first;
                State state = (State) this.second;
                return new EffectCoroutine(this.systemBarsLogicalProperties, viewModel, channel, state, continuation, 1);
            }
            case 2: {
                View view = (View) this.receiver;
                MutableState focusState = (MutableState) this.first;
                MutableState playerState = (MutableState) this.second;
                return new EffectCoroutine(this.systemBarsLogicalProperties, view, focusState, playerState, continuation, 2);
            }
            default: {
                EffectCoroutine effectCoroutine = new EffectCoroutine((SeriesViewModel) this.first, (String) this.second, this.systemBarsLogicalProperties, continuation, 3);
                effectCoroutine.receiver = obj;
                return effectCoroutine;
            }
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // All four branches do the same thing: build a fresh instance through create, run its body
        // once with Unit, and return Unit whatever invokeSuspend returns.
        int variant = this.variant;
        CoroutineScope coroutineScope2 = (CoroutineScope) obj;
        Continuation continuation = (Continuation) obj2;
        switch (variant) {
            case 0: {
                EffectCoroutine effectCoroutine = (EffectCoroutine) create(coroutineScope2, continuation);
                Unit unit = UnitValue.INSTANCE;
                effectCoroutine.invokeSuspend(unit);
                return unit;
            }
            case 1: {
                EffectCoroutine effectCoroutine = (EffectCoroutine) create(coroutineScope2, continuation);
                Unit unit = UnitValue.INSTANCE;
                effectCoroutine.invokeSuspend(unit);
                return unit;
            }
            case 2: {
                EffectCoroutine effectCoroutine = (EffectCoroutine) create(coroutineScope2, continuation);
                Unit unit = UnitValue.INSTANCE;
                effectCoroutine.invokeSuspend(unit);
                return unit;
            }
            default: {
                EffectCoroutine effectCoroutine = (EffectCoroutine) create(coroutineScope2, continuation);
                Unit unit = UnitValue.INSTANCE;
                effectCoroutine.invokeSuspend(unit);
                return unit;
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.variant) {
            case 0: {
                ResultUtils.throwOnFailure(obj);
                CoroutineScope coroutineScope2 = (CoroutineScope) this.receiver;
                MoviesViewModel viewModel;
                String text;
                boolean flag;
                // Starts two MoviesLoadBlock jobs on the scope, one through each constructor
                // overload, both fed the same view model, text and flag; the locals are assigned
                // inside the first call so the second call can reuse them.
                Launchers.launch(coroutineScope2, null, new MoviesLoadBlock(viewModel = (MoviesViewModel) this.first, text = (String) this.second, flag = this.systemBarsLogicalProperties, null), 3);
                Launchers.launch(coroutineScope2, null, new MoviesLoadBlock(flag, text, viewModel, null), 3);
                return UnitValue.INSTANCE;
            }
            case 1: {
                State state = (State) this.second;
                ResultUtils.throwOnFailure(obj);
                // Plays the channel only when the flag is false and the current UI state shows
                // neither a menu nor a dialog; e.g. flag false, menuVisible false and
                // dialogVisible true does nothing. The state is read afresh for each check.
                if (!this.systemBarsLogicalProperties && !((PlayerUiState) state.getValue()).menuVisible && !((PlayerUiState) state.getValue()).dialogVisible) {
                    OsdViewModel viewModel = (OsdViewModel) this.receiver;
                    LiveChannelContent channel = (LiveChannelContent) this.first;
                    viewModel.playChannel(channel.categoryId, channel);
                }
                return UnitValue.INSTANCE;
            }
            case 2: {
                View view = (View) this.receiver;
                State playerState = (MutableState) this.second;
                ResultUtils.throwOnFailure(obj);
                // Nothing happens unless the flag is true; then the boolean held in first decides
                // which side gets focus.
                if (this.systemBarsLogicalProperties) {
                    if ((Boolean) ((MutableState) this.first).getValue()) {
                        // The player first loses focusability and clears its focus so it can't
                        // hold on to it, then view requests focus both normally and from touch; a
                        // null player still lets view take focus.
                        View playerView = (PlayerView) playerState.getValue();
                        if (playerView != null) {
                            playerView.setFocusable(false);
                            playerView.setFocusableInTouchMode(false);
                            playerView.clearFocus();
                        }
                        view.requestFocus();
                        view.requestFocusFromTouch();
                    } else {
                        // Reverse path: the player becomes focusable again and its focus request
                        // is posted, so it runs later from the view's message queue rather than
                        // inside this call.
                        PlayerView playerView = (PlayerView) playerState.getValue();
                        if (playerView != null) {
                            playerView.setFocusable(true);
                            playerView.setFocusableInTouchMode(true);
                            playerView.post(new FocusRequestRunnable(playerView, 0));
                        }
                    }
                }
                return UnitValue.INSTANCE;
            }
            default: {
                ResultUtils.throwOnFailure(obj);
                CoroutineScope coroutineScope2 = (CoroutineScope) this.receiver;
                SeriesViewModel viewModel;
                String text;
                boolean flag;
                // Same two-job start as variant 0, using SeriesLoadBlock and the series view
                // model.
                Launchers.launch(coroutineScope2, null, new SeriesLoadBlock(viewModel = (SeriesViewModel) this.first, text = (String) this.second, flag = this.systemBarsLogicalProperties, null), 3);
                Launchers.launch(coroutineScope2, null, new SeriesLoadBlock(flag, text, viewModel, null), 3);
                return UnitValue.INSTANCE;
            }
        }
    }

    /**
     * Constructor for variants 1 and 2: receiver holds the OSD view model or the host view, first
     * the channel or the focus flag state, and second the UI state or the player state.
     */
    public EffectCoroutine(boolean z, Object receiver, Object first, State state, Continuation continuation, int variant) {
        super(2, continuation);
        this.variant = variant;
        this.systemBarsLogicalProperties = z;
        this.receiver = receiver;
        this.first = first;
        this.second = state;
    }
}
