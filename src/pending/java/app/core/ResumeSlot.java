/*
 * A collector slot in a ContentRepository: accepts claims the repository's next index, and
 * getContinuations frees the slot and returns resumeFrom's result for that index.
 */
package app.core;

import kotlin.coroutines.Continuation;

public final class ResumeSlot extends ContinuationProvider {
    public ContinuationImpl3 node;
    public long index;

    @Override // app.core.ContinuationProvider
    public final boolean accepts(SlotOwner slotOwner) {
        ContentRepository contentRepository = (ContentRepository) slotOwner;
        // A non-negative index means the slot is already taken.
        if (index >= 0) {
            return false;
        }
        // With nextIndex 5 and minCollectorIndex 7, the minimum drops to 5.
        long j = contentRepository.nextIndex;
        if (j < contentRepository.minCollectorIndex) {
            contentRepository.minCollectorIndex = j;
        }
        index = j;
        return true;
    }

    @Override // app.core.ContinuationProvider
    public final Continuation[] getContinuations(SlotOwner slotOwner) {
        ContentRepository contentRepository = (ContentRepository) slotOwner;
        long j = this.index;
        this.index = -1L;
        this.node = null;
        return contentRepository.resumeFrom(j);
    }
}
