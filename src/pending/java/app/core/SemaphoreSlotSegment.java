/*
 * Fixed-size segment of SEGMENT_SIZE atomic slots for a semaphore queue, linked to a previous
 * segment through SegmentBase.
 */
package app.core;

import java.util.concurrent.atomic.AtomicReferenceArray;

public final class SemaphoreSlotSegment extends SegmentBase {
    public final AtomicReferenceArray slots;

    public SemaphoreSlotSegment(long j2, SemaphoreSlotSegment semaphoreSegment, int i2) {
        super(j2, semaphoreSegment, i2);
        this.slots = new AtomicReferenceArray(SemaphoreConstants.SEGMENT_SIZE);
    }

    @Override
    public final int getSize() {
        return SemaphoreConstants.SEGMENT_SIZE;
    }

    @Override
    public final void onSlotCleaned(int i2, SlotHandler slotHandler) {
        // Stores the shared CLEARED marker in the slot first, then notifies the base class through
        // onCleared.
        ClearedSlot clearedSlot = SemaphoreConstants.CLEARED;
        this.slots.set(i2, clearedSlot);
        onCleared();
    }

    public final String toString() {
        return "SemaphoreSegment[id=" + this.id + ", hashCode=" + hashCode() + ']';
    }
}
