/*
 * A continuation that stores the resume result in its result field and sets the sign bit of label.
 */
package app.core;

import kotlin.coroutines.Continuation;
import androidx.compose.ui.input.pointer.AwaitPointerEventScope;

/** Continuation extension mirroring Kotlin state-machine trampoline. */
public final class SuspendStateMachine4 extends ContinuationImpl2 {
	public int label;
	@Override
	public final Object invokeSuspend(Object result) {
		this.result = result;
		// Only the sign bit is set and the lower bits are kept. Example: a label of 1 becomes
		// 0x80000001.
		label |= Integer.MIN_VALUE;
		// Control goes back into ObjectsUtil.runSuspended with a null first argument and this
		// continuation.
		return ObjectsUtil.runSuspended(null, this);
	}


	public SuspendStateMachine4(Continuation completion) {
		super(completion);
	}

	
	public Object result;
	
	
	/**
	 * Holds the pointer scope between resumptions.
	 */
	public AwaitPointerEventScope flow;
}
