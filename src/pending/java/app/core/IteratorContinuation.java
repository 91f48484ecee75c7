/*
 * Saved state for SessionViewModel.processAll across suspensions, including the iterator, current
 * element, key, value and initializer. invokeSuspend stores the resumed result and re-enters
 * processAll with this same object.
 */
package app.core;

import java.io.Serializable;
import java.util.Iterator;

public final class IteratorContinuation extends ContinuationImpl2 {
    public Object value;
    public Serializable key;
    public Object element;
    public DataInitializer initializer;
    public Iterator iterator;
    public Object result;
    public int label;
    public SessionViewModel viewModel;

    public final SessionViewModel host;

    public IteratorContinuation(SessionViewModel host, ContinuationImpl2 continuation) {
        super(continuation);
        this.host = host;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        // Setting the sign bit marks this continuation as resuming, so processAll continues from
        // the saved fields instead of starting over.
        label |= Integer.MIN_VALUE;
        return host.processAll(this);
    }
}
