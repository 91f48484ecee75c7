/*
 * ListenerSet event that carries an event time and an audio track configuration. When invoked for
 * a listener, it passes all three to a static DefaultAnalyticsCollector helper chosen by the event
 * type. Instances hold no other state, so the same one can be invoked once per registered
 * listener.
 */
package app.core;

import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector;
import androidx.media3.exoplayer.audio.AudioSink;

/* Event invoker that forwards an audio track configuration event to an analytics listener. */
public final class AnalyticsEventInvoker3 implements ListenerSet.Event {
    public final int eventType;
    public final AnalyticsListener.EventTime eventTime;
    public final AudioSink.AudioTrackConfig audioConfig;

    public AnalyticsEventInvoker3(AnalyticsListener.EventTime eventTime, AudioSink.AudioTrackConfig audioConfig, int i) {
        this.eventType = i;
        this.eventTime = eventTime;
        this.audioConfig = audioConfig;
    }

    @Override
    public final void invoke(Object obj) {
        AudioSink.AudioTrackConfig audioTrackConfig;
        AnalyticsListener analyticsListener;
        // Type 0 selects J, and every other value, including negatives, selects X. The listener
        // argument must be an AnalyticsListener, or the cast throws.
        switch (this.eventType) {
            case 0:
                audioTrackConfig = this.audioConfig;
                analyticsListener = (AnalyticsListener) obj;
                DefaultAnalyticsCollector.J(this.eventTime, audioTrackConfig, analyticsListener);
                return;
            default:
                audioTrackConfig = this.audioConfig;
                analyticsListener = (AnalyticsListener) obj;
                DefaultAnalyticsCollector.X(this.eventTime, audioTrackConfig, analyticsListener);
        }
    }
}
