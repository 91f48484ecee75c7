/*
 * Orders EntryItem objects by the index each key has in a LazyLayoutKeyIndexMap. Order 0 compares
 * them in index order; any other value swaps the operands, which reverses the result.
 */
package app.core;

import java.util.Comparator;
import androidx.compose.foundation.lazy.layout.LazyLayoutKeyIndexMap;

public final class EntryIndexComparator implements Comparator {

    public final int order;
    public final LazyLayoutKeyIndexMap keySelector;

    public EntryIndexComparator(LazyLayoutKeyIndexMap keySelector, int order) {
        this.order = order;
        this.keySelector = keySelector;
    }


    @Override
    public final int compare(Object first, Object second) {
        switch (order) {
            case 0 : {
                return ButtonTheme.compareValues(keySelector.getIndex(((EntryItem) first).key),
                        keySelector.getIndex(((EntryItem) second).key));
            }

            default : {
                // Same comparison with second and first swapped, so the order is the reverse of
                // case 0 for the same pair.
                return ButtonTheme.compareValues(keySelector.getIndex(((EntryItem) second).key),
                        keySelector.getIndex(((EntryItem) first).key));
            }
        }
    }
}
