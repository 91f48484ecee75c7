/*
 * Immutable pair of a program list and the millisecond time it was cached, compared, hashed and
 * printed by both values.
 */
package app.core;

import java.util.ArrayList;

public final class CachedEpg2 {
    public final ArrayList programs;
    public final long cachedAtMs;

    public CachedEpg2(ArrayList programs, long cachedAtMs) {
        this.programs = programs;
        this.cachedAtMs = cachedAtMs;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Two instances are equal when their lists hold equal programs in the same order and their
        // timestamps match, even if the lists are different objects.
        return (obj instanceof CachedEpg2) && this.programs.equals(((CachedEpg2) obj).programs) && this.cachedAtMs == ((CachedEpg2) obj).cachedAtMs;
    }

    public final int hashCode() {
        int hashCode = this.programs.hashCode() * 31;
        long cachedAt = this.cachedAtMs;
        // XOR of the upper and lower 32 bits folds the long into an int, giving the same result as
        // Long.hashCode.
        return hashCode + ((int) (cachedAt ^ (cachedAt >>> 32)));
    }

    public final String toString() {
        return StringBuilderUtils.appendLongChar(new StringBuilder("CachedEpg(programs=").append(this.programs).append(", cachedAtMs="), this.cachedAtMs, ')');
    }
}
