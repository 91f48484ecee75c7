/*
 * Static helpers that return a sorted multiset's element set from elementSet_3, typed once as
 * SortedSet and once as plain Set.
 */
package app.core;

import com.google.common.collect.SortedMultiset;

import java.util.Set;
import java.util.SortedSet;

public abstract class SortedMultisetViews {
    public static SortedSet sortedElementSet(SortedMultiset sortedMultiset) {
        return sortedMultiset.elementSet_3();
    }

    public static Set elementSet(SortedMultiset sortedMultiset) {
        return sortedMultiset.elementSet_3();
    }
}
