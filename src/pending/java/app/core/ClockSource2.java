/*
 * Runs blocks against a duration, either directly or as a suspend call, and reports a dispatcher
 * and a paused state. DefaultClockSource implements it.
 */
package app.core;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

public interface ClockSource2 {
	long runWithDuration(long durationMillis, int storeInRegister, Function1 block);

	Object runSuspend(long durationMillis, TimedRetryCoroutine block, Continuation continuation);

	ContextCombiner getDispatcher();

	boolean isPaused();
}
