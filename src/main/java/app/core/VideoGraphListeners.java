/*
 * Static no-op handlers for VideoGraph.Listener events. Each of the five methods takes the
 * listener and one or two event values and does nothing with them.
 */
package app.core;

import androidx.media3.common.VideoFrameProcessingException;
import androidx.media3.common.VideoGraph;

public abstract class VideoGraphListeners {
    public static void onFloat(VideoGraph.Listener listener, float f) {
    }

    public static void onError(VideoGraph.Listener listener, VideoFrameProcessingException videoFrameProcessingException) {
    }

    public static void onSize(VideoGraph.Listener listener, int i, int i2) {
    }

    public static void onTimestamp(VideoGraph.Listener listener, long j, boolean z) {
    }

    public static void onLong(VideoGraph.Listener listener, long j) {
    }
}
