/*
 * Captures an event time, a format and a decoder reuse evaluation, then replays them to a listener
 * through one of two static DefaultAnalyticsCollector methods chosen by kind. ListenerSet calls
 * invoke with each registered listener, so every listener gets the same captured values.
 */
package app.core;

import androidx.media3.common.Format;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.DecoderReuseEvaluation;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector;

public final class AnalyticsEventInvoker2 implements ListenerSet.Event {
    /**
     * 0 routes invoke to v; every other value routes to h.
     */
    public final int kind;
    public final AnalyticsListener.EventTime eventTime;
    public final Format format;
    public final DecoderReuseEvaluation evaluation;

    public AnalyticsEventInvoker2(AnalyticsListener.EventTime eventTime, Format format, DecoderReuseEvaluation decoderReuseEvaluation, int i) {
        this.kind = i;
        this.eventTime = eventTime;
        this.format = format;
        this.evaluation = decoderReuseEvaluation;
    }

    @Override
    public final void invoke(Object obj) {
        switch (this.kind) {
            case 0: {
                DecoderReuseEvaluation decoderReuseEvaluation = this.evaluation;
                // The listener arrives as Object, so anything that is not an AnalyticsListener
                // makes this cast throw ClassCastException.
                AnalyticsListener analyticsListener = (AnalyticsListener) obj;
                DefaultAnalyticsCollector.v(this.eventTime, this.format, decoderReuseEvaluation, analyticsListener);
                return;
            }
            default: {
                DecoderReuseEvaluation decoderReuseEvaluation2 = this.evaluation;
                AnalyticsListener analyticsListener2 = (AnalyticsListener) obj;
                DefaultAnalyticsCollector.h(this.eventTime, this.format, decoderReuseEvaluation2, analyticsListener2);
                return;
            }
        }
    }
}
