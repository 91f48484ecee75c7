/*
 * A singleton ClockSource2 that runs blocks right away, with no real clock. Each call wraps the
 * duration in a new Vectors and hands it to the block. The sync form returns the packed value of
 * the block's result, and the suspend form passes suspension through. The source is never paused.
 */
package app.core;

import app.core.CoroutineSingletons;
import kotlin.Unit;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

public final class DefaultClockSource implements ClockSource2 {
	public static final DefaultClockSource INSTANCE = new DefaultClockSource();

	@Override
	public final long runWithDuration(long durationMillis, int storeInRegister, Function1 block) {
		// storeInRegister is not read. Only the duration reaches the block.
		final Vectors waitScope = new Vectors(durationMillis);
		// The block must return a Vectors, or the cast throws ClassCastException.
		return ((Vectors) block.invoke(waitScope)).packedValue;
	}

	@Override
	public final Object runSuspend(long durationMillis, TimedRetryCoroutine block, Continuation $completion) {
		Object result = block.invoke(new Vectors(durationMillis), $completion);
		// Returning the suspended marker unchanged lets the caller suspend too. Any other return
		// value from the block is dropped, and Unit is returned.
		if(result == CoroutineSingletons.COROUTINE_SUSPENDED) {
			return result;
		}
		return Unit.INSTANCE;
	}

	@Override
	public final ContextCombiner getDispatcher() {
		return SpacingTokens.INSTANCE;
	}

	@Override
	public final boolean isPaused() {
		// Always false, so callers never see this source as paused.
		return false;
	}
}
