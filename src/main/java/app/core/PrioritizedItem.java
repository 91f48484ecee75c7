/*
 * Orders items through a fixed chain of tie-breakers so they can be sorted as Comparable. The keys
 * are compared in turn: primary flag, then rank, then whether extras is present, then its size,
 * then the secondary flag. The first key that differs decides the result. At each step a true
 * flag, a higher rank, or present or larger extras counts as greater.
 */
package app.core;

import android.os.Bundle;

public final class PrioritizedItem implements Comparable<PrioritizedItem> {
    public final Bundle extras;
    public final boolean primary;
    public final ItemEntry entry;
    public final int rank;
    public final boolean secondary;

    public PrioritizedItem(ItemEntry entry, Bundle extras, boolean primary, int rank, boolean secondary) {
        this.entry = entry;
        this.extras = extras;
        this.primary = primary;
        this.rank = rank;
        this.secondary = secondary;
    }

    public int compareWith(PrioritizedItem other) {
        boolean otherSecondary = other.secondary;
        boolean otherPrimary = other.primary;
        Bundle otherExtras = other.extras;
        boolean thisPrimary = this.primary;
        // A primary item outranks a non-primary one before rank is looked at, even when its rank
        // is lower.
        if (thisPrimary && !otherPrimary) {
            return 1;
        }
        // Entered when both items are primary or neither is. The only other case, this non-primary
        // against a primary other, returns -1 at the end. For example, equal flags with ranks 3
        // and 5 give -1.
        if (thisPrimary || !otherPrimary) {
            int rankDiff = this.rank - other.rank;
            if (rankDiff > 0) {
                return 1;
            }
            if (rankDiff < 0) {
                return -1;
            }
            Bundle thisExtras = this.extras;
            if (thisExtras != null && otherExtras == null) {
                return 1;
            }
            if (thisExtras == null && otherExtras != null) {
                return -1;
            }
            // Only reached when both bundles are present; two null bundles count as equal and go
            // on to the secondary flag.
            if (thisExtras != null && otherExtras != null) {
                int size = thisExtras.size();
                int otherSize = otherExtras.size();
                int sizeDiff = size - otherSize;
                if (sizeDiff > 0) {
                    return 1;
                }
                if (sizeDiff < 0) {
                    return -1;
                }
            }
            boolean thisSecondary = this.secondary;
            if (thisSecondary && !otherSecondary) {
                return 1;
            }
            // Equal secondary flags give 0, so items that tie on every key compare as equal.
            if (thisSecondary || !otherSecondary) {
                return 0;
            }
            return -1;
        }
        return -1;
    }

    @Override
    public int compareTo(PrioritizedItem prioritizedItem) {
        return compareWith(prioritizedItem);
    }
}
