/*
 * Static MediaSource helpers that give fixed answers without reading the source or the item passed
 * in.
 */
package app.core;

import androidx.media3.common.MediaItem;
import androidx.media3.common.Timeline;
import androidx.media3.exoplayer.source.MediaSource;

public abstract class MediaSourceUtils {

    public static boolean isSingleWindow(MediaSource MediaSource) {
        return true;
    }

    /**
     * Null for every source, so callers never get a timeline from here.
     */
    public static Timeline getTimeline(MediaSource MediaSource) {
        return null;
    }

    public static void prepareItem(MediaSource MediaSource, MediaItem mediaItem) {

    }

    /**
     * False for every pair, so no item ever counts as mergeable.
     */
    public static boolean canMerge(MediaSource MediaSource, MediaItem mediaItem) {
        return false;
    }


}
