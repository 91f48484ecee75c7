/*
 * Gives Kotlin-style filter and toList over the package's IterableSource and SourceIterable.
 * filter only wraps, so predicate runs later during iteration; toArrayList is the step that pulls
 * every element.
 */
package app.core;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * The Kotlin sequence operations the decompiled code calls (kotlin.sequences: filter, toList),
 * over the project's own lazy sequences.
 */
public final class SequenceOps {
    private SequenceOps() {}

    /** Sequence.filter: a lazy sequence of the elements for which predicate is true. */
    public static SourceIterable filter(IterableSource sequence, kotlin.jvm.functions.Function1 predicate) {
        // No element is read here; predicate must also be the package's Function1, or the cast
        // throws ClassCastException.
        return new SourceIterable(sequence, true, (Function1) predicate);
    }

    /** Same as filter: keeps the elements that pass predicate. */
    public static SourceIterable filterBy(IterableSource sequence, kotlin.jvm.functions.Function1 predicate) {
        return filter(sequence, predicate);
    }

    /** Reads the whole sequence, in order, into a new list. */
    public static ArrayList toArrayList(IterableSource sequence) {
        ArrayList list = new ArrayList();
        // An empty sequence gives an empty list; an endless one never returns.
        for (Iterator it = sequence.iterator(); it.hasNext(); ) {
            list.add(it.next());
        }
        return list;
    }
}
