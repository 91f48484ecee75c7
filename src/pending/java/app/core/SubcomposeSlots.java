/*
 * Bundles a slot reuse policy with three SlotsCallback objects tagged 2, 0 and 1. It also holds a
 * layout state that must be attached before requireState is called, or requireState throws
 * IllegalArgumentException.
 */
package app.core;

public final class SubcomposeSlots {
    public final SlotsCallback activeSlots;
    public final SlotReusePolicy owner;
    public final SlotsCallback precomposeSlots;
    public final SlotsCallback reusableSlots;
    public LayoutState state;

    public SubcomposeSlots(SlotReusePolicy slotReusePolicy) {
        this.owner = slotReusePolicy;
        this.activeSlots = new SlotsCallback(this, 2);
        this.reusableSlots = new SlotsCallback(this, 0);
        this.precomposeSlots = new SlotsCallback(this, 1);
    }

    public final LayoutState requireState() {
        LayoutState layoutState = this.state;
        if (layoutState == null) {
            throw new IllegalArgumentException("SubcomposeLayoutState is not attached to SubcomposeLayout");
        }
        return layoutState;
    }
}
