/*
 * Continuation object holding a suspended call's saved fields and result. Resuming it re-enters
 * the owner LazyGridState's scroll method, passing this continuation.
 */
package app.core;

import androidx.compose.foundation.lazy.grid.LazyGridState;

/* Continuation for the suspending CategoryTracker.track call. */
public final class SuspendOwnerContinuation extends ContinuationImpl2 {
	public final LazyGridState owner;
	public SuspendLambda2 continuation;
	public InputMode flow;
	public Object result;
	public int label;
	public LazyGridState source;

	public SuspendOwnerContinuation(LazyGridState categoryTracker,
			ContinuationImpl2 continuationImpl) {
		super(continuationImpl);
		this.owner = categoryTracker;
	}

	@Override
	public final Object invokeSuspend(Object obj) {
		this.result = obj;
		// Sets the top bit of label before re-entry and leaves the lower bits unchanged.
		this.label |= Integer.MIN_VALUE;
		return this.owner.scroll(null, null, this);
	}
}
