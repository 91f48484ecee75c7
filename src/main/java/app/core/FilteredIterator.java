/*
 * A lazy filtering iterator over a SourceIterable. It pulls from the source only when hasNext or
 * next needs an element, and it keeps at most one element ready ahead. The sequence's scope is
 * used as the predicate, and its enabled flag chooses whether matching or non-matching elements
 * are kept.
 */
package app.core;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * The iterator of a filtered sequence (Kotlin's FilteringSequence iterator): it reads the source
 * lazily and yields only the elements whose predicate result equals the sequence's enabled flag.
 */
public final class FilteredIterator implements Iterator {
    private final Iterator iterator;
    private final SourceIterable sequence;
    // -1: not computed yet, 0: no more elements, 1: nextItem holds the next element.
    private int nextState = -1;
    private Object nextItem;

    public FilteredIterator(SourceIterable sequence) {
        this.sequence = sequence;
        this.iterator = sequence.source.iterator();
    }

    private void calcNext() {
        kotlin.jvm.functions.Function1 predicate = (kotlin.jvm.functions.Function1) sequence.scope;
        while (iterator.hasNext()) {
            Object item = iterator.next();
            // When enabled is false the test inverts: an element for which the predicate returns
            // false is kept.
            if (((Boolean) predicate.invoke(item)).booleanValue() == sequence.enabled) {
                nextItem = item;
                nextState = 1;
                return;
            }
        }
        nextState = 0;
    }

    @Override
    public boolean hasNext() {
        if (nextState == -1) {
            calcNext();
        }
        return nextState == 1;
    }

    @Override
    public Object next() {
        if (nextState == -1) {
            calcNext();
        }
        if (nextState == 0) {
            throw new NoSuchElementException();
        }
        Object result = nextItem;
        // Dropping the reference and resetting the state to -1 makes the next call search the
        // source again instead of returning the same item twice.
        nextItem = null;
        nextState = -1;
        return result;
    }
}
