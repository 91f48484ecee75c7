/*
 * Static helpers that build and consume sequences: wrapping an iterator, generating from a seed,
 * mapping, filtering, taking a prefix, and collecting into lists or the first match.
 */
package app.core;

import kotlin.sequences.Sequence;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import kotlin.sequences.FilteringSequence;

public abstract class SequenceUtilsKt extends BaseSettingsEntry {
    public static Sequence asSequence(Iterator it) {
        return new ConstrainedOnceSequence(new IteratorSequence(it, 2));
    }

    public static Sequence generateSequence(Function1 nextFunction, Object obj) {
        // A null seed gives an empty sequence; otherwise the seed is wrapped in a constant
        // function and passed with nextFunction to DerivedSequence.
        if (obj == null) {
            return EmptySequence.INSTANCE;
        } else {
            return new DerivedSequence(nextFunction, new ConstantFunction(obj, 1));
        }
    }

    public static FilteringSequence mapNotNull(Sequence sequence, Function1 function1) {
        // Maps each element through function1, then drops the results matched by IS_NULL.
        return filterNot(new DerivedSequence(sequence, function1), ItemType.IS_NULL);
    }

    public static Sequence take(Sequence sequence, int i) {
        // A negative count throws, zero gives an empty sequence, a DropTakeSequence handles the
        // count itself, and any other sequence is wrapped in a CountedSequence.
        if (i < 0) {
            throw new IllegalArgumentException(DensityConversions.concatStringInt("Requested element count ", i, " is less than zero.").toString());
        } else if (i != 0) {
            if (sequence instanceof DropTakeSequence) {
                return ((DropTakeSequence) sequence).take(i);
            }
            return new CountedSequence(sequence, i, 1);
        } else {
            return EmptySequence.INSTANCE;
        }
    }

    public static List toList(Sequence sequence) {
        Iterator it = sequence.iterator();
        if (!it.hasNext()) {
            // Zero elements give the EmptyDomains instance and one element gives a singleton list,
            // which cannot be modified; only two or more elements build an ArrayList, so callers
            // must not assume the result is mutable.
            return EmptyDomains.INSTANCE;
        }
        Object elem = it.next();
        if (!it.hasNext()) {
            return Collections.singletonList(elem);
        }
        ArrayList arrayList = new ArrayList();
        arrayList.add(elem);
        while (it.hasNext()) {
            arrayList.add(it.next());
        }
        return arrayList;
    }

    public static ArrayList toArrayList(Sequence sequence) {
        // Unlike toList, this always returns a new ArrayList, even for an empty sequence.
        ArrayList arrayList = new ArrayList();
        Iterator it = sequence.iterator();
        while (it.hasNext()) {
            Object next = it.next();
            arrayList.add(next);
        }
        return arrayList;
    }

    public static FilteringSequence filter(Sequence sequence, Function1 function1) {
        // The boolean picks whether matching elements are kept (true) or dropped (false, as in
        // filterNot).
        return new FilteringSequence(sequence, true, function1);
    }

    public static FilteringSequence filterNot(Sequence sequence, Function1 function1) {
        return new FilteringSequence(sequence, false, function1);
    }

    public static Object firstOrNull(FilteringSequence filteringSequence) {
        FilteringSequenceIterator itr = new FilteringSequenceIterator(filteringSequence);
        // Returns null when no element passes the filter.
        if (!itr.hasNext()) {
            return null;
        }
        return itr.next();
    }
}
