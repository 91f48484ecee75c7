/*
 * Packs whole-pixel offsets into one long, with x in the high 32 bits and y in the low 32, and
 * unpacks them again. It also boxes such a long when an object is needed. The static helpers work
 * on the raw long, and the instance methods call them, so a box's equality, hash and text depend
 * only on its packed bits.
 */
package app.core;

/**
 * An offset in whole pixels (Compose's IntOffset): x in the high 32 bits and y in the low 32 bits.
 * Boxes the packed value where it is passed as an object.
 */
public final class PixelOffset {
    public static final int STABLE = 0;
    public static final int stable = 0;
    public static final long ZERO = 0L;

    public final long value;

    public PixelOffset(long value) {
        this.value = value;
    }

    public static int x(long offset) {
        // The arithmetic shift keeps x's sign, so an offset of 0xFFFFFFFF00000005 gives x -1.
        return (int) (offset >> 32);
    }

    public static int y(long offset) {
        return (int) (offset & 0xFFFFFFFFL);
    }

    /**
     * IntOffset.copy with defaults: bit 1 of mask keeps offset's x, bit 2 keeps offset's y;
     * otherwise the given x and y are used.
     */
    public static long copyWithDefaults(long offset, int x, int y, int mask) {
        // With mask 3 both halves come from offset and it is returned unchanged; with mask 0 the
        // given x and y are used as they are.
        int newX = (mask & 1) != 0 ? x(offset) : x;
        int newY = (mask & 2) != 0 ? y(offset) : y;
        // y is masked to 32 bits before the OR so that a negative y does not sign-extend over x; x
        // 3 with y -1 packs to 0x00000003FFFFFFFF.
        return (((long) newX) << 32) | (((long) newY) & 0xFFFFFFFFL);
    }

    public static boolean areEqual(long first, long second) {
        return first == second;
    }

    public static String asString(long offset) {
        return "(" + x(offset) + ", " + y(offset) + ')';
    }

    @Override
    public final boolean equals(Object other) {
        return other instanceof PixelOffset && ((PixelOffset) other).value == this.value;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(this.value);
    }

    @Override
    public final String toString() {
        return asString(this.value);
    }
}
