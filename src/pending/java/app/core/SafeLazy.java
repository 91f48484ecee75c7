/*
 * Computes a value on first request and shares it across threads, using a compare-and-set on the
 * field c instead of a lock.
 */
package app.core;

import java.io.Serializable;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;
import kotlin.Lazy;

public final class SafeLazy implements Lazy, Serializable {

    public static final AtomicReferenceFieldUpdater VALUE_UPDATER;
    // The updater looks this field up by its name "c".
    public volatile Object c;
    public volatile LambdaBase initializer;

    @Override
    public Object getValue() {
        Object obj = this.c;
        Sentinels uninitialized = Sentinels.UNINITIALIZED_VALUE;
        if (obj != uninitialized) {
            return obj;
        }
        LambdaBase lambda = this.initializer;
        // Concurrent first callers may each run the initializer, but only the first
        // compare-and-set stores its result. A losing caller leaves the loop once it sees another
        // value, and returns that stored value.
        if (lambda != null) {
            Object invoke = ((ZeroArgFunction) lambda).invoke();
            AtomicReferenceFieldUpdater atomicReferenceFieldUpdater = VALUE_UPDATER;
            do {
                if (atomicReferenceFieldUpdater.compareAndSet(this, uninitialized, invoke)) {
                    // Dropping the initializer after success releases whatever it captured; later
                    // callers take the fast path and never read it.
                    this.initializer = null;
                    return invoke;
                }
            } while (atomicReferenceFieldUpdater.get(this) == uninitialized);
        }
        return this.c;
    }

    @Override
    public boolean isInitialized() {
        return this.c != Sentinels.UNINITIALIZED_VALUE;
    }

    @Override
    public String toString() {
        // Checks the field first, so printing never triggers initialization.
        return this.c != Sentinels.UNINITIALIZED_VALUE ? String.valueOf(getValue()) : "Lazy value not initialized yet.";
    }

    static {
        Class<Object> value_updater_type = Object.class;
        // newUpdater throws during class initialization if SafeLazy lacks a volatile Object field
        // of this name.
        VALUE_UPDATER = AtomicReferenceFieldUpdater.newUpdater(SafeLazy.class, value_updater_type, "c");
    }
}
