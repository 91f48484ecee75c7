/*
 * Adapts an EventSink to IndexedEventListener by passing each event payload and its index,
 * unchanged, to the wrapped sink's dispatch.
 */
package app.core;

public final class DelegatingListener implements IndexedEventListener {
    public final EventSink target;

    public DelegatingListener(EventSink eventSink) {
        this.target = eventSink;
    }

    @Override
    public final void onEvent(EventPayload payload, int i) {
        this.target.dispatch(payload, i);
    }
}
