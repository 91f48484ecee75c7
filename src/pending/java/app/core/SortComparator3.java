/*
 * Comparator whose rule depends on kind: 0 passes a two-argument function and both values to l, 1
 * compares through an array of selectors, and any other kind passes a comparator and both values,
 * as map entries, to o.
 */
package app.core;

import androidx.compose.ui.platform.AndroidComposeViewAccessibilityDelegateCompat;

import com.google.common.collect.ImmutableSortedMap;

import java.util.Comparator;
import java.util.Map;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SortComparator3 implements Comparator {
    public final int kind;
    /**
     * Its type must match kind: a Function2, a Function1 array or a Comparator; a mismatch throws
     * ClassCastException in compare.
     */
    public final Object delegate;

    public SortComparator3(Object obj, int i) {
        this.kind = i;
        this.delegate = obj;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                return AndroidComposeViewAccessibilityDelegateCompat.l((Function2) this.delegate, obj, obj2);
            case 1: {
                // First selector that tells the two values apart decides the order.
                int i = 0;
                // Example: selectors (age, name) with equal ages fall through to names; if every
                // selector ties, or the array is empty, the result is 0.
                for (Function1 selector : (Function1[]) this.delegate) {
                    int result = Comparisons.compareValues((Comparable) selector.invoke(obj), (Comparable) selector.invoke(obj2));
                    if (result != 0) {
                        i = result;
                        break;
                    }
                }
                return i;
            }
            default:
                return ImmutableSortedMap.o((Comparator) this.delegate, (Map.Entry) obj, (Map.Entry) obj2);
        }
    }
}
