/*
 * Abstract pair of slot operations, allocate and free, keyed by a SlotOwner.
 */
package app.core;

import kotlin.coroutines.Continuation;

public abstract class ContinuationProvider {
    public abstract Continuation[] freeSlot(SlotOwner owner);

    public abstract boolean allocateSlot(SlotOwner owner);
}
