/*
 * Compares objects by their own compareTo, in natural order for kind 0 and reversed for any other
 * kind, with one shared instance of each. The thenComparing variants hand off to the desugared
 * library defaults, with this comparator applied first.
 */
package app.core;

import j$.util.Comparator$_CC;

import java.util.Comparator;
import java.util.function.Function;
import java.util.function.ToDoubleFunction;
import java.util.function.ToIntFunction;
import java.util.function.ToLongFunction;

public final class NaturalOrderComparator implements Comparator, j$.util.Comparator {
    /**
     * reversed switches between these two instances instead of creating new comparators.
     */
    public static final NaturalOrderComparator NATURAL_ORDER = new NaturalOrderComparator(0);
    public static final NaturalOrderComparator REVERSE_ORDER = new NaturalOrderComparator(1);
    public final int kind;

    public NaturalOrderComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object a, Object b) {
        switch (this.kind) {
            case 0:
                return ((Comparable) a).compareTo((Comparable) b);
            default: {
                Comparable comparable = (Comparable) a;
                return ((Comparable) b).compareTo(comparable);
            }
        }
    }

    @Override
    public final Comparator reversed() {
        switch (this.kind) {
            case 0:
                return REVERSE_ORDER;
            default:
                return NATURAL_ORDER;
        }
    }

    @Override
    public Comparator thenComparing(Comparator comparator) {
        int kind = this.kind;
        // The given comparator is consulted only when this comparator reports a tie.
        return Comparator$_CC.$default$thenComparing(this, comparator);
    }

    @Override
    public Comparator thenComparingDouble(ToDoubleFunction function) {
        int kind = this.kind;
        return Comparator$_CC.$default$thenComparingDouble(this, function);
    }

    @Override
    public Comparator thenComparingInt(ToIntFunction function) {
        int kind = this.kind;
        return Comparator$_CC.$default$thenComparingInt(this, function);
    }

    @Override
    public Comparator thenComparingLong(ToLongFunction function) {
        int kind = this.kind;
        return Comparator$_CC.$default$thenComparingLong(this, function);
    }

    @Override
    public Comparator thenComparing(Function function) {
        int kind = this.kind;
        // Ties are broken by comparing the keys that function extracts, in their natural order.
        return Comparator$_CC.$default$thenComparing(this, function);
    }

    @Override
    public Comparator thenComparing(Function function, Comparator comparator) {
        int kind = this.kind;
        return Comparator$_CC.$default$thenComparing(this, function, comparator);
    }
}
