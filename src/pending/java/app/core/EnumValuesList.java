/*
 * Presents an array of enum constants as a read-only list and uses each constant's ordinal as a
 * direct index, so contains, indexOf and lastIndexOf take constant time instead of scanning. A
 * match needs values[ordinal] to be the very same constant, so the lookups only find anything when
 * the array is held in ordinal order.
 */
package app.core;

import java.io.Serializable;

public final class EnumValuesList extends ReadOnlyList implements EnumEntryList, Serializable {
    public final Enum[] values;

    public EnumValuesList(Enum[] values) {
        super(0);
        this.values = values;
    }

    @Override
    public final boolean contains(Object element) {
        // Non-enum elements and ordinals outside the array fall through to false; a constant of
        // another enum type with the same ordinal is rejected by the identity check.
        if (element instanceof Enum) {
            Enum entry = (Enum) element;
            int ordinal = entry.ordinal();
            Enum found;
            if (ordinal >= 0) {
                Enum[] items = this.values;
                if (ordinal < items.length) {
                    found = items[ordinal];
                } else {
                    found = null;
                }
            } else {
                found = null;
            }
            if (found == entry) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final Object get(int i) {
        CollectionChecks checks = ReadOnlyList.Companion;
        Enum[] items = values;
        int length = items.length;
        checks.getClass();
        // The index is checked by CollectionChecks.checkElementIndex against the array length
        // before the array is read.
        CollectionChecks.checkElementIndex(i, length);
        return items[i];
    }

    @Override
    public final int getSize() {
        return values.length;
    }

    @Override
    public final int indexOf(Object element) {
        if (element instanceof Enum) {
            Enum entry = (Enum) element;
            int ordinal = entry.ordinal();
            Enum found;
            if (ordinal >= 0) {
                Enum[] items = this.values;
                if (ordinal < items.length) {
                    found = items[ordinal];
                } else {
                    found = null;
                }
            } else {
                found = null;
            }
            // For example, a constant with ordinal 2 that sits in values[2] gives 2; if values[2]
            // holds some other constant, the result is -1.
            if (found == entry) {
                return ordinal;
            }
        }
        return -1;
    }

    @Override
    public final int lastIndexOf(Object element) {
        if (!(element instanceof Enum)) {
            return -1;
        }
        // Lookups only ever check the slot at the constant's own ordinal, so the last index is the
        // same as indexOf's answer.
        return indexOf((Enum) element);
    }
}
