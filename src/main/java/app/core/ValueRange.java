/*
 * Wraps the range that Kotlin's rangeTo builds for two floats and forwards every query to it.
 * Bounds, membership and emptiness therefore follow Kotlin's float-range rules.
 */
package app.core;

import kotlin.ranges.ClosedFloatingPointRange;
import kotlin.ranges.RangesKt;

/**
 * Kotlin's closed float range (what {@code start..endInclusive} on floats builds) under the name
 * the decompiled code uses for it; equality, hash and text are those of the Kotlin range.
 */
public final class ValueRange implements ClosedFloatingPointRange<Float> {
    private final ClosedFloatingPointRange<Float> range;

    /**
     * The bounds are not checked here: a start above the end gives a range that reports itself
     * empty.
     */
    public ValueRange(float start, float endInclusive) {
        this.range = RangesKt.rangeTo(start, endInclusive);
    }

    @Override
    public Float getStart() {
        return range.getStart();
    }

    @Override
    public Float getEndInclusive() {
        return range.getEndInclusive();
    }

    @Override
    public boolean contains(Float value) {
        // Both bounds are inclusive, so ValueRange(0f, 1f) contains 1f.
        return range.contains(value);
    }

    @Override
    public boolean isEmpty() {
        return range.isEmpty();
    }

    @Override
    public boolean lessThanOrEquals(Float a, Float b) {
        return range.lessThanOrEquals(a, b);
    }

    @Override
    public boolean equals(Object other) {
        // Equal only to another ValueRange whose wrapped ranges are equal, never to a bare Kotlin
        // range.
        return other instanceof ValueRange && range.equals(((ValueRange) other).range);
    }

    @Override
    public int hashCode() {
        return range.hashCode();
    }

    @Override
    public String toString() {
        return range.toString();
    }
}
