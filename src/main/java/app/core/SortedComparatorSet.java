/*
 * TreeSet subclass that orders its elements with the comparator given at construction.
 */
package app.core;

import java.util.Comparator;
import java.util.TreeSet;

public final class SortedComparatorSet extends TreeSet {
    public SortedComparatorSet(Comparator comparator) {
        super(comparator);
    }
}
