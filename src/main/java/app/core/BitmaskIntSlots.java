package app.core;

public final class BitmaskIntSlots {
    public final int[] slots = new int[10];
    public int mask;

    public final void put(int slot, int value) {
        // Out-of-range slots are silently ignored and do not set any mask bit.
        if (slot >= 0 && slot < slots.length) {
            mask |= 1 << slot;
            slots[slot] = value;
        }
    }

    // Returns slot 7 if it has been set, otherwise 65535.
    public final int resolve() {
        if ((mask & 0x80 /* bit 7 */) != 0) return slots[7];
        return 0xFFFF;
    }
}
