/*
 * Static hook that ignores its listener and event and always reports the touch as not consumed.
 */
package app.core;

import android.view.MotionEvent;

import androidx.media3.exoplayer.video.spherical.TouchTracker;

public abstract class TouchTrackerHelper {
    public static boolean consumeTouch(TouchTracker.Listener listener, MotionEvent motionEvent) {
        return false;
    }
}
