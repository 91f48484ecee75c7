/*
 * Mutable float rectangle given by left, top, right and bottom edges. It can be clipped in place
 * and tested for emptiness; all edges start at 0, so a new rectangle is empty.
 */
package app.core;

public final class MutableRect {
    public float bottom;
    public float top;
    public float right;
    public float left;

    public final boolean isEmpty() {
        // Zero or negative width or height counts as empty; e.g. left=5, right=5 is empty.
        return this.left >= this.right || this.top >= this.bottom;
    }

    /**
     * Clips in place to the given left, top, right and bottom; disjoint bounds leave inverted
     * edges, which isEmpty then reports as empty.
     */
    public final void intersect(float f, float f2, float f3, float f4) {
        this.left = Math.max(f, this.left);
        this.top = Math.max(f2, this.top);
        this.right = Math.min(f3, this.right);
        this.bottom = Math.min(f4, this.bottom);
    }

    @Override
    public final String toString() {
        return "MutableRect(" + Types.formatDecimal(this.left) + ", " + Types.formatDecimal(this.top) + ", " + Types.formatDecimal(this.right) + ", " + Types.formatDecimal(this.bottom) + ")";
    }
}
