/*
 * Carries one analytics callback: its event time, an int and a boolean. On invoke, it forwards
 * them with the listener to a DefaultAnalyticsCollector static method chosen by type.
 */
package app.core;

import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector;

public final class AnalyticsEvent implements ListenerSet.Event {
    public final AnalyticsListener.EventTime eventTime;
    public final int index;
    public final boolean flag;
    public final int type;

    /**
     * type selects the target in invoke: 0 goes to g0, 1 to b0, and any other value to E.
     */
    public AnalyticsEvent(AnalyticsListener.EventTime eventTime, int index, int type, boolean value) {
        this.type = type;
        this.eventTime = eventTime;
        this.index = index;
        this.flag = value;
    }

    @Override
    public final void invoke(Object listener) {
        // Each branch casts the listener to AnalyticsListener, so the ListenerSet must hold only
        // that type, or a ClassCastException follows.
        int index = 0;
        int index2 = 0;
        switch (this.type) {
            case 0:
                index = this.index;
                DefaultAnalyticsCollector.g0(this.eventTime, index, this.flag, (AnalyticsListener) listener);
                break;
            case 1:
                index2 = this.index;
                DefaultAnalyticsCollector.b0(this.eventTime, index2, this.flag, (AnalyticsListener) listener);
                break;
            default:
                index = this.index;
                DefaultAnalyticsCollector.E(this.eventTime, index, this.flag, (AnalyticsListener) listener);
                break;
        }
    }

    /**
     * The shorter form fixes type at 1, so invoke always calls b0.
     */
    public AnalyticsEvent(AnalyticsListener.EventTime eventTime, int index, boolean value) {
        this.type = 1;
        this.eventTime = eventTime;
        this.index = index;
        this.flag = value;
    }
}
