/*
 * Static bodies for the DrmSessionEventListener callbacks. Each takes the listener as _this plus
 * the window index and media period id, and each does nothing. A listener routed here therefore
 * ignores key loads, restores, removals and requests, session acquire and release, and session
 * manager errors.
 */
package app.core;

import androidx.media3.exoplayer.drm.DrmSessionEventListener;
import androidx.media3.exoplayer.drm.KeyRequestInfo;
import androidx.media3.exoplayer.source.MediaSource;

public abstract class DrmSessionEventHelper {
    public static void onDrmKeysRestored(DrmSessionEventListener _this, int windowIndex, MediaSource.MediaPeriodId mediaPeriodId) {
    }

    public static void onDrmKeyRequested(DrmSessionEventListener _this, int windowIndex, MediaSource.MediaPeriodId mediaPeriodId, KeyRequestInfo keyRequestInfo) {
    }

    public static void onDrmSessionAcquired(DrmSessionEventListener _this, int windowIndex, MediaSource.MediaPeriodId mediaPeriodId, int state) {
    }

    /**
     * The error is neither logged nor rethrown; it is dropped.
     */
    public static void onDrmSessionManagerError(DrmSessionEventListener _this, int windowIndex, MediaSource.MediaPeriodId mediaPeriodId, Exception error) {
    }

    public static void onDrmKeysRemoved(DrmSessionEventListener _this, int windowIndex, MediaSource.MediaPeriodId mediaPeriodId) {
    }

    public static void onDrmKeysLoaded(DrmSessionEventListener _this, int windowIndex, MediaSource.MediaPeriodId mediaPeriodId) {
    }

    public static void onDrmSessionReleased(DrmSessionEventListener _this, int windowIndex, MediaSource.MediaPeriodId mediaPeriodId) {
    }
}
