/*
 * Time-ordered unit of delayed work kept in a DelayedHeap: compareTo orders tasks by deadline,
 * scheduleTo inserts a task while holding locks on the task and then the heap, and dispose removes
 * it and marks it dead. The _heap field holds either the current heap or the DISPOSED sentinel,
 * and once DISPOSED it is never replaced, which setHeap enforces by throwing. heapIndex starts at
 * -1.
 */
package app.core;

public abstract class DelayedTask implements Runnable, Comparable, DisposeHandle {
    /**
     * Volatile so getHeapOrNull can read it without taking the task's lock.
     */
    private volatile Object _heap;
    public long deadline;
    public int heapIndex;

    public DelayedTask(long deadline) {
        this.deadline = deadline;
        this.heapIndex = -1;
    }

    public final void setHeap(DelayedHeap heap) {
        if (this._heap == ButtonTheme.DISPOSED) {
            throw new IllegalArgumentException("Failed requirement.");
        }
        this._heap = heap;
    }

    @Override
    public final int compareTo(Object object) {
        DelayedTask other = (DelayedTask)object;
        // The difference of the two deadlines is compared with zero instead of the deadlines
        // themselves, which keeps the order right when nanosecond values wrap; for example
        // deadlines 5 and 3 give 2 and return 1.
        long v = this.deadline - other.deadline;
        if (v > 0L) {
            return 1;
        }
        if (v < 0L) {
            return -1;
        }
        return 0;
    }

    @Override
    public final void dispose() {
        synchronized(this) {
            Object heap = this._heap;
            // A second dispose returns here and does nothing.
            if(heap == ButtonTheme.DISPOSED) {
                return;
            }
            TaskHeap taskHeap = heap instanceof DelayedHeap ? ((DelayedHeap)heap) : null;
            if(taskHeap != null) {
                taskHeap.remove(this);
            }
            // Set only after removal, so from here on setHeap throws and scheduleTo returns 2.
            this._heap = ButtonTheme.DISPOSED;
        }
    }

    // Returns 0 when scheduled, 1 when the loop is already completed, 2 when this task was disposed.
    public final int scheduleTo(long now, DelayedHeap heap, ThreadSafeHeapState loopState) {
        synchronized(this) {
            // Locks are taken in the order task, then heap; other code that holds both must use
            // the same order.
            if(this._heap == ButtonTheme.DISPOSED) {
                return 2;
            }
            synchronized(heap) {
                // The front task, or null when the heap's array was never allocated or is empty at
                // index 0.
                Object first = heap.tasks == null ? null : heap.tasks[0];
                // A nonzero completed flag in loopState means the loop is finished, so the task is
                // not added.
                if(((ThreadSafeHeapState.IS_COMPLETED.get(loopState) == 0 ? false : true)) != false) {
                    return 1;
                }
                else {
                    // heap.timeNanos is moved to the earlier of now and the front task's deadline,
                    // but only forward once the heap has tasks; for example timeNanos 100, front
                    // deadline 90 and now 120 give now 90, and since 90 is before 100 timeNanos
                    // stays 100. An empty heap instead resets timeNanos to now.
                    if(first == null) {
                        heap.timeNanos = now;
                    }
                    else {
                        if(((DelayedTask)first).deadline - now < 0L) {
                            now = ((DelayedTask)first).deadline;
                        }
                        if(now - heap.timeNanos > 0L) {
                            heap.timeNanos = now;
                        }
                    }
                    // A task is never placed before the heap's time base; a deadline of 80 with
                    // timeNanos 100 becomes 100.
                    if(this.deadline - heap.timeNanos < 0L) {
                        this.deadline = heap.timeNanos;
                    }
                    heap.add(this);
                    return 0;
                }
            }
        }
    }

    public final TaskHeap getHeapOrNull() {
        Object heap = this._heap;
        return heap instanceof TaskHeap ? ((TaskHeap)heap) : null;
    }

    @Override
    public String toString() {
        return DensityConversions.appendLongChar(new StringBuilder("Delayed[nanos="), this.deadline, ']');
    }
}
