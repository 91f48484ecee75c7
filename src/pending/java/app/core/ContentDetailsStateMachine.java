/*
 * Suspension frame for ContentDetailsViewModel.loadDetails: its public fields hold the loader's
 * progress between suspensions, and resuming re-enters loadDetails with this same frame.
 */
package app.core;

import com.torbevio.cbplayer.feature.details.ContentDetailsViewModel;

import kotlin.coroutines.Continuation;

public final class ContentDetailsStateMachine extends ContinuationImpl2 {
    public Object savedState;
    public String cacheKey;
    public int step;
    public int index;
    public int count;
    public Object input;
    public int flags;
    public ContentDetailsViewModel detailsViewModel;
    public final ContentDetailsViewModel model;

    public ContentDetailsStateMachine(ContentDetailsViewModel contentDetailsViewModel, Continuation continuation) {
        super(continuation);
        this.model = contentDetailsViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.input = obj;
        // Stores the resumed value, then sets the sign bit of flags to mark this frame as resumed
        // before handing it back to loadDetails.
        this.flags |= Integer.MIN_VALUE;
        return ContentDetailsViewModel.loadDetails(this.model, null, this);
    }
}
