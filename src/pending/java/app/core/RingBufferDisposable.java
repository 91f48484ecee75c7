/*
 * Handle that removes one entry from a RingBuffer: dispose clears the slot for its index, while
 * holding the buffer's lock, only when the entry is still in the live range and still occupies
 * that slot.
 */
package app.core;

import kotlin.coroutines.Continuation;

public final class RingBufferDisposable implements Disposable {
    public final RingBuffer buffer;
    public final long index;
    public final Object value;
    public final Continuation owner;

    public RingBufferDisposable(RingBuffer ringBuffer, long j, Object obj, Continuation owner) {
        this.buffer = ringBuffer;
        this.index = j;
        this.value = obj;
        this.owner = owner;
    }

    @Override
    public final void dispose() {
        RingBuffer ringBuffer = this.buffer;
        // Locking on the buffer itself keeps the head check and the slot write atomic with respect
        // to other code that synchronizes on the same buffer.
        synchronized (ringBuffer) {
            // An index below the head has already left the live range, so nothing is cleared for
            // it.
            if (this.index >= ringBuffer.headIndex()) {
                // The slot is found by masking the index with length minus one, which requires a
                // power-of-two array length. Example: length 8 and index 13 give 13 & 7 = 5.
                Object[] objArr = ringBuffer.slots;
                long j = this.index;
                // Only clear the slot if it still holds this entry.
                if (objArr[(int) j & (objArr.length - 1)] == this) {
                    ChipScreen.setSlot(objArr, j, ChipScreen.EMPTY_SLOT);
                    ringBuffer.cleanupTail();
                }
            }
        }
    }
}
