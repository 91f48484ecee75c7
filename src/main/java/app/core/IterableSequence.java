/*
 * Adapts an Iterable to a Kotlin Sequence without copying it; every iterator call starts a fresh
 * pass over the source as it stands at that moment.
 */
package app.core;

import java.util.Iterator;
import kotlin.sequences.Sequence;

/**
 * Kotlin's {@code Iterable.asSequence()} (the sequence CollectionsKt.asSequence returns: each
 * iterator() call iterates the underlying Iterable anew), under the name the decompiled code uses.
 * The int argument is R8's selector of the merged sequence class (0: over an Iterable); it is
 * ignored.
 */
public final class IterableSequence<T> implements Sequence<T> {
    /**
     * Held by reference, so changes made to the source collection show up in later iterations.
     */
    private final Iterable<T> iterable;

    public IterableSequence(Iterable<T> iterable, int kind) {
        this.iterable = iterable;
    }

    @Override
    public Iterator<T> iterator() {
        return iterable.iterator();
    }
}
