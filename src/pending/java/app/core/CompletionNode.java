/*
 * Two-phase update step for a lock-free linked list. prepare lets the update go ahead only while
 * the parent job's current state is still the expected node. complete then swaps this descriptor
 * out of the affected node's next pointer. On success it links the added node and lets that node
 * finish with the old successor; on failure it puts the old successor back.
 */
package app.core;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class CompletionNode extends NodeUpdateOp {
    public PendingNode oldNext;
    public final HeartbeatJob parent;
    public final JobSupportNode expected;
    public final AddedNode next;

    public CompletionNode(AddedNode addedNode, HeartbeatJob heartbeatJob, JobSupportNode jobSupportNode) {
        super();
        this.parent = heartbeatJob;
        this.expected = jobSupportNode;
        this.next = addedNode;
    }

    @Override
    public final void complete(Object obj, Object obj2) {
        LinkedListNode affected = (LinkedListNode) obj;
        // A null second argument means the prepared step succeeded.
        boolean z = obj2 == null;
        LinkedListNode added = this.next;
        // On success link the new node, otherwise restore the previous successor.
        LinkedListNode update;
        if (z) {
            update = added;
        } else {
            update = this.oldNext;
        }
        // When the chosen successor is null, nothing is written.
        if (update != null) {
            AtomicReferenceFieldUpdater updater = LinkedListNode.NEXT_UPDATER;
            do {
                // The compare-and-set is retried only while the next pointer still holds this
                // descriptor; once another thread has replaced it, the loop stops without writing.
                if (updater.compareAndSet(affected, this, update)) {
                    if (z) {
                        added.finishAdd(this.oldNext);
                        return;
                    }
                    return;
                }
            } while (updater.get(affected) == this);
        }
    }

    @Override
    public final ResultSymbol prepare(Object state) {
        LinkedListNode affected = (LinkedListNode) state;
        // Returning null means the condition still holds; any other current state yields
        // CONDITION_FALSE.
        if (this.parent.currentState() == this.expected) {
            return null;
        }
        return CoroutineDelay2.CONDITION_FALSE;
    }
}
