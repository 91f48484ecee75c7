/*
 * Performs the atomic field updates that SparseArrays declares, directly on SharedState and
 * WaiterNode objects through sun.misc.Unsafe. Field offsets are looked up once, when the class
 * loads. Compare-and-swap calls pass UNSAFE and the matching offset to helper classes, setNext and
 * setThread are plain stores, and the two unset methods retry compare-and-swap in a loop. The
 * static initializer must finish before any method runs, since every call reads UNSAFE or an
 * offset.
 */
package app.core;

import java.security.AccessController;
import java.security.PrivilegedActionException;

import sun.misc.Unsafe;

public final class UnsafeAtomics extends SparseArrays {
    public static final Unsafe UNSAFE;
    public static final long LISTENERS_OFFSET;
    public static final long WAITERS_OFFSET;
    public static final long VALUE_OFFSET;
    public static final long THREAD_OFFSET;
    public static final long NEXT_OFFSET;

    @Override // app.core.SparseArrays
    public final void setNext(WaiterNode waiter, WaiterNode next) {
        // putObject is an ordinary store, with no volatile ordering and no check against
        // concurrent writers.
        UNSAFE.putObject(waiter, NEXT_OFFSET, next);
    }

    @Override // app.core.SparseArrays
    public final void setThread(WaiterNode waiter, Thread newValue) {
        UNSAFE.putObject(waiter, THREAD_OFFSET, newValue);
    }

    @Override // app.core.SparseArrays
    public final boolean casValue(SharedState future, Object expect, Object update) {
        return ValueCas.compareAndSwap(UNSAFE, future, VALUE_OFFSET, expect, update);
    }

    @Override // app.core.SparseArrays
    public final boolean casWaiters(SharedState future, WaiterNode expect, WaiterNode update) {
        return WaiterCas.compareAndSwap(UNSAFE, future, WAITERS_OFFSET, expect, update);
    }

    @Override // app.core.SparseArrays
    public final boolean casListeners(SharedState future, ListenerList expect, ListenerList update) {
        return ListenerCas.compareAndSwap(UNSAFE, future, LISTENERS_OFFSET, expect, update);
    }

    @Override // app.core.SparseArrays
    public final WaiterNode unsetWaiters(SharedState future) {
        WaiterNode node;
        // Swaps the tombstone into d and returns what was there before. If d already holds the
        // tombstone, it is returned without a write. A failed compare-and-swap rereads d and tries
        // again.
        WaiterNode node2 = WaiterNode.TOMBSTONE;
        do {
            node = future.d;
            if (node2 == node) {
                return node;
            }
        } while (!casWaiters(future, node, node2));
        return node;
    }

    @Override // app.core.SparseArrays
    public final ListenerList unsetListeners(SharedState future) {
        ListenerList listener;
        // Same retry pattern as unsetWaiters, applied to c with ListenerList.TOMBSTONE.
        ListenerList listener2 = ListenerList.TOMBSTONE;
        do {
            listener = future.c;
            if (listener2 == listener) {
                return listener;
            }
        } while (!casListeners(future, listener, listener2));
        return listener;
    }

    static {
        Unsafe unsafe;
        try {
            unsafe = Unsafe.getUnsafe();
        } catch (SecurityException e) {
            // Falls back to a privileged lookup when Unsafe is not directly accessible.
            try {
                unsafe = (Unsafe) AccessController.doPrivileged(new UnsafeAccessor());
            } catch (PrivilegedActionException e2) {
                // Unwraps the privileged action's cause so the RuntimeException reports the
                // underlying failure.
                throw new RuntimeException("Could not initialize intrinsics", e2.getCause());
            }
        }
        try {
            // Offsets are resolved by declared field name. Renaming d, c or o on SharedState, or o
            // or O on WaiterNode, makes class loading fail with a RuntimeException wrapping
            // NoSuchFieldException.
            WAITERS_OFFSET = unsafe.objectFieldOffset(SharedState.class.getDeclaredField("d"));
            LISTENERS_OFFSET = unsafe.objectFieldOffset(SharedState.class.getDeclaredField("c"));
            VALUE_OFFSET = unsafe.objectFieldOffset(SharedState.class.getDeclaredField("o"));
            THREAD_OFFSET = unsafe.objectFieldOffset(WaiterNode.class.getDeclaredField("o"));
            NEXT_OFFSET = unsafe.objectFieldOffset(WaiterNode.class.getDeclaredField("O"));
            // UNSAFE is assigned only after every offset has resolved.
            UNSAFE = unsafe;
        } catch (NoSuchFieldException e) {
            throw new RuntimeException(e);
        }
    }
}
