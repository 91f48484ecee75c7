/*
 * Holds the suspended state of EpisodeSelectionViewModel.fetchStreamUrl; on resumption
 * invokeSuspend stores the result and calls fetchStreamUrl again with this object.
 */
package app.core;

import com.torbevio.cbplayer.feature.episodes.EpisodeSelectionViewModel;

import kotlin.coroutines.Continuation;

public final class EpisodeSelectionContinuation extends ContinuationImpl2 {
    public final EpisodeSelectionViewModel viewModel;
    public Object result;
    public int label;


    public EpisodeSelectionContinuation(EpisodeSelectionViewModel episodeSelectionViewModel, Continuation continuation) {
        super(continuation);
        this.viewModel = episodeSelectionViewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object coroutine = result;
        this.result = coroutine;
        // Setting the sign bit tells fetchStreamUrl it is being resumed, so it reuses this
        // object's label and result instead of allocating a new continuation.
        this.label |= Integer.MIN_VALUE;
        Object coroutine2 = this.viewModel.fetchStreamUrl(0, 0, this);
        return coroutine2;
    }
}
