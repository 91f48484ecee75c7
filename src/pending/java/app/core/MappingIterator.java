/*
 * Walks the sequence's item collection and returns each element passed through the sequence's
 * transform, one at a time as next is called; removal is refused.
 */
package app.core;

import kotlin.jvm.functions.Function1;

import java.util.Iterator;

public final class MappingIterator implements Iterator, DataSourceBase {
    public final TransformingSequence sequence;
    public final Iterator iterator;

    public MappingIterator(TransformingSequence transformingSequence) {
        this.sequence = transformingSequence;
        this.iterator = ((ItemCollection) transformingSequence.items).iterator();
    }

    @Override // java.util.Iterator
    public final boolean hasNext() {
        return this.iterator.hasNext();
    }

    @Override // java.util.Iterator
    public final Object next() {
        // The transform runs on every next call and nothing is stored, so each element is
        // transformed once per iterator.
        return ((Function1) this.sequence.transform).invoke(this.iterator.next());
    }

    @Override // java.util.Iterator
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
