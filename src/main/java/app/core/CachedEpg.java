/*
 * Immutable snapshot of a programme list together with the time it was cached, compared and hashed
 * by both fields.
 */
package app.core;

import java.util.ArrayList;

public final class CachedEpg {
    public final ArrayList programs;
    /**
     * Milliseconds value stored as given; the class does no checks on it.
     */
    public final long cachedAtMs;

    public CachedEpg(ArrayList arrayList, long j) {
        this.programs = arrayList;
        this.cachedAtMs = j;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof CachedEpg && this.programs.equals(((CachedEpg) obj).programs) && this.cachedAtMs == ((CachedEpg) obj).cachedAtMs) {
                return true;
            }
            return false;
        }
        return true;
    }

    public int hashCode() {
        int hash = this.programs.hashCode() * 31;
        long j = this.cachedAtMs;
        // Folds the 64-bit time into 32 bits by XOR of its halves; for cachedAtMs = 2^32 + 5 the
        // high half 1 XOR low half 5 gives 4.
        return hash + ((int) ((j >>> 32) ^ j));
    }

    public String toString() {
        // The helper receives the builder, the time and the closing parenthesis, giving
        // "CachedEpg(programs=[...], cachedAtMs=N)".
        return StringBuilderUtils.appendLongChar(new StringBuilder("CachedEpg(programs=").append(this.programs).append(", cachedAtMs="), this.cachedAtMs, ')');
    }
}
