/*
 * Queue of Runnables kept as a chain of LockFreeSegment blocks, where _cur starts as a segment of
 * capacity 8 and moves only through compareAndSet on the shared updater. Each operation reads _cur
 * and works on that segment. When the segment cannot serve the call, the operation advances _cur
 * to segment.next() and retries.
 */
package app.core;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public class LockFreeQueue {
    public static final AtomicReferenceFieldUpdater updater = AtomicReferenceFieldUpdater.newUpdater(LockFreeQueue.class, Object.class, "_cur");
    private volatile Object _cur = new LockFreeSegment(8, false);

    public final void close() {
        while (true) {
            LockFreeSegment segment = (LockFreeSegment) updater.get(this);
            if (segment.close()) {
                return;
            }
            LockFreeSegment next = segment.next();
            // Spins until this thread installs next or sees that another thread already replaced
            // segment; the outer loop then rereads _cur.
            while (!updater.compareAndSet(this, segment, next) && updater.get(this) == segment) {
            }
        }
    }

    public final Object removeFirst() {
        while (true) {
            LockFreeSegment lockFreeSegment = (LockFreeSegment) updater.get(this);
            Object first = lockFreeSegment.removeFirst();
            if (first != LockFreeSegment.EMPTY) {
                return first;
            }
            LockFreeSegment next = lockFreeSegment.next();
            while (!updater.compareAndSet(this, lockFreeSegment, next) && updater.get(this) == lockFreeSegment) {
            }
        }
    }

    public final int size() {
        LockFreeSegment cur = (LockFreeSegment) updater.get(this);
        long j = LockFreeSegment.stateUpdater.get(cur);
        // tail index (bits 30..59) minus head index (bits 0..29), wrapped to 30 bits
        return (int) ((j & 0xfffffffc0000000L) >> 30) - (int) (0x3fffffffL & j) & 0x3fffffff;
    }

    public final boolean addLast(Runnable element) {
        while (true) {
            LockFreeSegment lockFreeSegment = (LockFreeSegment) updater.get(this);
            int addLast = lockFreeSegment.addLast(element);
            // 0 means stored; 1 advances and retries; 2 returns false without storing; any other
            // code retries.
            if (addLast == 0) {
                return true;
            }
            if (addLast == 1) {
                LockFreeSegment next = lockFreeSegment.next();
                while (!updater.compareAndSet(this, lockFreeSegment, next) && updater.get(this) == lockFreeSegment) {
                }
            } else if (addLast == 2) {
                return false;
            }
        }
    }
}
