package app.core;

import kotlin.coroutines.Continuation;

/**
 * Clock that runs blocks over a given duration, blocking or suspending.
 */
public interface ClockSource2 {
	long runWithDuration(long durationMillis, int storeInRegister, KeyDispatchAction block);

	Object runSuspend(long durationMillis, TimedRetryCoroutine block, Continuation continuation);

	ContextCombiner getDispatcher();

	boolean isPaused();
}
