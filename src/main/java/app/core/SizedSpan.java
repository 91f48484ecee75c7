/*
 * Immutable value of a start and end as longs plus a reversed flag; no ordering is enforced.
 */
package app.core;

public final class SizedSpan {
    public final boolean reversed;
    public final long start;
    public final long end;

    public SizedSpan(long start, long end, boolean reversed) {
        super();
        this.start = start;
        this.end = end;
        this.reversed = reversed;
    }
}
