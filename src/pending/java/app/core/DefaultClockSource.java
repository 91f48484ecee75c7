package app.core;

import app.core.k00;
import kotlin.Unit;

import kotlin.coroutines.Continuation;

public final class DefaultClockSource implements ClockSource2 {
	public static final DefaultClockSource INSTANCE = new DefaultClockSource();

	@Override
	public final long runWithDuration(long durationMillis, int storeInRegister, KeyDispatchAction block) {
		// The block receives a scope carrying the requested duration, and the packed value it
		// returns is passed straight back.
		final Vectors waitScope = new Vectors(durationMillis);
		return ((Vectors) block.invoke(waitScope)).packedValue;
	}

	@Override
	public final Object runSuspend(long durationMillis, TimedRetryCoroutine block, Continuation $completion) {
		Object result = block.invoke(new DurationValue(durationMillis), $completion);
		// A suspension marker is passed through unchanged so the caller suspends too; any
		// completed result is replaced by the unit value.
		if(result == k00.COROUTINE_SUSPENDED) {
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
		// This clock never pauses.
		return false;
	}
}
