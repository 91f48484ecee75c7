package app.core;

import androidx.compose.runtime.MonotonicFrameClock;

/**
 * Gives the coroutine context key under which a frame clock is stored.
 */
public abstract class FrameClockKeys {
    static {
        MonotonicFrameClock.Key key = MonotonicFrameClock.Key_2;
    }

    public static ContextKey getKey(MonotonicFrameClock monotonicFrameClock) {
        return getKeyDefault(monotonicFrameClock);
    }

    // The clock itself is not consulted; every clock shares the same key.
    public static ContextKey getKeyDefault(MonotonicFrameClock monotonicFrameClock) {
        return MonotonicFrameClock.Key_2;
    }
}
