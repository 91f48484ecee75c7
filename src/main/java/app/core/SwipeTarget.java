package app.core;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.SnapshotIntStateKt;

/**
 * A scroll container's state (Compose's ScrollState) as the compiled scroll code reads it: the
 * current position and its maximum, each an observable int state. The maximum starts unbounded
 * until the first measure sets it.
 */
public final class SwipeTarget {
    public final MutableIntState value;
    public final MutableIntState maxValue = SnapshotIntStateKt.mutableIntStateOf(Integer.MAX_VALUE);

    public SwipeTarget(int initial) {
        this.value = SnapshotIntStateKt.mutableIntStateOf(initial);
    }
}
