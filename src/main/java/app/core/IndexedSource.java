/*
 * ContentFlow that can produce another ContentFlow from a context and two ints.
 */
package app.core;

import kotlin.coroutines.CoroutineContext;

public interface IndexedSource extends ContentFlow {
    public ContentFlow slice(CoroutineContext variant, int length, int size);
}
