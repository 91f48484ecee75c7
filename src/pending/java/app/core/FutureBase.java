/*
 * Sets up, once when the class loads, the shared atomic helper over the volatile fields i and j: a
 * ReflectionHelper when field updaters can be made, else a FallbackHelper, with a SEVERE log in
 * that case.
 */
package app.core;

import java.util.Set;
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;
import java.util.logging.Level;

public abstract class FutureBase extends FutureState {
    public static final HelperBase helper;
    public static final LogWrapper logger;
    // names are looked up by the field updaters below
    public volatile Set i;
    /**
     * Must stay a volatile int, or AtomicIntegerFieldUpdater.newUpdater throws and the fallback is
     * used.
     */
    public volatile int j;

    static {
        // Set before the try, since the failure branch logs through it.
        logger = new LogWrapper(FutureBase.class);
        HelperBase helperBase;
        Throwable failure;
        try {
            helperBase = new ReflectionHelper(AtomicReferenceFieldUpdater.newUpdater(FutureBase.class, Set.class, "i"), AtomicIntegerFieldUpdater.newUpdater(FutureBase.class, "j"));
            failure = null;
        }
        catch(Throwable e) {
            // Catches Throwable, so even errors in creating the updaters lead to the fallback
            // rather than a failed class load.
            failure = e;
            helperBase = new FallbackHelper();
        }

        helper = helperBase;
        if(failure != null) {
            logger.getLogger().log(Level.SEVERE, "SafeAtomicHelper is broken!", failure);
        }
    }
}
