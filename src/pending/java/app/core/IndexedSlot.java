/*
 * Final DeferredRunner subtype that only passes its int argument to super.
 */
package app.core;

public final class IndexedSlot extends DeferredRunner {
    public IndexedSlot(int i) {
        super(i);
    }
}
