/*
 * Holds the suspended state of ContentDetailsViewModel.refreshPlaybackEntryFor. On resume it
 * stores the result, sets the sign bit of label to mark a resumption, and calls that method again
 * with the model, a null second argument and this continuation.
 */
package app.core;

import com.torbevio.cbplayer.feature.details.ContentDetailsViewModel;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ContentDetailsContinuation extends ContinuationImpl {
    public Object result;
    public TrendingContent flowState;
    public int label;
    public final ContentDetailsViewModel model;
    public ContentDetailsViewModel viewModel;

    public ContentDetailsContinuation(ContentDetailsViewModel contentDetailsViewModel, Continuation continuation) {
        super(continuation);
        this.model = contentDetailsViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return ContentDetailsViewModel.refreshPlaybackEntryFor(this.model, null, this);
    }
}
