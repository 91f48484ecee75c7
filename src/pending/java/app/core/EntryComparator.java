/*
 * Orders CategoryItem entries by the position of each item's key in the owner's config, which is
 * used as an IndexLookup. Order 0 compares the left item's index with the right's. Any other order
 * swaps the operands, which reverses the ordering. The boxed Integer indices are compared by
 * ButtonTheme.compareNullable.
 */
package app.core;

import java.util.Comparator;

public final class EntryComparator implements Comparator {
    /**
     * 0 compares left against right; any other value compares right against left.
     */
    public final int order;
    public final ChangeListBuilder owner;

    public EntryComparator(ChangeListBuilder owner, int order) {
        this.order = order;
        this.owner = owner;
    }

    @Override
    public final int compare(Object left, Object right) {
        switch (this.order) {
            case 0:
                CategoryItem categoryItem = (CategoryItem) left;
                ChangeListBuilder changeListBuilder = this.owner;
                Integer firstIndex = ((IndexLookup) changeListBuilder.config).indexOf(categoryItem.key);
                CategoryItem categoryItem2 = (CategoryItem) right;
                return ButtonTheme.compareNullable(firstIndex, ((IndexLookup) changeListBuilder.config).indexOf(categoryItem2.key));
            // For example, a left index of 2 and a right index of 5 are compared as 2 against 5 in
            // case 0 but as 5 against 2 here.
            default:
                CategoryItem categoryItem3 = (CategoryItem) right;
                ChangeListBuilder changeListBuilder2 = this.owner;
                Integer secondIndex = ((IndexLookup) changeListBuilder2.config).indexOf(categoryItem3.key);
                CategoryItem categoryItem4 = (CategoryItem) left;
                return ButtonTheme.compareNullable(secondIndex, ((IndexLookup) changeListBuilder2.config).indexOf(categoryItem4.key));
        }
    }
}
