/*
 * A slot whose single _state field records whether it is taken. null means free, and the PENDING
 * value means acquired. tryAcquire claims a free slot, and resetState frees it again.
 */
package app.core;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import kotlin.coroutines.Continuation;

public final class ResultStateSlot extends FlowSlot {
	/**
	 * The updater finds the field by the name "_state", which must stay a volatile Object field,
	 * or class initialization fails.
	 */
	public static final AtomicReferenceFieldUpdater STATE_UPDATER = AtomicReferenceFieldUpdater.newUpdater(ResultStateSlot.class, Object.class, "_state");

	@Override
	public final boolean tryAcquire(SharedFlowBase flow) {
		// A slot that is already taken is refused without being changed.
		if(ResultStateSlot.STATE_UPDATER.get(this) != null) {
			return false;
		}
		ResultStateSlot.STATE_UPDATER.set(this, ButtonTheme.PENDING);
		return true;
	}
	private volatile Object _state;

	@Override
	public final Continuation[] resetState(SharedFlowBase flow) {
		ResultStateSlot.STATE_UPDATER.set(this, null);
		// An empty array, so freeing the slot resumes nothing.
		return ChipScreen.EMPTY_CONTINUATIONS;
	}
}
