/*
 * Packages an analytics event time and a set of decoder counters as a ListenerSet event, so the
 * same data can be handed to each registered AnalyticsListener. The kind value is fixed at
 * construction. On every invoke it chooses which of four static DefaultAnalyticsCollector helpers
 * receives the event time, the counters and the listener.
 */
package app.core;

import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.DecoderCounters;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector;

public final class AnalyticsEventInvoker implements ListenerSet.Event {
    /**
     * Selects the helper in invoke: 0, 1 and 2 each map to their own helper, and any other value,
     * negative ones included, falls to the default branch.
     */
    public final int kind;
    public final AnalyticsListener.EventTime eventTime;
    public final DecoderCounters counters;

    public AnalyticsEventInvoker(AnalyticsListener.EventTime eventTime, DecoderCounters counters, int kind) {
        this.kind = kind;
        this.eventTime = eventTime;
        this.counters = counters;
    }

    @Override
    public final void invoke(Object listener) {
        // Every branch passes the same event time and counters; only the helper called differs.
        switch (this.kind) {
            case 0:
                DecoderCounters decoderCounters = this.counters;
                // The listener is cast without a check, so a ListenerSet holding anything other
                // than an AnalyticsListener throws ClassCastException here.
                AnalyticsListener analyticsListener = (AnalyticsListener) listener;
                DefaultAnalyticsCollector.t(this.eventTime, decoderCounters, analyticsListener);
                break;
            case 1:
                DecoderCounters decoderCounters2 = this.counters;
                AnalyticsListener analyticsListener2 = (AnalyticsListener) listener;
                DefaultAnalyticsCollector.Y(this.eventTime, decoderCounters2, analyticsListener2);
                break;
            case 2:
                DecoderCounters decoderCounters3 = this.counters;
                AnalyticsListener analyticsListener3 = (AnalyticsListener) listener;
                DefaultAnalyticsCollector.g(this.eventTime, decoderCounters3, analyticsListener3);
                break;
            default:
                DecoderCounters decoderCounters4 = this.counters;
                AnalyticsListener analyticsListener4 = (AnalyticsListener) listener;
                DefaultAnalyticsCollector.e(this.eventTime, decoderCounters4, analyticsListener4);
                break;
        }
    }
}
