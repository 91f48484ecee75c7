/*
 * Answers false for every media clock it is asked about.
 */
package app.core;

import androidx.media3.exoplayer.MediaClock;

public abstract class MediaClockCompat {
    public static boolean isSupported(MediaClock mediaClock) {
        return false;
    }
}
