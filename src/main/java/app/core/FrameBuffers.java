/*
 * Holds two parallel fixed-size arrays, one for values and one for thread context elements, tied
 * to a single coroutine context, plus a mutable index into them.
 */
package app.core;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.ThreadContextElement;

public final class FrameBuffers {
    public int index;
    public final CoroutineContext destination;
    public final Object[] values;
    public final ThreadContextElement[] elements;

    /**
     * Both arrays get the same length, size, and index starts at zero.
     */
    public FrameBuffers(int size, CoroutineContext destination) {
        this.destination = destination;
        this.values = new Object[size];
        this.elements = new ThreadContextElement[size];
    }
}
