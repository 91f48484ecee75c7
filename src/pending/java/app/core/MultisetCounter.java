/*
 * A ToIntFunction that passes each element to a Guava static method. Kind 0 uses
 * ImmutableMultiset, and any other kind uses ImmutableSortedMultiset.
 */
package app.core;

import com.google.common.collect.ImmutableMultiset;
import com.google.common.collect.ImmutableSortedMultiset;

import java.util.function.ToIntFunction;

public final class MultisetCounter implements ToIntFunction {
    public final int kind;

    public MultisetCounter(int kind) {
        this.kind = kind;
    }

    @Override
    public final int applyAsInt(Object obj) {
        switch (this.kind) {
            case 0:
                return ImmutableMultiset.o(obj);
            default:
                return ImmutableSortedMultiset.I(obj);
        }
    }
}
